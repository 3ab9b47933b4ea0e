/* Stand-in for the CRP watch SDK's bond manager (com.caltenex.ble.conn.bond), which no registry serves. */
package com.caltenex.ble.conn.bond

import android.bluetooth.BluetoothDevice

class CRPBtBluetoothBondManager private constructor() {

    interface BluetoothBondStateListener {
        fun onConnectionState(device: BluetoothDevice, profile: Int, state: Int)
        fun onBondStateChanged(device: BluetoothDevice, bondState: Int)
        fun onBleDisconnect()
    }

    private var listener: BluetoothBondStateListener? = null

    /** The bonded devices, by address. */
    val bonded = mutableSetOf<String>()

    fun setBluetoothBondStateListener(listener: BluetoothBondStateListener) {
        this.listener = listener
    }

    /**
     * Records the address and reports BOND_BONDED at once, on the calling thread, without any
     * Bluetooth pairing taking place.
     */
    fun createBond(device: BluetoothDevice) {
        bonded += device.address
        listener?.onBondStateChanged(device, BluetoothDevice.BOND_BONDED)
    }

    companion object {
        private val instance = CRPBtBluetoothBondManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
