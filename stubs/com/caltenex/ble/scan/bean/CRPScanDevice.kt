/* Stand-in for the CRP watch SDK's scan result (com.caltenex.ble.scan.bean), which no registry serves. */
package com.caltenex.ble.scan.bean

import android.bluetooth.BluetoothDevice

data class CRPScanDevice(val device: BluetoothDevice, val rssi: Int)
