/* Stand-in for the CRP watch SDK's device (com.caltenex.ble.conn), which no registry serves. */
package com.caltenex.ble.conn

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import com.caltenex.ble.CRPWatch

class CRPBleDevice(val bluetoothDevice: BluetoothDevice) {

    private var connection: CRPBleConnection? = null

    val macAddress: String get() = bluetoothDevice.address

    val isConnected: Boolean get() = connection?.state == 2

    /** Opens a link; its state listener hears 1 (connecting) then 2 (connected) on the main thread. */
    fun connect(): CRPBleConnection {
        val link = CRPBleConnection()
        connection = link
        CRPWatch.connection = link
        val main = Handler(Looper.getMainLooper())
        main.post { link.changeState(1) }
        main.post { link.changeState(2) }
        return link
    }

    fun disconnect() {
        connection?.let {
            it.changeState(0)
            if (CRPWatch.connection === it) CRPWatch.connection = null
        }
        connection = null
    }
}
