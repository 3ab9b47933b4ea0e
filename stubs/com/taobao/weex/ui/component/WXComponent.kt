/*
 * Stand-in for the weex renderer's components (com.taobao.weex.ui.component), which no registry
 * serves. The host's side: setProperty, createView (which applies again the props and events that
 * came before the view), removeEvent, and the layout's measure.
 */
package com.taobao.weex.ui.component

import android.view.View
import com.taobao.weex.WXSDKInstance
import com.taobao.weex.layout.ContentBoxMeasurement
import com.taobao.weex.ui.action.BasicComponentData

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class WXComponentProp(val name: String)

open class WXVContainer

abstract class WXComponent<T : View>(
    private val instance: WXSDKInstance,
    val parent: WXVContainer?,
    val basicComponentData: BasicComponentData,
) {
    private var hostView: T? = null
    private var measurement: ContentBoxMeasurement? = null
    private val props = LinkedHashMap<String, Any?>()
    private val events = LinkedHashSet<String>()

    protected abstract fun initComponentHostView(context: android.content.Context): T

    fun getHostView(): T? = hostView

    fun getInstance() = instance

    fun setContentBoxMeasurement(measurement: ContentBoxMeasurement) {
        this.measurement = measurement
    }

    fun getContentBoxMeasurement() = measurement

    fun createView(): T {
        val view = initComponentHostView(instance.context)
        hostView = view
        props.forEach { (name, value) -> applyProperty(name, value) }
        events.toList().forEach { addEvent(it) }
        return view
    }

    fun setProperty(name: String, value: Any?) {
        props[name] = value
        applyProperty(name, value)
    }

    private fun applyProperty(name: String, value: Any?) {
        // The value goes to the annotated setter as it is; weex converts it to the setter's
        // parameter type first, but here a value of another type makes invoke throw.
        javaClass.methods.firstOrNull { it.getAnnotation(WXComponentProp::class.java)?.name == name }?.invoke(this, value)
    }

    open fun addEvent(type: String) {
        events += type
    }

    fun removeEvent(type: String) {
        events -= type
        removeEventFromView(type)
    }

    protected open fun removeEventFromView(eventName: String) {}

    fun fireEvent(type: String, data: Map<String, Any?>) {
        if (type in events) instance.fireEvent(basicComponentData.ref, type, data)
    }

    open fun destroy() {
        events.clear()
        hostView = null
    }
}
