/*
 * Stand-in for the second watch SDK's scanner (com.bestmafen.baseble.scanner), which no registry
 * serves. The watches in the air are those that the host example or a test puts in
 * AbsBleScanner.nearby.
 */
package com.bestmafen.baseble.scanner

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper

data class BleDevice(val mBluetoothDevice: BluetoothDevice, val mRssi: Int, val mScanRecord: ByteArray?, val mName: String?, val mType: Int)

interface BleScanCallback {
    fun onBluetoothDisabled()
    fun onDeviceFound(bleDevice: BleDevice)
    fun onScan(isScanning: Boolean)
}

interface BleScanFilter {
    fun match(device: BleDevice): Boolean
}

enum class ScanMode { LOW_LATENCY }

open class AbsBleScanner internal constructor(val mode: ScanMode) {
    private val handler = Handler(Looper.getMainLooper())
    private val stop = Runnable { scan(false) }
    private var durationSeconds = 10
    private var filter: BleScanFilter? = null
    private var callback: BleScanCallback? = null

    var isScanning = false
        private set

    fun setScanDuration(seconds: Int) = apply { durationSeconds = seconds }

    fun setScanFilter(filter: BleScanFilter) = apply { this.filter = filter }

    fun setBleScanCallback(callback: BleScanCallback) = apply { this.callback = callback }

    /** Starts a scan that reports each matching nearby watch and ends after the scan duration; false ends it now. */
    fun scan(start: Boolean) {
        if (!start) {
            handler.removeCallbacks(stop)
            if (isScanning) {
                isScanning = false
                callback?.onScan(false)
            }
            return
        }
        if (BluetoothAdapter.getDefaultAdapter()?.isEnabled != true) {
            callback?.onBluetoothDisabled()
            return
        }
        if (isScanning) return
        isScanning = true
        callback?.onScan(true)
        nearby.filter { filter?.match(it) != false }.forEach { callback?.onDeviceFound(it) }
        handler.postDelayed(stop, durationSeconds * 1000L)
    }

    fun exit() {
        scan(false)
        callback = null
    }

    companion object {
        val nearby = mutableListOf<BleDevice>()
    }
}

object ScannerFactory {
    fun newInstance(context: Context?, mode: ScanMode): AbsBleScanner = AbsBleScanner(mode)
}
