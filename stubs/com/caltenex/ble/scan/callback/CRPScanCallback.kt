/* Stand-in for the CRP watch SDK's scan callback (com.caltenex.ble.scan.callback), which no registry serves. */
package com.caltenex.ble.scan.callback

import com.caltenex.ble.scan.bean.CRPScanDevice

interface CRPScanCallback {
    fun onScanning(device: CRPScanDevice)
    fun onScanComplete(devices: List<CRPScanDevice>)
}
