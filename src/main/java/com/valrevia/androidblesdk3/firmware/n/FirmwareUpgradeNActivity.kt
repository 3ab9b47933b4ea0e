package com.valrevia.androidblesdk3.firmware.n

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.torvaren.uniapp.ble.plugin.R
import com.valrevia.androidblesdk3.activity.BaseActivity
import com.valrevia.androidblesdk3.chooseFile
import com.valrevia.smable3.component.BleCache
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

/** Nordic firmware: the picked zip goes to the watch's DFU address through DfuService. */
class FirmwareUpgradeNActivity : BaseActivity() {

    private val textView by lazy { findViewById<TextView>(R.id.text_view)!! }
    private val btn by lazy { findViewById<Button>(R.id.btn)!! }

    private val progressListener = object : DfuProgressListenerAdapter() {
        override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
            textView.text = "$percent%"
        }

        override fun onDfuCompleted(deviceAddress: String) {
            textView.text = "completed"
            btn.isEnabled = true
        }

        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            textView.text = "error $error: $message"
            btn.isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.plugin_activity_firmware_upgrade)
        DfuServiceListenerHelper.registerProgressListener(this, progressListener)
    }

    override fun onDestroy() {
        DfuServiceListenerHelper.unregisterProgressListener(this, progressListener)
        super.onDestroy()
    }

    fun upgrade(view: View) {
        chooseFile(1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || uri == null) return
        DfuServiceInitiator(BleCache.mDfuAddress).setKeepBond(true).setZip(uri).start(this, DfuService::class.java)
        btn.isEnabled = false
        textView.text = "starting"
    }
}
