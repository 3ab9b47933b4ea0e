/* Stand-in for the weex renderer (com.taobao.weex.ui.action), which no registry serves. */
package com.taobao.weex.ui.action

class BasicComponentData(val ref: String, val componentType: String, val parentRef: String?)
