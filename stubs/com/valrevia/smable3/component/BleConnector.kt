/*
 * Stand-in for the second watch SDK's connector (com.valrevia.smable3.component), which no registry
 * serves. It links to the in-memory BleWatch and hands each answer to the callbacks through the
 * SDK's invokers beside it.
 */
package com.valrevia.smable3.component

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bestmafen.baseble.data.BleBuffer
import com.bestmafen.baseble.scanner.BleDevice
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKey.*
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.entity.*
import java.nio.ByteOrder

object BleConnector {

    class Builder(context: Context) {
        fun supportLauncher(support: Boolean) = this
        fun supportFilterEmpty(support: Boolean) = this
        fun supportMtkOta(support: Boolean) = this
        fun supportRealtekDfu(support: Boolean) = this
        fun build() = BleConnector
    }

    private val callbacks = mutableListOf<BleHandleCallback>()
    private var device: BluetoothDevice? = null
    private var connecting = false
    private var sessionOn = false
    private var fileChunk = 0
    var classicConnected = false
        private set
    var hidConnected = false
        private set

    internal fun dispatch(invoker: (BleHandleCallback) -> Unit) = callbacks.toList().forEach(invoker)

    fun addHandleCallback(callback: BleHandleCallback) {
        if (callback !in callbacks) callbacks += callback
    }

    fun removeHandleCallback(callback: BleHandleCallback) {
        callbacks -= callback
    }

    fun isBound() = BleCache.mDeviceInfo != null

    fun isConnecting() = connecting

    fun isAvailable() = sessionOn

    fun setBleDevice(bleDevice: BleDevice, type: Int) = apply { device = bleDevice.mBluetoothDevice }

    /** Links to the watch; a new phone creates its identity on the watch, a bound one logs in. */
    fun connect(connect: Boolean) {
        // Connecting and connected are both reported at once on the calling thread, so
        // isConnecting() is true only while the onDeviceConnecting callbacks run; a real BLE link
        // opens asynchronously and reports later.
        val target = device ?: return
        if (!connect) return closeConnection(false)
        connecting = true
        dispatch { it.onDeviceConnecting(true) }
        connecting = false
        dispatch { it.onDeviceConnected(target) }
        if (BleCache.mDeviceInfo == null) {
            BleCache.mDeviceInfo = BleWatch.identity.copy()
            BleCache.mPlatform = BleWatch.identity.mPlatform
            BleCache.mDfuAddress = target.address
            dispatch(BleIdentityCreateWithInfo)
            login(BleWatch.identity.mId)
        } else {
            BleLoginFromCache()
        }
    }

    fun login(id: Int) {
        if (id != BleWatch.identity.mId) return dispatch(BleIdentityCreateDefault)
        sessionOn = true
        dispatch(BleSessionStateOn)
    }

    /** Drops the link (the watch stays bound); launch links again. */
    fun closeConnection(relaunch: Boolean) {
        if (!sessionOn) return
        sessionOn = false
        classicConnected = false
        hidConnected = false
        dispatch { it.onDeviceConnecting(false) }
        dispatch { it.onSessionStateChange(false) }
    }

    fun launch() {
        if (!sessionOn && isBound()) connect(true)
    }

    fun unbind() {
        closeConnection(false)
        BleCache.mDeviceInfo = null
    }

    fun exit() {
        closeConnection(false)
        callbacks.clear()
    }

    fun connectClassic() {
        classicConnected = sessionOn
    }

    fun connectHID() {
        if (!sessionOn || hidConnected) return
        hidConnected = true
        dispatch { it.onHIDState(1) }
    }

    /** Reads a GATT characteristic; MTK's OTA meta is what the MTK upgrade reads. */
    fun read(service: String, characteristic: String) {
        // Both arguments are ignored: while the session is on, any read answers with
        // onReadMtkOtaMeta instead of reading the characteristic that was named.
        if (sessionOn) dispatch { it.onReadMtkOtaMeta() }
    }

    fun sendData(bleKey: BleKey, bleKeyFlag: BleKeyFlag, data: ByteArray? = null, reply: Boolean = false, nack: Boolean = false) =
        send(bleKey, bleKeyFlag, data)

    fun sendBoolean(bleKey: BleKey, bleKeyFlag: BleKeyFlag, value: Boolean, reply: Boolean = false, nack: Boolean = false) =
        send(bleKey, bleKeyFlag, value)

    fun sendInt8(bleKey: BleKey, bleKeyFlag: BleKeyFlag, value: Int, reply: Boolean = false, nack: Boolean = false) =
        send(bleKey, bleKeyFlag, value)

    /**
     * The byte order, reply and nack are ignored here; the value is stored on the in-memory watch
     * as it is, not encoded in the given order.
     */
    fun sendInt16(bleKey: BleKey, bleKeyFlag: BleKeyFlag, value: Int, order: ByteOrder, reply: Boolean = false, nack: Boolean = false) =
        send(bleKey, bleKeyFlag, value)

    fun sendInt32(bleKey: BleKey, bleKeyFlag: BleKeyFlag, value: Int, order: ByteOrder, reply: Boolean = false, nack: Boolean = false) =
        send(bleKey, bleKeyFlag, value)

    fun sendObject(bleKey: BleKey, bleKeyFlag: BleKeyFlag, bleBuffer: BleBuffer?, reply: Boolean = false, nack: Boolean = false) =
        send(bleKey, bleKeyFlag, bleBuffer)

    /** Sends a file to the watch in 1 KiB packets, each reported to onStreamProgress. */
    fun sendStream(bleKey: BleKey, bytes: ByteArray, type: Int = 0): Boolean {
        if (!sessionOn) return false
        var sent = 0
        do {
            sent = minOf(bytes.size, sent + 1024)
            dispatch(StreamProgressInvoker(BleStreamProgress(0, 0, bytes.size, sent)))
        } while (sent < bytes.size)
        BleWatch.streams[bleKey] = bytes
        return true
    }

    private fun send(key: BleKey, flag: BleKeyFlag, value: Any?): Boolean {
        if (!sessionOn) return false
        when {
            flag == BleKeyFlag.READ -> answer(key, flag)
            // the next chunk comes in its own packet, after the app has handled this one
            key == DEVICE_FILE && flag == BleKeyFlag.READ_CONTINUE -> Handler(Looper.getMainLooper()).post { answer(key, flag) }
            key == IDENTITY && flag == BleKeyFlag.DELETE -> dispatch(BleIdentityDelete(true))
            key == OTA && flag == BleKeyFlag.UPDATE -> {
                BleWatch.inOtaMode = true
                dispatch { it.onOTA(true) }
            }
            flag == BleKeyFlag.DELETE -> {
                val kept = BleWatch.data[key] as? List<*>
                val left = kept?.filterNot { it is BleAlarm && it.mId == value || it is BleSchedule && it.mId == value }
                BleWatch.data[key] = left
                dispatch(CommandReplyInvoker(key, flag, left != null && left.size < kept.size))
            }
            else -> {
                BleWatch.data[key] = value
                dispatch(CommandReplyInvoker(key, flag, true))
            }
        }
        return true
    }

    @Suppress("UNCHECKED_CAST")
    private fun answer(key: BleKey, flag: BleKeyFlag) {
        val value = BleWatch.data[key]
        if (value is List<*>) {
            BleCache.putList(key, flag, value)
            dispatch { it.onSyncData(value.size, key) }
        }
        val records = (value as? List<*>).orEmpty()
        val invoker: ((BleHandleCallback) -> Unit)? = when (key) {
            ACTIVITY -> BleReadActivity(records as List<BleActivity>)
            HEART_RATE -> BleReadHeartRate(records as List<BleHeartRate>)
            BLOOD_PRESSURE -> BleReadBloodPressure(records as List<BleBloodPressure>)
            BLOOD_OXYGEN -> BleReadBloodOxygen(records as List<BleBloodOxygen>)
            BLOOD_GLUCOSE -> ReadBloodGlucoseInvoker(records.toMutableList() as MutableList<BleBloodGlucose>)
            SLEEP -> BleReadSleep(records as List<BleSleep>)
            TEMPERATURE -> BleReadTemperature(records as List<BleTemperature>)
            PRESSURE -> ReadPressureInvoker(records.toMutableList() as MutableList<BlePressure>)
            HRV -> BleReadHrv(records as List<BleHrv>)
            WORKOUT -> BleReadWorkout(records as List<BleWorkout>)
            WORKOUT2 -> ReadWorkout2Invoker(records.toMutableList() as MutableList<BleWorkout2>)
            LOCATION -> BleReadLocation(records as List<BleLocation>)
            LOG_TEXT -> BleReadLogText(records as List<BleLogText>)
            MATCH_RECORD -> ReadMatchRecordInvoker(records.toMutableList() as MutableList<BleMatchRecord>)
            CALORIE_INTAKE -> ReadCalorieIntakeInvoker(records.toMutableList() as MutableList<BleCalorieIntake>)
            FOOD_BALANCE -> ReadFoodBalanceInvoker(records.toMutableList() as MutableList<BleFoodBalance>)
            BODY_STATUS -> ReadBodyStatusInvoker(records.toMutableList() as MutableList<BleBodyStatus>)
            MIND_STATUS -> ReadMindStatusInvoker(records.toMutableList() as MutableList<BleMindStatus>)
            ALARM -> { cb -> cb.onReadAlarm(records as List<BleAlarm>) }
            DEVICE_FILE -> {
                fileChunk = if (flag == BleKeyFlag.READ) 0 else fileChunk + 1
                (records.getOrNull(fileChunk) as? BleDeviceFile)?.let { file -> { cb -> cb.onReadDeviceFile(file) } }
            }
            else -> when (value) {
                null -> null
                else -> answerValue(key, value)
            }
        }
        dispatch(invoker ?: CommandReplyInvoker(key, flag, false))
    }

    private fun answerValue(key: BleKey, value: Any): ((BleHandleCallback) -> Unit)? = when (key) {
        SLEEP_RAW -> ReadSleepRawInvoker(value as ByteArray)
        WATCH_FACE_ID -> ReadWatchFaceIdInvoker(value as BleWatchFaceId)
        POWER_SAVE_MODE -> PowerSaveModeStateInvoker(value as Int)
        POWER -> { cb -> cb.onReadPower(value as Int) }
        FIRMWARE_VERSION -> { cb -> cb.onReadFirmwareVersion(value as String) }
        BLE_ADDRESS -> { cb -> cb.onReadBleAddress(value as String) }
        DEVICE_INFO2 -> { cb -> cb.onReadDeviceInfo2(value as BleDeviceInfo2) }
        SLEEP_QUALITY -> { cb -> cb.onReadSleepQuality(value as BleSleepQuality) }
        NO_DISTURB -> { cb -> cb.onReadNoDisturb(value as BleNoDisturbSettings) }
        GESTURE_WAKE -> { cb -> cb.onReadGestureWake(value as BleGestureWake) }
        SEDENTARINESS -> { cb -> cb.onReadSedentariness(value as BleSedentarinessSettings) }
        DRINK_WATER -> { cb -> cb.onReadDrinkWater(value as BleDrinkWaterSettings) }
        HR_MONITORING -> { cb -> cb.onReadHrMonitoringSettings(value as BleHrMonitoringSettings) }
        else -> null
    }
}
