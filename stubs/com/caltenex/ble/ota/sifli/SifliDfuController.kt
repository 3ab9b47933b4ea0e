/*
 * Stand-in for the CRP watch SDK's firmware upgrade (com.caltenex.ble.ota.sifli), which no registry
 * serves: it upgrades the in-memory watch to CRPWatch.newFirmwareVersion, reporting progress up to 100.
 */
package com.caltenex.ble.ota.sifli

import com.caltenex.ble.CRPWatch
import com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener

class SifliDfuController private constructor() {

    private var listener: CRPBleFirmwareUpgradeListener? = null

    fun setUpgradeListener(listener: CRPBleFirmwareUpgradeListener) {
        this.listener = listener
    }

    fun start(mac: String) {
        val l = listener ?: return
        if (CRPWatch.devices[mac]?.isConnected != true) {
            l.onError(1, "device $mac is not connected")
            return
        }
        l.onUpgradeProgressStarting(true)
        for (percent in 0..100 step 25) l.onUpgradeProgressChanged(percent, 1f)
        CRPWatch.newFirmwareVersion?.let { CRPWatch.firmwareVersion = it }
        l.onUpgradeCompleted()
    }

    companion object {
        private val instance = SifliDfuController()

        @JvmStatic
        fun getInstance() = instance
    }
}
