/*
 * Stand-in for the CRP watch SDK's client (com.caltenex.ble), which no registry serves. It finds
 * the watches that CRPWatch lists as nearby and hands out one CRPBleDevice per address.
 */
package com.caltenex.ble

import android.bluetooth.BluetoothAdapter
import android.content.Context
import com.caltenex.ble.conn.CRPBleDevice
import com.caltenex.ble.scan.callback.CRPScanCallback

class CRPBleClient private constructor(val context: Context) {

    var isScanning = false
        private set

    fun getBleDevice(mac: String): CRPBleDevice =
        CRPWatch.devices.getOrPut(mac) { CRPBleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)) }

    /** Reports every nearby watch, then the whole list; the period is the most a scan may take. */
    fun scanDevice(callback: CRPScanCallback, period: Int): Boolean {
        isScanning = true
        val found = CRPWatch.nearby.toList()
        found.forEach { if (isScanning) callback.onScanning(it) }
        isScanning = false
        callback.onScanComplete(found)
        return true
    }

    fun cancelScan() {
        isScanning = false
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = CRPBleClient(context.applicationContext ?: context)
    }
}
