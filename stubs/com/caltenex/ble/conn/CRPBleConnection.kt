/*
 * Stand-in for the CRP watch SDK's connection (com.caltenex.ble.conn), which no registry serves:
 * each send is kept on CRPWatch, and each query answers from what CRPWatch keeps.
 */
package com.caltenex.ble.conn

import com.caltenex.ble.CRPWatch
import com.caltenex.ble.conn.bean.CRPAlarmInfo
import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo
import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo
import com.caltenex.ble.conn.bean.CRPMessageInfo
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo
import com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo
import com.caltenex.ble.conn.bean.CRPTodayWeatherInfo
import com.caltenex.ble.conn.callback.*
import com.caltenex.ble.conn.listener.*
import com.caltenex.ble.conn.type.CRPHistoryDay
import com.caltenex.ble.conn.type.CRPVibrationStrength

class CRPBleConnection internal constructor() {

    internal var state = 0
    private var stateListener: CRPBleConnectionStateListener? = null
    private var stepListener: CRPStepChangeListener? = null
    private var heartRateListener: CRPHeartRateChangeListener? = null
    internal var bloodOxygenListener: CRPBloodOxygenChangeListener? = null
    private var bloodPressureListener: CRPBloodPressureChangeListener? = null
    private var sleepListener: CRPSleepChangeListener? = null
    internal var weatherListener: CRPWeatherChangeListener? = null
    internal var findPhoneListener: CRPFindPhoneListener? = null

    internal fun changeState(newState: Int) {
        state = newState
        stateListener?.onConnectionStateChange(newState)
    }

    fun setConnectionStateListener(listener: CRPBleConnectionStateListener) { stateListener = listener }
    fun setStepChangeListener(listener: CRPStepChangeListener) { stepListener = listener }
    fun setHeartRateChangeListener(listener: CRPHeartRateChangeListener) { heartRateListener = listener }
    fun setBloodOxygenChangeListener(listener: CRPBloodOxygenChangeListener) { bloodOxygenListener = listener }
    fun setBloodPressureChangeListener(listener: CRPBloodPressureChangeListener) { bloodPressureListener = listener }
    fun setSleepChangeListener(listener: CRPSleepChangeListener) { sleepListener = listener }
    fun setWeatherChangeListener(listener: CRPWeatherChangeListener) { weatherListener = listener }
    fun setFindPhoneListener(listener: CRPFindPhoneListener) { findPhoneListener = listener }

    fun close() {
        if (state != 0) changeState(0)
    }

    fun syncTime() { CRPWatch.time = System.currentTimeMillis() }
    fun sendDeviceVersion(version: Byte) { CRPWatch.deviceVersion = version.toInt() }
    fun sendDeviceLanguage(language: Byte) { CRPWatch.language = language.toInt() }
    fun sendOtherMessageState(enable: Boolean) { CRPWatch.otherMessage = enable }
    fun queryOtherMessageState(callback: CRPDeviceOtherMessageCallback) = callback.onOtherMessage(CRPWatch.otherMessage)
    fun sendMessage(info: CRPMessageInfo) { CRPWatch.messages += info }

    // history the watch recorded
    fun queryHistoryHeartRate() { heartRateListener?.onHistoryHeartRate(CRPWatch.heartRates.toList()) }
    fun queryHistoryBloodPressure() { bloodPressureListener?.onHistoryBloodPressure(CRPWatch.bloodPressures.toList()) }
    fun queryHistoryBloodOxygen() { bloodOxygenListener?.onHistoryBloodOxygen(CRPWatch.bloodOxygens.toList()) }
    fun queryHistoryStep(day: CRPHistoryDay) { CRPWatch.steps[day]?.let { stepListener?.onHistoryStepChange(day, it) } }
    fun queryHistorySleep(day: CRPHistoryDay) { CRPWatch.sleeps[day]?.let { sleepListener?.onHistorySleepChange(day, it) } }

    /** The watch measures and reports its latest reading. */
    fun startMeasureBloodPressure() {
        CRPWatch.measuringBloodPressure = true
        CRPWatch.bloodPressures.lastOrNull()?.let { bloodPressureListener?.onBloodPressureChange(it.sbp, it.dbp) }
    }

    fun sendTimeSystem(system: Byte) { CRPWatch.timeSystem = system.toInt() }
    fun queryTimeSystem(callback: CRPDeviceTimeSystemCallback) = callback.onTimeSystem(CRPWatch.timeSystem)
    fun sendDoNotDistrubTime(info: CRPPeriodTimeInfo) { CRPWatch.doNotDisturb = info.copy() }
    fun queryDoNotDistrubTime(callback: CRPDevicePeriodTimeCallback) = callback.onPeriodTime(DO_NOT_DISTURB, CRPWatch.doNotDisturb.copy())

    fun sendNewAlarm(info: CRPAlarmInfo) { CRPWatch.alarms[info.id] = info.copy() }
    fun queryAllNewAlarm(callback: CRPAlarmCallback) = callback.onNewAlarmList(CRPWatch.alarms.values.map { it.copy() })
    fun deleteNewAlarm(id: Int) { CRPWatch.alarms.remove(id) }
    fun deleteAllNewAlarm() = CRPWatch.alarms.clear()

    fun sendPhysiologcalPeriod(info: CRPPhysiologcalPeriodInfo) { CRPWatch.physiologcalPeriod = info.copy() }
    fun queryPhysiologcalPeriod(callback: CRPDevicePhysiologcalPeriodCallback) = callback.onPhysiologcalPeriod(CRPWatch.physiologcalPeriod.copy())
    fun sendQuickView(enabled: Boolean) { CRPWatch.quickView = enabled }
    fun queryQuickView(callback: CRPDeviceQuickViewCallback) = callback.onQuickView(CRPWatch.quickView)
    fun sendSedentaryReminder(enabled: Boolean) { CRPWatch.sedentaryReminder = enabled }
    fun querySedentaryReminder(callback: CRPDeviceSedentaryReminderCallback) = callback.onSedentaryReminder(CRPWatch.sedentaryReminder)
    fun sendSedentaryReminderPeriod(info: CRPSedentaryReminderPeriodInfo) { CRPWatch.sedentaryReminderPeriod = info.copy() }
    fun querySedentaryReminderPeriod(callback: CRPDeviceSedentaryReminderPeriodCallback) =
        callback.onSedentaryReminderPeriod(CRPWatch.sedentaryReminderPeriod.copy())
    fun sendMetricSystem(system: Byte) { CRPWatch.metricSystem = system.toInt() }
    fun queryMetricSystem(callback: CRPDeviceMetricSystemCallback) = callback.onMetricSystem(CRPWatch.metricSystem)
    fun sendVibrationStrength(strength: CRPVibrationStrength) { CRPWatch.vibrationStrength = strength }
    fun queryVibrationStrength(callback: CRPVibrationStrengthCallback) = callback.onVibrationStrength(CRPWatch.vibrationStrength)
    fun sendDisplayTime(time: Int) { CRPWatch.displayTime = time }
    fun queryDisplayTime(callback: CRPDeviceDisplayTimeCallback) = callback.onDisplayTime(CRPWatch.displayTime)
    fun sendTodayWeather(info: CRPTodayWeatherInfo) { CRPWatch.todayWeather = info.copy() }
    fun sendFutureWeather(info: CRPFutureWeatherInfo) { CRPWatch.futureWeather = info.copy() }
    fun queryBtAddress(callback: CRPBtAddressCallback) = callback.onAddress(CRPWatch.btAddress)

    fun findDevice() { CRPWatch.ringing = true }
    fun startFindPhone() { CRPWatch.findingPhone = true }
    fun stopFindPhone() { CRPWatch.findingPhone = false }

    fun queryFrimwareVersion(callback: CRPDeviceFirmwareVersionCallback) = callback.onDeviceFirmwareVersion(CRPWatch.firmwareVersion)

    fun checkFirmwareVersion(callback: CRPDeviceNewFirmwareVersionCallback, version: String?, type: Int) {
        val newVersion = CRPWatch.newFirmwareVersion
        if (newVersion != null && newVersion != version) {
            callback.onNewFirmwareVersion(CRPFirmwareVersionInfo(newVersion))
        } else {
            callback.onLatestVersion()
        }
    }

    private companion object {
        const val DO_NOT_DISTURB = 1
    }
}
