/*
 * Stand-in for the second watch itself (a device, not rebuilt): a plain in-memory watch. It keeps
 * what the app sends under its key and answers a READ from what it keeps. What only a watch makes
 * (its identity, records, power, address, files) is put in `data` by the host example or a test;
 * what the watch does by itself is started here and reaches the app through the SDK's invokers.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.BleKey
import com.valrevia.smable3.entity.BleDeviceFile
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.entity.BleLoveTap

object BleWatch {
    var identity = BleDeviceInfo()

    /** By key: a list of records, or one value. */
    val data = mutableMapOf<BleKey, Any?>()

    /** The streams received (contacts, watch faces, firmware), by key. */
    val streams = mutableMapOf<BleKey, ByteArray>()

    var inOtaMode = false

    fun incomingCallAnswered(answer: Boolean) = BleConnector.dispatch(IncomingCallStatusInvoker(if (answer) 0 else 1))

    fun findPhone(start: Boolean) = BleConnector.dispatch { it.onFindPhone(start) }

    fun cameraStateChanged(state: Int) = BleConnector.dispatch(CameraStateChangeInvoker(state))

    fun cameraResponse(status: Boolean, state: Int) = BleConnector.dispatch(CameraResponseInvoker(status, state))

    fun classicBluetoothStateChanged(state: Int) = BleConnector.dispatch(ClassicBluetoothStateChangeInvoker(state))

    fun powerSaveModeChanged(state: Int) {
        data[BleKey.POWER_SAVE_MODE] = state
        BleConnector.dispatch(PowerSaveModeStateChangeInvoker(state))
    }

    fun watchFaceIdUpdated() = BleConnector.dispatch(WatchFaceIdUpdateInvoker)

    fun loveTap(loveTap: BleLoveTap) = BleConnector.dispatch(BleLoveTapUpdate(loveTap))

    fun deviceFileUpdated(file: BleDeviceFile) = BleConnector.dispatch { it.onDeviceFileUpdate(file) }

    /** The user unbinds on the watch; the app is told, and drops the bond. */
    fun unbind() {
        BleConnector.dispatch(BleIdentityDeleteByDevice(false))
    }
}
