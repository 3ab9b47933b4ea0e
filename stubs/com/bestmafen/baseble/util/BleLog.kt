/* Stand-in for the second watch SDK's scanner library (com.bestmafen.baseble.util), which no registry serves. */
package com.bestmafen.baseble.util

import android.util.Log

object BleLog {
    fun i(message: String) = Log.i("BleLog", message)
}
