/* Stand-in for the uni-app host's logger (io.dcloud.common.adapter.util), which no registry serves. */
package io.dcloud.common.adapter.util

import android.util.Log

object Logger {
    @JvmStatic
    fun d(tag: String, message: String) = Log.d(tag, message)
}
