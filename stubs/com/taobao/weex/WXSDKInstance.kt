/*
 * Stand-in for the weex renderer (com.taobao.weex), which the uni-app host brings and no registry
 * serves: a page instance that takes the events its components fire.
 */
package com.taobao.weex

import android.content.Context

class WXSDKInstance(val context: Context) {
    /** What the components fired: (component ref, event type, data). */
    val firedEvents = mutableListOf<Triple<String, String, Map<String, Any?>>>()

    fun fireEvent(ref: String, type: String, data: Map<String, Any?>) {
        firedEvents += Triple(ref, type, data)
    }
}
