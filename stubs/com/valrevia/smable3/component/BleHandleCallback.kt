/*
 * Stand-in for the second watch SDK's event interface (com.valrevia.smable3.component), which no
 * registry serves: every event that its implementers override, each empty by default.
 */
package com.valrevia.smable3.component

import android.bluetooth.BluetoothDevice
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.entity.*

interface BleHandleCallback {
    fun onAlarmAdd(bleAlarm: BleAlarm) {}
    fun onAlarmDelete(i: Int) {}
    fun onAlarmUpdate(bleAlarm: BleAlarm) {}
    fun onAppSportDataResponse(b: Boolean) {}
    fun onBacklightUpdate(i: Int) {}
    fun onBleThirdPartyDataUpdate(bleThirdPartyData: BleThirdPartyData) {}
    fun onCameraResponse(b: Boolean, i: Int) {}
    fun onCameraStateChange(i: Int) {}
    fun onClassicBluetoothStateChange(i: Int) {}
    fun onCommandReply(bleKey: BleKey, bleKeyFlag: BleKeyFlag, b: Boolean) {}
    fun onCommandSendTimeout(bleKey: BleKey, bleKeyFlag: BleKeyFlag) {}
    fun onDeviceConnected(bluetoothDevice: BluetoothDevice) {}
    fun onDeviceConnecting(value: Boolean) {}
    fun onDeviceFileUpdate(bleDeviceFile: BleDeviceFile) {}
    fun onDeviceRequestAGpsFile(s: String) {}
    fun onDeviceSMSQuickReply(bleSMSQuickReply: BleSMSQuickReply) {}
    fun onFindPhone(value: Boolean) {}
    fun onFollowSystemLanguage(value: Boolean) {}
    fun onGestureWakeUpdate(bleGestureWake: BleGestureWake) {}
    fun onHIDState(i: Int) {}
    fun onHIDValueChange(i: Int) {}
    fun onIdentityCreate(status: Boolean, deviceInfo: BleDeviceInfo? = null) {}
    fun onIdentityDelete(value: Boolean) {}
    fun onIdentityDeleteByDevice(value: Boolean) {}
    fun onIncomingCallStatus(i: Int) {}
    fun onLoveTapUpdate(bleLoveTap: BleLoveTap) {}
    fun onLoveTapUserDelete(i: Int) {}
    fun onLoveTapUserUpdate(bleLoveTapUser: BleLoveTapUser) {}
    fun onMedicationReminderDelete(i: Int) {}
    fun onMedicationReminderUpdate(bleMedicationReminder: BleMedicationReminder) {}
    fun onNoDisturbUpdate(bleNoDisturbSettings: BleNoDisturbSettings) {}
    fun onOTA(value: Boolean) {}
    fun onPowerSaveModeState(i: Int) {}
    fun onPowerSaveModeStateChange(i: Int) {}
    fun onReadActivity(list: List<BleActivity>) {}
    fun onReadAlarm(list: List<BleAlarm>) {}
    fun onReadBleAddress(s: String) {}
    fun onReadBleHrv(list: List<BleHrv>) {}
    fun onReadBleLogText(list: List<BleLogText>) {}
    fun onReadBloodGlucose(list: List<BleBloodGlucose>) {}
    fun onReadBloodOxygen(list: List<BleBloodOxygen>) {}
    fun onReadBloodPressure(list: List<BleBloodPressure>) {}
    fun onReadBodyStatus(list: List<BleBodyStatus>) {}
    fun onReadCalorieIntake(list: List<BleCalorieIntake>) {}
    fun onReadCoachingIds(bleCoachingIds: BleCoachingIds) {}
    fun onReadDateFormat(i: Int) {}
    fun onReadDeviceFile(bleDeviceFile: BleDeviceFile) {}
    fun onReadDeviceInfo(bleDeviceInfo: BleDeviceInfo) {}
    fun onReadDeviceInfo2(bleDeviceInfo2: BleDeviceInfo2) {}
    fun onReadDrinkWater(bleDrinkWaterSettings: BleDrinkWaterSettings) {}
    fun onReadFirmwareVersion(s: String) {}
    fun onReadFoodBalance(list: List<BleFoodBalance>) {}
    fun onReadGestureWake(bleGestureWake: BleGestureWake) {}
    fun onReadHeartRate(list: List<BleHeartRate>) {}
    fun onReadHrMonitoringSettings(bleHrMonitoringSettings: BleHrMonitoringSettings) {}
    fun onReadLanguagePackVersion(bleLanguagePackVersion: BleLanguagePackVersion) {}
    fun onReadLocation(list: List<BleLocation>) {}
    fun onReadLoveTapUser(list: List<BleLoveTapUser>) {}
    fun onReadMatchRecord(list: List<BleMatchRecord>) {}
    fun onReadMedicationReminder(list: List<BleMedicationReminder>) {}
    fun onReadMindStatus(list: List<BleMindStatus>) {}
    fun onReadMtkOtaMeta() {}
    fun onReadNoDisturb(bleNoDisturbSettings: BleNoDisturbSettings) {}
    fun onReadPower(i: Int) {}
    fun onReadPressure(list: List<BlePressure>) {}
    fun onReadSedentariness(bleSedentarinessSettings: BleSedentarinessSettings) {}
    fun onReadSleep(list: List<BleSleep>) {}
    fun onReadSleepQuality(bleSleepQuality: BleSleepQuality) {}
    fun onReadSleepRaw(bytes: ByteArray) {}
    fun onReadStock(b: Boolean) {}
    fun onReadStock(list: List<BleStock>) {}
    fun onReadTemperature(list: List<BleTemperature>) {}
    fun onReadTemperatureUnit(i: Int) {}
    fun onReadUiPackVersion(s: String) {}
    fun onReadUnit(i: Int) {}
    fun onReadWatchFaceId(bleWatchFaceId: BleWatchFaceId) {}
    fun onReadWatchFaceSwitch(i: Int) {}
    fun onReadWeatherRealTime(b: Boolean) {}
    fun onReadWorkout(list: List<BleWorkout>) {}
    fun onReadWorkout2(list: List<BleWorkout2>) {}
    fun onReadWorldClock(list: List<BleWorldClock>) {}
    fun onRealTimeMeasurement(bleRealTimeMeasurement: BleRealTimeMeasurement) {}
    fun onReceiveGSensorMotion(list: List<BleGSensorMotion>) {}
    fun onReceiveGSensorRaw(list: List<BleGSensorRaw>) {}
    fun onReceiveHRRaw(list: List<BleHRRaw>) {}
    fun onReceiveLocationGga(bleLocationGga: BleLocationGga) {}
    fun onReceiveLocationGsv(list: List<BleLocationGsv>) {}
    fun onReceiveMusicCommand(musicCommand: MusicCommand) {}
    fun onReceiveRealtimeLog(bleRealtimeLog: BleRealtimeLog) {}
    fun onRequestAgpsPrerequisite() {}
    fun onRequestLocation(i: Int) {}
    fun onSessionStateChange(b: Boolean) {}
    fun onStockDelete(i: Int) {}
    fun onStreamProgress(value: Boolean, i: Int, i1: Int, i2: Int) {}
    fun onSyncData(i: Int, bleKey: BleKey) {}
    fun onUpdateAppSportState(bleAppSportState: BleAppSportState) {}
    fun onUpdateBloodPressure(bleBloodPressure: BleBloodPressure) {}
    fun onUpdateHeartRate(bleHeartRate: BleHeartRate) {}
    fun onUpdateTemperature(bleTemperature: BleTemperature) {}
    fun onUpdateWatchFaceSwitch(b: Boolean) {}
    fun onVibrationUpdate(i: Int) {}
    fun onWatchFaceIdUpdate(b: Boolean) {}
    fun onWorldClockDelete(i: Int) {}
    fun onXModem(b: Byte) {}
}
