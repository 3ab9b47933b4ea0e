/*
 * Stand-in for the CRP watch SDK's query callbacks (com.caltenex.ble.conn.callback), which no
 * registry serves: each holds the methods that the plug-in's callback wrapper overrides.
 */
package com.caltenex.ble.conn.callback

import com.caltenex.ble.conn.bean.CRPAlarmInfo
import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo
import com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo
import com.caltenex.ble.conn.type.CRPVibrationStrength

interface CRPAlarmCallback {
    fun onAlarmList(alarms: List<CRPAlarmInfo>)
    fun onNewAlarmList(alarms: List<CRPAlarmInfo>)
}

interface CRPBtAddressCallback { fun onAddress(address: String) }

interface CRPDeviceBondStateCallback { fun onBondState(state: Int) }

interface CRPDeviceDisplayTimeCallback {
    fun onDisplayTime(time: Int)
    fun onSupportAlwayOn(support: Boolean)
}

interface CRPDeviceMetricSystemCallback { fun onMetricSystem(system: Int) }

interface CRPDevicePeriodTimeCallback { fun onPeriodTime(type: Int, info: CRPPeriodTimeInfo) }

interface CRPDevicePhysiologcalPeriodCallback { fun onPhysiologcalPeriod(info: CRPPhysiologcalPeriodInfo) }

interface CRPDeviceQuickViewCallback { fun onQuickView(enabled: Boolean) }

interface CRPDeviceSedentaryReminderCallback { fun onSedentaryReminder(enabled: Boolean) }

interface CRPDeviceSedentaryReminderPeriodCallback { fun onSedentaryReminderPeriod(info: CRPSedentaryReminderPeriodInfo) }

interface CRPDeviceTimeSystemCallback { fun onTimeSystem(system: Int) }

interface CRPVibrationStrengthCallback { fun onVibrationStrength(strength: CRPVibrationStrength) }

interface CRPDeviceFirmwareVersionCallback { fun onDeviceFirmwareVersion(version: String) }

interface CRPDeviceNewFirmwareVersionCallback {
    fun onNewFirmwareVersion(info: CRPFirmwareVersionInfo)
    fun onLatestVersion()
}

interface CRPDeviceOtherMessageCallback { fun onOtherMessage(enable: Boolean) }
