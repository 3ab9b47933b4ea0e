/*
 * Abstract receiver for wristband events in which every method has an empty body, so a subclass
 * overrides only the events it cares about and the rest are dropped silently.
 * BleHandleCallbackWrapperTwo holds one instance and calls these methods from the SDK callbacks it
 * implements, and Adapter.setUp and Adapter.scan take an instance as their event target. The
 * methods cover scan results, connection state, live and historical health readings, device
 * settings read back from the band, upgrade progress and find-phone requests. The class is
 * abstract yet declares no abstract method, so an anonymous subclass with no overrides compiles
 * and simply ignores everything.
 */
package com.soltemex.uniapp.ble.plugin.impl;

import com.caltenex.ble.conn.bean.CRPAlarmInfo;
import com.caltenex.ble.conn.bean.CRPBloodPressureInfo;
import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.caltenex.ble.conn.bean.CRPHistoryBloodPressureInfo;
import com.caltenex.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo;
import com.caltenex.ble.conn.bean.CRPSleepInfo;
import com.caltenex.ble.conn.bean.CRPStepInfo;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.conn.type.CRPHistoryDynamicRateType;
import com.caltenex.ble.conn.type.CRPVibrationStrength;
import com.caltenex.ble.scan.bean.CRPScanDevice;

import java.util.List;

/**
 * <p> 说明: 蓝牙回调适配器
 */
@SuppressWarnings("unused")
public abstract class BleCallbackAdapterTwo {

    /**
     * Logging tag taken from the class's simple name when the class loads; being private and
     * static, subclasses cannot see it.
     */
    private static final String TAG = BleCallbackAdapterTwo.class.getSimpleName();

    /**
     * 搜索设备
     *
     * @param crpScanDevice
     */
    public void onScanning(CRPScanDevice crpScanDevice) {
    }

    /**
     * Receives the list the wrapper forwards from CRPScanCallback.onScanComplete, passed through
     * with no copy or null check, so an override must handle an empty or null list itself.
     * onScanning reports devices one at a time as they are found, while this delivers the
     * collected list at the end of a scan.
     */
    public void onScanComplete(List<CRPScanDevice> crpScanDeviceList) {
    }

    /**
     * 连接状态
     *
     * @param connecting
     */
    public void onDeviceConnecting(boolean connecting) {
    }

    /**
     * 已连接
     */
    public void onDeviceConnected() {
    }

    /**
     * 计步进度实时数据。
     *
     * @param stepInfo
     */
    public void onStepChange(CRPStepInfo stepInfo) {
    }

    /**
     * 历史计步
     *
     * @param day
     * @param stepInfo
     */
    public void onHistoryStepChange(CRPHistoryDay day, CRPStepInfo stepInfo) {
    }

    /**
     * 单次心率
     *
     * @param heartRate
     */
    public void onOnceMeasureComplete(int heartRate) {
    }

    /**
     * 历史心率
     *
     * @param heartRateList
     */
    public void onHistoryHeartRate(List<CRPHistoryHeartRateInfo> heartRateList) {
    }

    /**
     * 多次心率
     *
     * @param historyDynamicRateType
     * @param heartRateInfo
     */
    public void onMeasureComplete(CRPHistoryDynamicRateType historyDynamicRateType, CRPHeartRateInfo heartRateInfo) {
    }

    /**
     * 血氧饱和度
     *
     * @param bloodOxygen
     */
    public void onBloodOxygen(int bloodOxygen) {
    }

    /**
     * 历史血氧饱和度
     *
     * @param bloodOxygenInfoList
     */
    public void onHistoryBloodOxygen(List<CRPHistoryBloodOxygenInfo> bloodOxygenInfoList) {
    }

    /**
     * 血压
     *
     * @param systolic
     * @param diastolic
     */
    public void onBloodPressureChange(int systolic, int diastolic) {
    }

    /**
     * 历史血压
     *
     * @param bloodPressureInfoList
     */
    public void onHistoryBloodPressure(List<CRPHistoryBloodPressureInfo> bloodPressureInfoList) {
    }

    /**
     * 多次血压
     *
     * @param bloodPressureInfo
     */
    public void onContinueBloodPressure(CRPBloodPressureInfo bloodPressureInfo) {
    }

    /**
     * 睡眠
     *
     * @param crpSleepInfo
     */
    public void onSleepChange(CRPSleepInfo crpSleepInfo) {
    }

    /**
     * 历史睡眠
     *
     * @param day
     * @param crpSleepInfo
     */
    public void onHistorySleepChange(CRPHistoryDay day, CRPSleepInfo crpSleepInfo) {
    }

    /**
     * 获取经期
     *
     * @param i
     * @param crpPeriodTimeInfo
     */
    public void onPeriodTime(int i, CRPPeriodTimeInfo crpPeriodTimeInfo) {
    }

    /**
     * 闹钟列表
     *
     * @param crpAlarmInfoList
     */
    public void onAlarmList(List<CRPAlarmInfo> crpAlarmInfoList) {
    }

    /**
     * 新闹钟列表
     *
     * @param crpAlarmInfoList
     */
    public void onNewAlarmList(List<CRPAlarmInfo> crpAlarmInfoList) {
    }

    /**
     * 获取生理期
     *
     * @param crpPhysiologcalPeriodInfo
     */
    public void onPhysiologcalPeriod(CRPPhysiologcalPeriodInfo crpPhysiologcalPeriodInfo) {
    }

    /**
     * 快速查看
     */
    public void onQuickView(boolean b) {
    }

    /**
     * 获取设备时间制式
     */
    public void onTimeSystem(int i) {
    }

    /**
     * 久坐提醒
     */
    public void onSedentaryReminder(boolean b) {
    }

    /**
     * 升级
     *
     * @param i
     * @param v
     */
    public void onUpgradeProgressChanged(int i, float v) {
    }

    /**
     * 获取度量单位
     *
     * @param i
     */
    public void onMetricSystem(int i) {
    }

    /**
     * 获取震动强度
     */
    public void onVibrationStrength(CRPVibrationStrength crpVibrationStrength) {
    }

    /**
     * 获取转腕亮屏设置的显示时间
     */
    public void onDisplayTime(int i) {
    }

    /**
     * 获取 久坐提醒时间段设置
     */
    public void onSedentaryReminderPeriod(CRPSedentaryReminderPeriodInfo crpSedentaryReminderPeriodInfo) {
    }

    /**
     * 获取MAC地址
     */
    public void onAddress(String s) {
    }

    /**
     * 获取设备绑定信息
     */
    public void onBondState(int i) {
    }

    /**
     * 设备请求更新天气
     */
    public void onUpdateWeather() {
    }

    /**
     * 设置的温度单位
     */
    public void onTempUnitChange(int i) {
    }

    /**
     * 开始找手机
     */
    public void onFindPhone() {
    }

    /**
     * 结束找手机
     */
    public void onFindPhoneComplete() {
    }

}
