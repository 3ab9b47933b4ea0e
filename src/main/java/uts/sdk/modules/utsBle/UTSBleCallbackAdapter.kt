/*
 * Forwards events from the BLE SDK's callback adapter to script-side handlers held in a
 * UTSFunctions object. Each overridden callback wraps its arguments in a matching result object
 * and then calls the handler of the same name only when that handler is set, so an event with no
 * handler is dropped without error. Connection, scan and most read callbacks also show a toast
 * built from the result. Sync, device-info, settings, calorie, body-status and power-save
 * callbacks log to the console instead, and the find-phone callback does both. The adapter holds
 * no state beyond its handler set and does not check the order in which the SDK fires callbacks.
 */
package uts.sdk.modules.utsBle

import android.bluetooth.BluetoothDevice
import com.torvaren.uniapp.ble.plugin.impl.BleCallbackAdapter
import com.bestmafen.baseble.scanner.BleDevice
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.entity.BleActivity
import com.valrevia.smable3.entity.BleBloodGlucose
import com.valrevia.smable3.entity.BleBloodOxygen
import com.valrevia.smable3.entity.BleBloodPressure
import com.valrevia.smable3.entity.BleBodyStatus
import com.valrevia.smable3.entity.BleCalorieIntake
import com.valrevia.smable3.entity.BleDeviceInfo2
import com.valrevia.smable3.entity.BleGestureWake
import com.valrevia.smable3.entity.BleHeartRate
import com.valrevia.smable3.entity.BleHrv
import com.valrevia.smable3.entity.BleLocation
import com.valrevia.smable3.entity.BleLogText
import com.valrevia.smable3.entity.BleMatchRecord
import com.valrevia.smable3.entity.BleNoDisturbSettings
import com.valrevia.smable3.entity.BlePressure
import com.valrevia.smable3.entity.BleSleep
import com.valrevia.smable3.entity.BleSleepQuality
import com.valrevia.smable3.entity.BleTemperature
import com.valrevia.smable3.entity.BleWorkout
import com.valrevia.smable3.entity.BleWorkout2
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import java.nio.ByteBuffer

/**
 * Handlers are read from the shared UTSFunctions object at every callback, not captured at
 * construction, so changing a handler on that object affects the next event.
 */
class UTSBleCallbackAdapter(utsFucs: UTSFunctions) : BleCallbackAdapter() {
   /**
    * Public and mutable, so the whole handler set can be replaced at runtime, and later events go
    * to the replacement.
    */
   var fucs: UTSFunctions

   /**
    * Stores the reference to the caller's UTSFunctions object, so the adapter and its creator
    * share the same instance.
    */
   init {
       this.fucs = utsFucs
    }
    /**
     * The toast is shown whether or not a handler is registered, and the status flag picks between
     * the success and failure message.
     */
    override fun onIdentityDelete(status: Boolean) {
        val data = IdentityDeleteRet(status)
        toast("${if (status) "设备断开链接#" else "设备断开链接失败#"}")
        fucs.onIdentityDelete?.let { it(data) }
    }
    /**
     * Same pattern as identity delete: toast first, then the optional handler, with the flag
     * passed through unchanged.
     */
    override fun onSessionStateChange(status: Boolean) {
        val data = SessionStateChangeRet(status)
        toast("${if (status) "设备已链接2#" else "设备未连接#"}")
        fucs.onSessionStateChange?.let { it(data) }
    }
    override fun onDeviceFound(device: BleDevice) {
        // The BleDevice's first destructuring component supplies name and address, its second the
        // value sent as rssi, and its fifth the value sent as type. Entries may be null, hence the
        // Any? map.
        val json = hashMapOf<String, Any?>("name" to device.component1().name, "address" to device.component1().address, "rssi" to device.component2(), "type" to device.component5())
        val data = DeviceFoundRet(json)
        fucs.onDeviceFound?.let { it(data) }
    }
    /**
     * This event carries no data, so the handler receives an empty UTSJSONObject rather than a
     * result object.
     */
    override fun onBluetoothDisabled() {
        toast("蓝牙开关未打开#")
        fucs.onBluetoothDisabled?.let { it(UTSJSONObject()) }
    }
    /**
     * true and false select the start and end toast, and the same flag is forwarded in ScanRet.
     */
    override fun onScan(scan: Boolean) {
        val data = ScanRet(scan)
        toast("${if (scan) "开始扫描#" else "扫描结束#"}")
        fucs.onScan?.let { it(data) }
    }
    override fun onDeviceConnecting(status: Boolean) {
        val data = DeviceConnectingRet(status,)
        toast("${if (status) "开始链接#" else "断开链接#"}")
        fucs.onDeviceConnecting?.let { it(data) }
    }
    override fun onDeviceConnected(device: BluetoothDevice) {
        val json = mapOf("name" to device.name, "address" to device.address)
        // Payload carrying the connected device serialized as JSON
        class ConnectedDeviceJson() : UTSJSONObject() {
        // Initialized when the local object is built, from the device captured from the enclosing
        // call.
        public var data: String = toJson(device)
        }
        // Unlike the other callbacks, the handler gets this ad hoc UTSJSONObject subclass rather
        // than a named result type, and its only declared field is data.
        val connectJson = ConnectedDeviceJson()
        toast("请确认链接#${connectJson}")
        fucs.onDeviceConnected?.let { it(connectJson) }
    }
    /**
     * The read callbacks from here on follow one pattern: wrap the SDK entities in a result
     * object, toast it under a label, then forward that same object to the handler. An empty list
     * is still wrapped and forwarded.
     */
    override fun onReadActivity(activities: List<BleActivity>) {
        val data = ReadActivityRet(activities)
        toast("运动数据#${data}")
        fucs.onReadActivity?.let { it(data) }
    }
    override fun onReadHeartRate(heartRates: List<BleHeartRate>) {
        val data = ReadHeartRateRet(heartRates)
        toast("心跳#${data}")
        fucs.onReadHeartRate?.let { it(data) }
    }
    override fun onReadBloodPressure(bloodPressures: List<BleBloodPressure>) {
        val data = ReadBloodPressureRet(bloodPressures)
        toast("血压#${bloodPressures}")
        fucs.onReadBloodPressure?.let { it(data) }
    }
    override fun onReadBloodOxygen(bloodOxygen: List<BleBloodOxygen>) {
        val data = ReadBloodOxygenRet(bloodOxygen)
        toast("血氧#${data}")
        fucs.onReadBloodOxygen?.let { it(data) }
    }
    override fun onReadSleep(sleeps: List<BleSleep>) {
        val data = ReadSleepRet(sleeps)
        toast("睡眠#${data}")
        fucs.onReadSleep?.let { it(data) }
    }
    override fun onReadPressure(pressures: List<BlePressure>) {
        val data = ReadPressureRet(pressures)
        toast("压力#${data}")
        fucs.onReadPressure?.let { it(data) }
    }
    /**
     * Unlike the neighbouring reads, this receives a single entity rather than a list.
     */
    override fun onReadSleepQuality(sleepQuality: BleSleepQuality) {
        val data = ReadSleepQualityRet(sleepQuality)
        toast("睡眠质量#${data}")
        fucs.onReadSleepQuality?.let { it(data) }
    }
    override fun onReadBleHrv(hrv: List<BleHrv>) {
        val data = ReadBleHrvRet(hrv)
        toast("HRV#${data}")
        fucs.onReadBleHrv?.let { it(data) }
    }

    override fun onReadWorkout(workouts: List<BleWorkout>) {
        val data = ReadWorkoutRet(workouts)
        toast("运动记录#${data}")
        fucs.onReadWorkout?.let { it(data) }
    }
    override fun onReadWorkout2(workouts: List<BleWorkout2>) {
        val data = ReadWorkout2Ret(workouts)
        toast("运动记录2#${data}")
        fucs.onReadWorkout2?.let { it(data) }
    }
    override fun onReadLocation(locations: List<BleLocation>) {
        val data = ReadLocationRet(locations)
        toast("定位#${data}")
        fucs.onReadLocation?.let { it(data) }
    }
    override fun onReadTemperature(temperatures: List<BleTemperature>) {
        val data = ReadTemperatureRet(temperatures)
        toast("温度#${data}")
        fucs.onReadTemperature?.let { it(data) }
    }

    /**
     * The raw buffer is handed to the result object as received, with no reading or copying in
     * this method.
     */
    override fun onReadSleepRaw(sleepRaw: ByteBuffer) {
        val data = ReadSleepRawRet(sleepRaw)
        toast("睡眠原始数据#${data}")
        fucs.onReadSleepRaw?.let { it(data) }
    }

    override fun onReadMatchRecord(matchRecords: List<BleMatchRecord>) {
        val data = ReadMatchRecordRet(matchRecords)
        toast("比赛记录#${data}")
        fucs.onReadMatchRecord?.let { it(data) }
    }
    override fun onReadBloodGlucose(bloodGlucoses: List<BleBloodGlucose>) {
        val data = ReadBloodGlucoseRet(bloodGlucoses)
        toast("血糖#${data}")
        fucs.onReadBloodGlucose?.let { it(data) }
    }
    override fun onReadBleLogText(logs: List<BleLogText>) {
        val data = ReadBleLogTextRet(logs)
        toast("设备日志#${data}")
        fucs.onReadBleLogText?.let { it(data) }
    }
    /**
     * Scalar reads such as power, firmware version and address wrap a single value the same way
     * the list reads do.
     */
    override fun onReadPower(power: Int) {
        val data = ReadPowerRet(power)
        toast("电量#${data}")
        fucs.onReadPower?.let { it(data) }
    }
    override fun onReadFirmwareVersion(version: String) {
        val data = ReadFirmwareVersionRet(version)
        toast("固件版本#${data}")
        fucs.onReadFirmwareVersion?.let { it(data) }
    }
    override fun onReadBleAddress(address: String) {
        val data = ReadBleAddressRet(address)
        toast("手表蓝牙地址#${data}")
        fucs.onReadBleAddress?.let { it(data) }
    }

    /**
     * Only logs, with no toast. The state code and BleKey pass through unchanged in SyncDataRet,
     * and the second console argument is a fixed source-location string.
     */
    override fun onSyncData(syncState: Int, bleKey: BleKey) {
        console.log("同步数据#${syncState}${bleKey}", " at uni_modules/uts-ble/utssdk/app-android/funcs.uts:244")

        val data =  SyncDataRet(syncState,bleKey)
        fucs.onSyncData?.let { it(data) }
    }

    /**
     * The only callback that both logs to the console and shows a toast; the start flag is
     * forwarded unchanged.
     */
    override fun onFindPhone(start: Boolean) {
        console.log("查找手机#${start}", " at uni_modules/uts-ble/utssdk/app-android/funcs.uts:255")
        val data =  FindPhoneRet(start)
        toast("查找手机#${data}")
        fucs.onFindPhone?.let { it(data) }
    }

    /**
     * From here to the end, each callback logs the raw SDK object and forwards a wrapped result
     * without showing a toast.
     */
    override fun onReadDeviceInfo2(deviceInfo: BleDeviceInfo2) {
        console.log("设备信息#${deviceInfo}", " at uni_modules/uts-ble/utssdk/app-android/funcs.uts:264")
        val data =  ReadDeviceInfo2Ret(deviceInfo)
        fucs.onReadDeviceInfo2?.let { it(data) }
    }

    override fun onReadNoDisturb(settings: BleNoDisturbSettings) {
        console.log("勿扰设置#${settings}", " at uni_modules/uts-ble/utssdk/app-android/funcs.uts:271")
        val data = ReadNoDisturbRet(settings)
        fucs.onReadNoDisturb?.let { it(data) }
    }

    override fun onReadGestureWake(settings: BleGestureWake) {
        console.log("抬手亮屏状态#${settings}", " at uni_modules/uts-ble/utssdk/app-android/funcs.uts:278")
        val data = ReadGestureWakeRet(settings)
        fucs.onReadGestureWake?.let { it(data) }
    }

    override fun onReadCalorieIntake(calories: List<BleCalorieIntake>) {
        console.log("获取卡路里#${calories}", " at uni_modules/uts-ble/utssdk/app-android/funcs.uts:285")
        val data = ReadCalorieIntakeRet(calories)
        fucs.onReadCalorieIntake?.let { it(data) }
    }

    override fun onReadBodyStatus(bodyStatus: List<BleBodyStatus>) {
        console.log("身体状态#${bodyStatus}", " at uni_modules/uts-ble/utssdk/app-android/funcs.uts:292")
        val data = ReadBodyStatusRet(bodyStatus)
        fucs.onReadBodyStatus?.let { it(data) }
    }

    /**
     * The state is an integer passed through without any range check.
     */
    override fun onPowerSaveModeState(state: Int) {
        console.log("省电模式状态#${state}", " at uni_modules/uts-ble/utssdk/app-android/funcs.uts:300")
        val data = PowerSaveModeStateRet(state)
        fucs.onPowerSaveModeState?.let { it(data) }
    }

    /**
     * The change notification uses a different result type and handler from the state read above,
     * so a caller who wants both must register both.
     */
    override fun onPowerSaveModeStateChange(state: Int) {
        console.log("省电模式切换#${state}", " at uni_modules/uts-ble/utssdk/app-android/funcs.uts:308")
        val data = PowerSaveModeStateChangeRet(state)
        fucs.onPowerSaveModeStateChange?.let { it(data) }
    }
}
