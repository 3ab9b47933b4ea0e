/* Stand-in for the second watch SDK's scanner library (com.bestmafen.baseble.data), which no registry serves. */
package com.bestmafen.baseble.data

/** What the app can send to the watch as an object. */
open class BleBuffer

val ByteArray?.mHexString: String
    get() = this?.joinToString(" ") { "%02X".format(it) } ?: ""
