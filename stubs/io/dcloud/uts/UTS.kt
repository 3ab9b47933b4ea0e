/*
 * Stand-in for the uni-app host's UTS runtime (io.dcloud.uts), which no registry serves. Only the
 * members that the plug-ins call: the activity and app context that the host (or its example)
 * sets, a callback that takes a payload, a JSON-like object, and console.log.
 */
package io.dcloud.uts

import android.app.Activity
import android.content.Context
import java.lang.reflect.Modifier

object UTSAndroid {
    private var uniActivity: Activity? = null

    /** The host sets the page's activity before any plug-in function runs. */
    @JvmStatic
    fun setUniActivity(activity: Activity?) {
        uniActivity = activity
    }

    @JvmStatic
    fun getUniActivity(): Activity? = uniActivity

    @JvmStatic
    fun getAppContext(): Context? = uniActivity?.applicationContext
}

/** A page function handed to the plug-in; the host calls it with what the plug-in passes. */
abstract class UTSCallback {
    abstract operator fun invoke(vararg args: Any?): Any?
}

/** A JSON-like object: the host reads its keys and the properties of its subclasses. */
open class UTSJSONObject {
    private val fields = LinkedHashMap<String, Any?>()

    operator fun get(key: String): Any? = fields[key]

    operator fun set(key: String, value: Any?) {
        fields[key] = value
    }

    override fun toString(): String {
        val all = LinkedHashMap(fields)
        var type: Class<*> = javaClass
        while (type != UTSJSONObject::class.java) {
            type.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.name.startsWith("$") }.forEach {
                it.isAccessible = true
                all[it.name] = it.get(this)
            }
            type = type.superclass
        }
        return all.toString()
    }
}

@Suppress("ClassName")
object console {
    @JvmStatic
    fun log(vararg args: Any?) = println(args.joinToString(" "))
}
