/*
 * Stand-in for the CRP watch itself (a device, not rebuilt): a plain in-memory watch. It keeps what
 * the app sends, and answers a query from what it keeps. What only a watch makes (history records,
 * nearby watches, firmware versions, find-phone and weather requests) is put here by the host
 * example or a test.
 */
package com.caltenex.ble

import com.caltenex.ble.conn.CRPBleConnection
import com.caltenex.ble.conn.CRPBleDevice
import com.caltenex.ble.conn.bean.CRPAlarmInfo
import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo
import com.caltenex.ble.conn.bean.CRPHistoryBloodOxygenInfo
import com.caltenex.ble.conn.bean.CRPHistoryBloodPressureInfo
import com.caltenex.ble.conn.bean.CRPHistoryHeartRateInfo
import com.caltenex.ble.conn.bean.CRPMessageInfo
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo
import com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo
import com.caltenex.ble.conn.bean.CRPSleepInfo
import com.caltenex.ble.conn.bean.CRPStepInfo
import com.caltenex.ble.conn.bean.CRPTodayWeatherInfo
import com.caltenex.ble.conn.type.CRPHistoryDay
import com.caltenex.ble.conn.type.CRPVibrationStrength
import com.caltenex.ble.scan.bean.CRPScanDevice

object CRPWatch {
    // what only the watch makes
    val nearby = mutableListOf<CRPScanDevice>()
    val heartRates = mutableListOf<CRPHistoryHeartRateInfo>()
    val bloodPressures = mutableListOf<CRPHistoryBloodPressureInfo>()
    val bloodOxygens = mutableListOf<CRPHistoryBloodOxygenInfo>()
    val steps = mutableMapOf<CRPHistoryDay, CRPStepInfo>()
    val sleeps = mutableMapOf<CRPHistoryDay, CRPSleepInfo>()
    var btAddress = ""
    var firmwareVersion = ""
    var newFirmwareVersion: String? = null

    // what the app sends, kept
    var time = 0L
    var deviceVersion = 0
    var language = 0
    var otherMessage = false
    val messages = mutableListOf<CRPMessageInfo>()
    var timeSystem = 0
    var doNotDisturb = CRPPeriodTimeInfo()
    val alarms = sortedMapOf<Int, CRPAlarmInfo>()
    var physiologcalPeriod = CRPPhysiologcalPeriodInfo()
    var quickView = false
    var sedentaryReminder = false
    var sedentaryReminderPeriod = CRPSedentaryReminderPeriodInfo()
    var metricSystem = 0
    var vibrationStrength = CRPVibrationStrength.LOW
    var displayTime = 0
    var todayWeather: CRPTodayWeatherInfo? = null
    var futureWeather: CRPFutureWeatherInfo? = null
    var ringing = false
    var findingPhone = false
    var measuringBloodPressure = false

    internal val devices = mutableMapOf<String, CRPBleDevice>()

    /** The open link, if any: what the watch does by itself goes to its listeners. */
    var connection: CRPBleConnection? = null
        internal set

    fun findPhone(start: Boolean) {
        connection?.findPhoneListener?.run { if (start) onFindPhone() else onFindPhoneComplete() }
    }

    fun askForWeather() {
        connection?.weatherListener?.onUpdateWeather()
    }

    fun measureBloodOxygen(value: Int) {
        connection?.bloodOxygenListener?.onBloodOxygen(value)
    }
}
