/*
 * Stand-in for the Realtek upgrade library (com.realsil.sdk.dfu.utils), which no registry serves.
 * It moves the image to the in-memory watch (BleWatch.streams[OTA]) and reports the states and
 * progress that the upgrade screens read; an image that isn't there reports onError.
 */
package com.realsil.sdk.dfu.utils

import android.content.Context
import com.realsil.sdk.dfu.model.DfuConfig
import com.realsil.sdk.dfu.model.DfuProgressInfo
import com.realsil.sdk.dfu.model.Throughput
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleWatch
import java.io.File

open class DfuAdapter {
    interface DfuHelperCallback {
        fun onStateChanged(state: Int)
        fun onProgressChanged(progressInfo: DfuProgressInfo)
        fun onError(type: Int, code: Int)
        fun onProcessStateChanged(state: Int, throughput: Throughput?)
    }

    companion object {
        const val STATE_INIT_OK = 258
        const val STATE_PREPARED = 527
        const val STATE_OTA_PROCESSING = 1025
        const val STATE_ABORTED = 8193
        const val PROCESS_COMPLETED = 258
        const val ERROR_FILE_NOT_FOUND = 4097
    }
}

class GattDfuAdapter private constructor(private val context: Context) : DfuAdapter() {
    @Volatile private var callback: DfuHelperCallback? = null
    @Volatile private var aborted = false

    fun initialize(callback: DfuHelperCallback): Boolean {
        this.callback = callback
        callback.onStateChanged(STATE_INIT_OK)
        return true
    }

    /** Runs the upgrade on a thread of its own, from which the library reports, as the real one does. */
    fun startOtaProcess(config: DfuConfig): Boolean {
        if (callback == null) return false
        aborted = false
        Thread { process(config) }.start()
        return true
    }

    private fun process(config: DfuConfig) {
        val cb = callback ?: return
        if (aborted) return cb.onStateChanged(STATE_ABORTED)
        val image = runCatching {
            val path = config.filePath!!
            if (config.fileLocation == 1) context.assets.open(path).use { it.readBytes() } else File(path).readBytes()
        }.getOrNull()
        if (image == null || config.address.isNullOrEmpty()) {
            cb.onError(1, ERROR_FILE_NOT_FOUND)
            return
        }
        cb.onStateChanged(STATE_PREPARED)
        cb.onStateChanged(STATE_OTA_PROCESSING)
        cb.onProgressChanged(DfuProgressInfo(100, image.size, image.size))
        BleWatch.streams[BleKey.OTA] = image
        cb.onProcessStateChanged(PROCESS_COMPLETED, Throughput(image.size))
    }

    fun abort() {
        aborted = true
    }

    fun close() {
        callback = null
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = GattDfuAdapter(context.applicationContext)
    }
}
