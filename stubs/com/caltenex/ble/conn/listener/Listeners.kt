/*
 * Stand-in for the CRP watch SDK's listeners (com.caltenex.ble.conn.listener), which no registry
 * serves: each holds the methods that the plug-in overrides.
 */
package com.caltenex.ble.conn.listener

import com.caltenex.ble.conn.bean.CRPBloodOxygenInfo
import com.caltenex.ble.conn.bean.CRPBloodPressureInfo
import com.caltenex.ble.conn.bean.CRPHeartRateInfo
import com.caltenex.ble.conn.bean.CRPHistoryBloodOxygenInfo
import com.caltenex.ble.conn.bean.CRPHistoryBloodPressureInfo
import com.caltenex.ble.conn.bean.CRPHistoryHeartRateInfo
import com.caltenex.ble.conn.bean.CRPMovementHeartRateInfo
import com.caltenex.ble.conn.bean.CRPSleepInfo
import com.caltenex.ble.conn.bean.CRPStepInfo
import com.caltenex.ble.conn.type.CRPHistoryDay
import com.caltenex.ble.conn.type.CRPHistoryDynamicRateType

interface CRPBleConnectionStateListener { fun onConnectionStateChange(newState: Int) }

interface CRPBleFirmwareUpgradeListener {
    fun onFirmwareDownloadStarting()
    fun onFirmwareDownloadComplete()
    fun onUpgradeProgressStarting(isSendInitPacketEnd: Boolean)
    fun onUpgradeProgressChanged(percent: Int, speed: Float)
    fun onUpgradeCompleted()
    fun onUpgradeAborted()
    fun onError(code: Int, message: String)
}

interface CRPStepChangeListener {
    fun onStepChange(info: CRPStepInfo)
    fun onHistoryStepChange(day: CRPHistoryDay, info: CRPStepInfo)
}

interface CRPHeartRateChangeListener {
    fun onOnceMeasureComplete(heartRate: Int)
    fun onHistoryHeartRate(list: List<CRPHistoryHeartRateInfo>)
    fun onMeasureComplete(type: CRPHistoryDynamicRateType, info: CRPHeartRateInfo)
    fun on24HourMeasureResult(info: CRPHeartRateInfo)
    fun onMovementMeasureResult(list: List<CRPMovementHeartRateInfo>)
    fun onMeasuring(heartRate: Int)
    fun onTimingMeasure(interval: Int)
}

interface CRPBloodOxygenChangeListener {
    fun onBloodOxygen(bloodOxygen: Int)
    fun onHistoryBloodOxygen(list: List<CRPHistoryBloodOxygenInfo>)
    fun onContinueBloodOxygen(info: CRPBloodOxygenInfo)
    fun onContinueState(state: Boolean)
}

interface CRPBloodPressureChangeListener {
    fun onBloodPressureChange(systolic: Int, diastolic: Int)
    fun onHistoryBloodPressure(list: List<CRPHistoryBloodPressureInfo>)
    fun onContinueBloodPressure(info: CRPBloodPressureInfo)
}

interface CRPSleepChangeListener {
    fun onSleepChange(info: CRPSleepInfo)
    fun onHistorySleepChange(day: CRPHistoryDay, info: CRPSleepInfo)
}

interface CRPWeatherChangeListener {
    fun onUpdateWeather()
    fun onTempUnitChange(unit: Int)
}

interface CRPFindPhoneListener {
    fun onFindPhone()
    fun onFindPhoneComplete()
}
