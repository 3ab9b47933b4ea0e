package uts.sdk.modules.utsBleB

import com.caltenex.ble.conn.bean.CRPAlarmInfo
import com.caltenex.ble.conn.bean.CRPHistoryBloodOxygenInfo
import com.caltenex.ble.conn.bean.CRPHistoryBloodPressureInfo
import com.caltenex.ble.conn.bean.CRPHistoryHeartRateInfo
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo
import com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo
import com.caltenex.ble.conn.bean.CRPSleepInfo
import com.caltenex.ble.conn.bean.CRPStepInfo
import com.caltenex.ble.conn.type.CRPHistoryDay
import com.caltenex.ble.scan.bean.CRPScanDevice
import com.soltemex.uniapp.ble.plugin.impl.BleCallbackAdapterTwo

/**
 * Bridges the watch events to the page: each override hands its arguments to the matching handler
 * in fucs. Scan results go to bleAdapterTwo's device list.
 */
class UTSBleCallbackAdapterTwo(utsFucs: UTSFunctionsTwo) : BleCallbackAdapterTwo() {
    var fucs: UTSFunctionsTwo = utsFucs

    override fun onScanning(crpScanDevice: CRPScanDevice) {
        bleAdapterTwo.addScanResult(crpScanDevice)
    }

    override fun onDeviceConnected() {
        fucs.onDeviceConnected()
    }

    override fun onDeviceConnecting(connecting: Boolean) {
        fucs.onDeviceConnecting(connecting)
    }

    override fun onAddress(s: String) {
        fucs.onAddress(s)
    }

    override fun onHistoryHeartRate(heartRateList: List<CRPHistoryHeartRateInfo>) {
        fucs.onHistoryHeartRate(heartRateList)
    }

    override fun onHistoryBloodPressure(bloodPressureInfoList: List<CRPHistoryBloodPressureInfo>) {
        fucs.onHistoryBloodPressure(bloodPressureInfoList)
    }

    override fun onHistoryBloodOxygen(bloodOxygenInfoList: List<CRPHistoryBloodOxygenInfo>) {
        fucs.onHistoryBloodOxygen(bloodOxygenInfoList)
    }

    override fun onBloodOxygen(bloodOxygen: Int) {
        fucs.onBloodOxygen(bloodOxygen)
    }

    override fun onHistoryStepChange(day: CRPHistoryDay, stepInfo: CRPStepInfo) {
        fucs.onHistoryStepChange(day, stepInfo)
    }

    override fun onHistorySleepChange(day: CRPHistoryDay, crpSleepInfo: CRPSleepInfo) {
        fucs.onHistorySleepChange(day, crpSleepInfo)
    }

    override fun onNewAlarmList(crpAlarmInfoList: List<CRPAlarmInfo>) {
        fucs.onNewAlarmList(crpAlarmInfoList)
    }

    override fun onMetricSystem(i: Int) {
        fucs.onMetricSystem(i)
    }

    override fun onDisplayTime(i: Int) {
        fucs.onDisplayTime(i)
    }

    override fun onPeriodTime(i: Int, crpPeriodTimeInfo: CRPPeriodTimeInfo) {
        fucs.onPeriodTime?.let { it(i, crpPeriodTimeInfo) }
    }

    override fun onSedentaryReminder(b: Boolean) {
        fucs.onSedentaryReminder(b)
    }

    override fun onSedentaryReminderPeriod(crpSedentaryReminderPeriodInfo: CRPSedentaryReminderPeriodInfo) {
        fucs.onSedentaryReminderPeriod(crpSedentaryReminderPeriodInfo)
    }

    override fun onTimeSystem(i: Int) {
        fucs.onTimeSystem(i)
    }

    override fun onQuickView(b: Boolean) {
        fucs.onQuickView(b)
    }

    override fun onUpgradeProgressChanged(i: Int, v: Float) {
        fucs.onUpgradeProgressChanged(i, v)
    }

    override fun onUpdateWeather() {
        fucs.onUpdateWeather()
    }

    override fun onFindPhone() {
        fucs.onFindPhone()
    }

    override fun onFindPhoneComplete() {
        fucs.onFindPhoneComplete()
    }
}
