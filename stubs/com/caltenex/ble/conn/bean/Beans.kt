/*
 * Stand-in for the CRP watch SDK's beans (com.caltenex.ble.conn.bean), which no registry serves:
 * plain records with the fields that the plug-in sets and reads.
 */
package com.caltenex.ble.conn.bean

import java.util.Date

data class CRPAlarmInfo(var id: Int = 0, var hour: Int = 0, var minute: Int = 0, var repeatMode: Int = 0, var enable: Boolean = false)

data class CRPMessageInfo(var message: String? = null, var type: Int = 0, var versionCode: Int = 0, var hs: Boolean = false, var smallScreen: Boolean = false)

data class CRPPeriodTimeInfo(var startHour: Int = 0, var startMinute: Int = 0, var endHour: Int = 0, var endMinute: Int = 0)

data class CRPPhysiologcalPeriodInfo(var physiologcalPeriod: Int = 0, var menstrualPeriod: Int = 0, var startDate: Date? = null, var menstrualReminder: Boolean = false)

data class CRPSedentaryReminderPeriodInfo(var startHour: Int = 0, var endHour: Int = 0, var period: Int = 0, var steps: Int = 0)

data class CRPTodayWeatherInfo(var city: String? = null, var temp: Int = 0)

data class CRPFutureWeatherInfo(var future: List<FutureBean> = emptyList()) {
    data class FutureBean(var weatherId: Int = 0, var lowTemperature: Int = 0, var highTemperature: Int = 0)
}

data class CRPFirmwareVersionInfo(var version: String? = null)

/** Records that only the watch makes. */
data class CRPStepInfo(var steps: Int = 0, var distance: Int = 0, var calories: Int = 0)

data class CRPSleepInfo(var totalTime: Int = 0, var restfulTime: Int = 0, var lightTime: Int = 0)

data class CRPHistoryHeartRateInfo(var date: Date? = null, var hr: Int = 0)

data class CRPHistoryBloodPressureInfo(var date: Date? = null, var sbp: Int = 0, var dbp: Int = 0)

data class CRPHistoryBloodOxygenInfo(var date: Date? = null, var bo: Int = 0)

data class CRPHeartRateInfo(var heartRateList: List<Int> = emptyList())

data class CRPBloodPressureInfo(var sbp: Int = 0, var dbp: Int = 0)

data class CRPBloodOxygenInfo(var boList: List<Int> = emptyList())

data class CRPMovementHeartRateInfo(var startTime: Long = 0, var averageHeartRate: Int = 0)
