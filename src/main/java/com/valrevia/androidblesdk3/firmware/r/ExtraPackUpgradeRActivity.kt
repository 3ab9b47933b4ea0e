/*
 * Runs an OTA transfer of an extra data pack through the Realtek GATT DFU adapter. onCreate closes
 * the app's own BLE connection and registers the callback, and onDestroy aborts and closes the
 * adapter before relaunching BleConnector. A transfer starts in one of two ways: from a file
 * returned under request code 1, which is first copied into the external app cache, or from a
 * fixed file name through upgrade. The callback shows state labels and progress in the text view,
 * re-enables the button on error, and finishes the activity on process state 258.
 */
package com.valrevia.androidblesdk3.firmware.r

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.torvaren.uniapp.ble.plugin.R
import com.bestmafen.baseble.util.BleLog
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.realsil.sdk.dfu.model.DfuConfig
import com.realsil.sdk.dfu.model.DfuProgressInfo
import com.realsil.sdk.dfu.model.Throughput
import com.realsil.sdk.dfu.utils.DfuAdapter
import com.realsil.sdk.dfu.utils.GattDfuAdapter
import com.valrevia.androidblesdk3.activity.BaseActivity
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleConnector

open class ExtraPackUpgradeRActivity : BaseActivity() {

    /**
     * Both views are looked up lazily and asserted non-null, so they must not be touched before
     * setContentView runs in onCreate.
     */
    private val textView by lazy { findViewById<TextView>(R.id.text_view)!! }
    private val btn by lazy { findViewById<Button>(R.id.btn)!! }

    private val mDfuHelper: GattDfuAdapter by lazy { GattDfuAdapter.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.plugin_activity_firmware_upgrade)
        BleConnector.closeConnection(true)

        // mDfuHelperCallback is declared further down but initialized during construction, so it
        // is already non-null here.
        mDfuHelper.initialize(mDfuHelperCallback)
    }

    override fun onDestroy() {
        // Leaving the screen stops any running transfer, then hands BLE back to BleConnector,
        // which was closed in onCreate.
        mDfuHelper.let {
            it.abort()
            it.close()
        }
        BleConnector.launch()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            data?.let { intent ->
                intent.data?.let { uri ->
                    val path = uri.path ?: ""
                    // The leading slash is kept, so a path "/x/a.bin" gives "/a.bin", which is
                    // appended directly to the cache directory.
                    val name = path.substring(path.lastIndexOf('/'))
                    val filePath = PathUtils.getExternalAppCachePath() + name
                    BleLog.i(filePath)
                    // The picked content is copied to a real file because the DFU config below
                    // takes a file path, not a URI.
                    FileIOUtils.writeFileFromIS(filePath, contentResolver.openInputStream(uri))

                    val dfuConfig = DfuConfig()
                    dfuConfig.address = BleCache.mDfuAddress
                    dfuConfig.otaWorkMode = 16
                    dfuConfig.isAutomaticActiveEnabled = false
                    dfuConfig.isVersionCheckEnabled = false
                    dfuConfig.filePath = filePath
                    dfuConfig.fileLocation = 0
                    mDfuHelper.startOtaProcess(dfuConfig)
                }
            }
        }
    }

    /**
     * Unlike the picker path, this sends a fixed file name with fileLocation 1. The button stays
     * disabled until onError re-enables it.
     */
    open fun upgrade(view: View) {
        val dfuConfig = DfuConfig()
        dfuConfig.address = BleCache.mDfuAddress
        dfuConfig.otaWorkMode = 16
        dfuConfig.isAutomaticActiveEnabled = false
        dfuConfig.isVersionCheckEnabled = false
        dfuConfig.filePath = "sma_r5_language_zh_0010.bin"
        dfuConfig.fileLocation = 1
        mDfuHelper.startOtaProcess(dfuConfig)
        btn.isEnabled = false
    }

    private val mDfuHelperCallback = object : DfuAdapter.DfuHelperCallback {

        override fun onStateChanged(state: Int) {
            runOnUiThread {
                // Codes not listed here leave the text unchanged.
                when (state) {
                    258 -> {
                        textView.text = "STATE_INIT_OK"
                    }
                    527 -> {
                        textView.text = "STATE_PREPARED"
                    }
                    1025 -> {
                        textView.text = "STATE_OTA_PROCESSING"
                    }
                    8193 -> {
                        textView.text = "STATE_ABORTED"
                    }
                    4097 -> {
                        textView.text = "STATE_DISCONNECTED"
                    }
                    4098 -> {
                        textView.text = "STATE_CONNECT_FAILED"
                    }
                }
            }
        }

        override fun onProgressChanged(progressInfo: DfuProgressInfo) {
            runOnUiThread { textView.text = progressInfo.toString() }
        }

        override fun onError(type: Int, code: Int) {
            runOnUiThread { btn.isEnabled = true }
        }

        override fun onProcessStateChanged(state: Int, throughput: Throughput?) {
            // finish is called on the callback's thread and only for 258; it triggers onDestroy,
            // which aborts, closes and reconnects.
            when (state) {
                258 -> {
                    finish()
                }
            }
        }
    }
}
