package uts.sdk.modules.utsBle

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.torvaren.uniapp.ble.plugin.impl.BleAdapter
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.entity.BleDrinkWaterSettings
import com.valrevia.smable3.entity.BleHrMonitoringSettings
import com.valrevia.smable3.entity.BleHrWarningSettings
import com.valrevia.smable3.entity.BleNoDisturbSettings
import com.valrevia.smable3.entity.BleNotification
import com.valrevia.smable3.entity.BleRealTimeMeasurement
import com.valrevia.smable3.entity.BleSedentarinessSettings
import com.valrevia.smable3.entity.BleTemperatureDetecting
import com.valrevia.smable3.entity.BleTimeRange
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import org.json.JSONObject
import java.util.Date

/**
 * Created once, when this file's members are first used, so the uni activity must already exist by
 * then. Every function below shares this one adapter.
 */
var bleAdapter = BleAdapter(UTSAndroid.getUniActivity() as Context)

fun toast(text: String) {
    console.log(text, " at uni_modules/uts-ble/utssdk/app-android/funcs.uts:29")
}

// 回调的返回值: 一个 UTSJSONObject, 存着传给它的值
open class Ret(vararg fields: Pair<String, Any?>) : UTSJSONObject() {
    init {
        fields.forEach { (key, value) -> this[key] = value }
    }
}

class IdentityDeleteRet(status: Boolean) : Ret("status" to status)
class SessionStateChangeRet(status: Boolean) : Ret("status" to status)
class DeviceFoundRet(device: Map<String, Any?>) : Ret("device" to device)
class ScanRet(scan: Boolean) : Ret("scan" to scan)
class DeviceConnectingRet(status: Boolean) : Ret("status" to status)
class ReadActivityRet(activities: List<Any>) : Ret("activities" to activities)
class ReadHeartRateRet(heartRates: List<Any>) : Ret("heartRates" to heartRates)
class ReadBloodPressureRet(bloodPressures: List<Any>) : Ret("bloodPressures" to bloodPressures)
class ReadBloodOxygenRet(bloodOxygen: List<Any>) : Ret("bloodOxygen" to bloodOxygen)
class ReadSleepRet(sleeps: List<Any>) : Ret("sleeps" to sleeps)
class ReadPressureRet(pressures: List<Any>) : Ret("pressures" to pressures)
class ReadSleepQualityRet(sleepQuality: Any) : Ret("sleepQuality" to sleepQuality)
class ReadBleHrvRet(hrv: List<Any>) : Ret("hrv" to hrv)
class ReadWorkoutRet(workouts: List<Any>) : Ret("workouts" to workouts)
class ReadWorkout2Ret(workouts: List<Any>) : Ret("workouts" to workouts)
class ReadLocationRet(locations: List<Any>) : Ret("locations" to locations)
class ReadTemperatureRet(temperatures: List<Any>) : Ret("temperatures" to temperatures)
class ReadSleepRawRet(sleepRaw: Any) : Ret("sleepRaw" to sleepRaw)
class ReadMatchRecordRet(matchRecords: List<Any>) : Ret("matchRecords" to matchRecords)
class ReadBloodGlucoseRet(bloodGlucoses: List<Any>) : Ret("bloodGlucoses" to bloodGlucoses)
class ReadBleLogTextRet(logs: List<Any>) : Ret("logs" to logs)
class ReadPowerRet(power: Int) : Ret("power" to power)
class ReadFirmwareVersionRet(version: String) : Ret("version" to version)
class ReadBleAddressRet(address: String) : Ret("address" to address)
class SyncDataRet(syncState: Int, bleKey: BleKey) : Ret("syncState" to syncState, "bleKey" to bleKey.name)
class FindPhoneRet(start: Boolean) : Ret("start" to start)
class ReadDeviceInfo2Ret(deviceInfo: Any) : Ret("deviceInfo" to deviceInfo)
class ReadNoDisturbRet(settings: Any) : Ret("settings" to settings)
class ReadGestureWakeRet(settings: Any) : Ret("settings" to settings)
class ReadCalorieIntakeRet(calories: List<Any>) : Ret("calories" to calories)
class ReadBodyStatusRet(bodyStatus: List<Any>) : Ret("bodyStatus" to bodyStatus)
class PowerSaveModeStateRet(state: Int) : Ret("state" to state)
class PowerSaveModeStateChangeRet(state: Int) : Ret("state" to state)

fun toJson(device: BluetoothDevice): String = JSONObject().put("name", device.name).put("address", device.address).toString()

open class UTSBleTimeRange : UTSJSONObject() {
    var startHour: Int = 0
    var startMinute: Int = 0
    var endHour: Int = 0
    var endMinute: Int = 0
}

private fun UTSBleTimeRange.toBle() = BleTimeRange(startHour, startMinute, endHour, endMinute)

fun setUp(bleFunctions: UTSFunctions) {
    bleAdapter.setUp(UTSBleCallbackAdapter(bleFunctions))
}

fun scan(): Boolean = bleAdapter.scan()
fun stopScan() = bleAdapter.stopScan()
fun connect(mac_addr: String): Boolean = bleAdapter.connect(mac_addr)
fun disConnect() = bleAdapter.disConnect()
fun release() = bleAdapter.release()
fun isBound(): Boolean = bleAdapter.isBound()
fun isAvailable(): Boolean = bleAdapter.isAvailable()
fun isConnecting(): Boolean = bleAdapter.isConnecting()
fun isScanning(): Boolean = bleAdapter.isScanning()
fun gotoOta(): Boolean = bleAdapter.gotoOta()
fun deleteAlarm(index: Int): Boolean = bleAdapter.deleteAlarm(index)
fun deleteSchedule(index: Int): Boolean = bleAdapter.deleteSchedule(index)
fun syncContact(): Boolean = bleAdapter.syncContact()
fun toTimeMillis(timestamp: Int): Long = bleAdapter.toTimeMillis(timestamp)
fun openNotificationListenSettings() = bleAdapter.openNotificationListenSettings()
fun isNotificationListenerEnabled(): Boolean = bleAdapter.isNotificationListenerEnabled()
fun setMessageAuthor(authorList: String) = bleAdapter.setMessageAuthor(authorList)

/** Opens the watch SDK's own screens (LauncherActivity) from the uni activity. */
fun openNativeScreens() {
    UTSAndroid.getUniActivity()?.runOnUiThread(UTSRunnable())
}

// 读取: 结果回到 UTSFunctions 的 onRead* 回调
private fun read(bleKey: BleKey): Boolean = bleAdapter.sendData(bleKey, BleKeyFlag.READ)

fun readBleAddress() = read(BleKey.BLE_ADDRESS)
fun readTemperature() = read(BleKey.TEMPERATURE)
fun readMatchRecord() = read(BleKey.MATCH_RECORD)
fun readCalorieIntake() = read(BleKey.CALORIE_INTAKE)
fun readPressure() = read(BleKey.PRESSURE)
fun readGestureWake() = read(BleKey.GESTURE_WAKE)
fun readFirmwareVersion() = read(BleKey.FIRMWARE_VERSION)
fun readNoDisturb() = read(BleKey.NO_DISTURB)
fun readSleepQuality() = read(BleKey.SLEEP_QUALITY)
fun readWorkout() = read(BleKey.WORKOUT)
fun readActivity() = read(BleKey.ACTIVITY)
fun readBodyStatus() = read(BleKey.BODY_STATUS)
fun readPower() = read(BleKey.POWER)
fun readSleep() = read(BleKey.SLEEP)
fun readWorkout2() = read(BleKey.WORKOUT2)
fun readBleHrv() = read(BleKey.HRV)
fun readHeartRate() = read(BleKey.HEART_RATE)
fun readBloodGlucose() = read(BleKey.BLOOD_GLUCOSE)
fun readBloodOxygen() = read(BleKey.BLOOD_OXYGEN)
fun readBloodPressure() = read(BleKey.BLOOD_PRESSURE)
fun readSleepRaw() = read(BleKey.SLEEP_RAW)
fun readLocation() = read(BleKey.LOCATION)
fun readBleLogText() = read(BleKey.LOG_TEXT)
fun readDeviceInfo2() = read(BleKey.DEVICE_INFO2)

// 设置
fun setDrinkWaterSettings(settings: UTSBleDrinkWaterSettings) = bleAdapter.sendObject(
    BleKey.DRINK_WATER, BleKeyFlag.UPDATE, BleDrinkWaterSettings(settings.range.toBle(), settings.interval, settings.repeat)
)

fun setHrMonitoringSettings(settings: UTSBleHrMonitoringSettings) = bleAdapter.sendObject(
    BleKey.HR_MONITORING, BleKeyFlag.UPDATE, BleHrMonitoringSettings(settings.range.toBle(), settings.interval)
)

fun setHrWarningSettings(settings: UTSBleHrWarningSettings) = bleAdapter.sendObject(
    BleKey.HR_WARNING, BleKeyFlag.UPDATE,
    BleHrWarningSettings(settings.highSwitch, settings.highValue, settings.lowSwitch, settings.lowValue)
)

fun setNoDisturbSettings(settings: UTSBleNoDisturbSettings) = bleAdapter.sendObject(
    BleKey.NO_DISTURB, BleKeyFlag.UPDATE,
    BleNoDisturbSettings(settings.enable, settings.bleTimeRange1.toBle(), settings.bleTimeRange2.toBle(), settings.bleTimeRange3.toBle())
)

fun sendNotification(notification: UTSBleNotification) = bleAdapter.sendObject(
    BleKey.NOTIFICATION, BleKeyFlag.UPDATE,
    BleNotification(127, Date().time, UTSAndroid.getAppContext()?.packageName ?: "", notification.title, notification.content)
)

fun setRealTimeMeasurement(measurement: UTSBleRealTimeMeasurement) = bleAdapter.sendObject(
    BleKey.REAL_TIME_MEASUREMENT, BleKeyFlag.UPDATE,
    BleRealTimeMeasurement(measurement.BOSwitch, measurement.BPSwitch, measurement.HRSwitch)
)

fun setSedentarinessSettings(settings: UTSBleSedentarinessSettings) = bleAdapter.sendObject(
    BleKey.SEDENTARINESS, BleKeyFlag.UPDATE, BleSedentarinessSettings(settings.range.toBle(), settings.interval, settings.repeat)
)

fun setTemperatureDetecting(detecting: UTSBleTemperatureDetecting) = bleAdapter.sendObject(
    BleKey.TEMPERATURE_DETECTING, BleKeyFlag.UPDATE, BleTemperatureDetecting(detecting.bleTimeRange.toBle(), detecting.interval)
)
