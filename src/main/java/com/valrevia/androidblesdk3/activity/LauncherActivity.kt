package com.valrevia.androidblesdk3.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.bestmafen.baseble.scanner.BleDevice
import com.bestmafen.baseble.scanner.BleScanCallback
import com.bestmafen.baseble.scanner.ScanMode
import com.bestmafen.baseble.scanner.ScannerFactory
import com.torvaren.uniapp.ble.plugin.R
import com.valrevia.androidblesdk3.tools.require
import com.valrevia.androidblesdk3.tools.toast
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleHandleCallback

/**
 * Scans for watches and binds the one tapped; once its session is on, the command list opens.
 * A watch that is already bound goes straight to the command list.
 */
class LauncherActivity : BaseActivity() {

    private val devices = mutableListOf<BleDevice>()
    private val adapter by lazy {
        object : ArrayAdapter<BleDevice>(this, R.layout.plugin_item_device, devices) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = convertView ?: layoutInflater.inflate(R.layout.plugin_item_device, parent, false)
                val device = devices[position]
                view.findViewById<TextView>(R.id.tv_name)!!.text = device.mName
                view.findViewById<TextView>(R.id.tv_address)!!.text = device.mBluetoothDevice.address
                view.findViewById<TextView>(R.id.tv_rssi)!!.text = "${device.mRssi}"
                return view
            }
        }
    }

    private val scanner = ScannerFactory.newInstance(this, ScanMode.LOW_LATENCY)
        .setScanDuration(10)
        .setBleScanCallback(object : BleScanCallback {
            override fun onBluetoothDisabled() {
                this@LauncherActivity.toast("Bluetooth is disabled")
            }

            override fun onDeviceFound(bleDevice: BleDevice) {
                if (devices.none { it.mBluetoothDevice == bleDevice.mBluetoothDevice }) {
                    devices += bleDevice
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onScan(isScanning: Boolean) {}
        })

    private val sessionCallback = object : BleHandleCallback {
        override fun onSessionStateChange(b: Boolean) {
            if (b) openCommands()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (BleConnector.isBound()) {
            openCommands()
            return
        }
        setContentView(R.layout.pluign_activity_launcher)
        val listView = findViewById<ListView>(R.id.list_view)!!
        listView.adapter = adapter
        listView.setOnItemClickListener { _, _, position, _ ->
            scanner.scan(false)
            BleConnector.addHandleCallback(sessionCallback)
            BleConnector.setBleDevice(devices[position], 0).connect(true)
        }
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        PermissionUtils.permission(*permissions).require(permissions) { scanner.scan(it) }
    }

    override fun onDestroy() {
        scanner.exit()
        BleConnector.removeHandleCallback(sessionCallback)
        super.onDestroy()
    }

    private fun openCommands() {
        startActivity(Intent(this, KeyFlagListActivity::class.java))
        finish()
    }
}
