/*
 * Bridges the wristband SDK to the plugin: one object implements the scan callback and the step,
 * heart-rate, blood-oxygen, blood-pressure, sleep, settings, weather and find-phone listeners.
 * Each event is passed unchanged, on whatever thread the SDK calls from, to the matching method of
 * the single BleCallbackAdapterTwo given at construction. A few history and measurement events are
 * written to the debug log before being forwarded. The delegate is the only state and never
 * changes after construction.
 */
package com.soltemex.uniapp.ble.plugin.impl;

import android.util.Log;

import com.caltenex.ble.conn.bean.CRPAlarmInfo;
import com.caltenex.ble.conn.bean.CRPBloodOxygenInfo;
import com.caltenex.ble.conn.bean.CRPBloodPressureInfo;
import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.caltenex.ble.conn.bean.CRPHistoryBloodPressureInfo;
import com.caltenex.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPMovementHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo;
import com.caltenex.ble.conn.bean.CRPSleepInfo;
import com.caltenex.ble.conn.bean.CRPStepInfo;
import com.caltenex.ble.conn.callback.CRPAlarmCallback;
import com.caltenex.ble.conn.callback.CRPBtAddressCallback;
import com.caltenex.ble.conn.callback.CRPDeviceBondStateCallback;
import com.caltenex.ble.conn.callback.CRPDeviceDisplayTimeCallback;
import com.caltenex.ble.conn.callback.CRPDeviceMetricSystemCallback;
import com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback;
import com.caltenex.ble.conn.callback.CRPDevicePhysiologcalPeriodCallback;
import com.caltenex.ble.conn.callback.CRPDeviceQuickViewCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderPeriodCallback;
import com.caltenex.ble.conn.callback.CRPDeviceTimeSystemCallback;
import com.caltenex.ble.conn.callback.CRPVibrationStrengthCallback;
import com.caltenex.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.caltenex.ble.conn.listener.CRPBloodPressureChangeListener;
import com.caltenex.ble.conn.listener.CRPFindPhoneListener;
import com.caltenex.ble.conn.listener.CRPHeartRateChangeListener;
import com.caltenex.ble.conn.listener.CRPSleepChangeListener;
import com.caltenex.ble.conn.listener.CRPStepChangeListener;
import com.caltenex.ble.conn.listener.CRPWeatherChangeListener;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.conn.type.CRPHistoryDynamicRateType;
import com.caltenex.ble.conn.type.CRPVibrationStrength;
import com.caltenex.ble.scan.bean.CRPScanDevice;
import com.caltenex.ble.scan.callback.CRPScanCallback;

import java.util.List;

/**
 * Implementing all twenty SDK interfaces on one class lets this single instance satisfy each of
 * them, with every event funnelled into the same delegate.
 */
@SuppressWarnings("unused")
public class BleHandleCallbackWrapperTwo implements CRPScanCallback, CRPStepChangeListener, CRPHeartRateChangeListener,
        CRPBloodOxygenChangeListener, CRPBloodPressureChangeListener, CRPSleepChangeListener,
        CRPDevicePeriodTimeCallback, CRPAlarmCallback, CRPDevicePhysiologcalPeriodCallback,
        CRPDeviceQuickViewCallback, CRPDeviceTimeSystemCallback, CRPDeviceSedentaryReminderCallback,
        CRPDeviceMetricSystemCallback, CRPVibrationStrengthCallback, CRPDeviceDisplayTimeCallback,
        CRPDeviceSedentaryReminderPeriodCallback, CRPBtAddressCallback, CRPDeviceBondStateCallback,
        CRPWeatherChangeListener, CRPFindPhoneListener {

    /**
     * Tag for the Log.d calls below, so their output can be filtered by this class's simple name.
     */
    private static final String TAG = BleHandleCallbackWrapperTwo.class.getSimpleName();

    /**
     * Target of every forwarded event; being final, it is fixed at construction, so one wrapper
     * always reports to one adapter.
     */
    private final BleCallbackAdapterTwo delegate;

    /**
     * There is no null check here: a null deviceCallback is accepted and only fails with
     * NullPointerException when the first event arrives.
     */
    public BleHandleCallbackWrapperTwo(BleCallbackAdapterTwo deviceCallback) {
        this.delegate = deviceCallback;
    }

    /**
     * 搜索到的设备
     *
     * @param crpScanDevice
     */
    @Override
    public void onScanning(CRPScanDevice crpScanDevice) {
        // Forwarded once per device as the scan reports it; no filtering or de-duplication happens
        // here, so any repeats from the SDK reach the delegate.
        delegate.onScanning(crpScanDevice);
    }

    @Override
    public void onScanComplete(List<CRPScanDevice> crpScanDeviceList) {
        // The same list reference is handed on, so any change the delegate makes to it is visible
        // to every other holder of that list.
        delegate.onScanComplete(crpScanDeviceList);
    }

    /**
     * 连接中，已经连接
     *
     * @param connecting
     */
    public void onDeviceConnecting(boolean connecting) {
        // Carries no @Override, so the compiler checks no interface signature for it; the boolean
        // goes through unchanged.
        delegate.onDeviceConnecting(connecting);
    }

    /**
     * 连接上手环
     */
    public void onDeviceConnected() {
        delegate.onDeviceConnected();
    }

    /**
     * 手环计步实时数据
     *
     * @param stepInfo
     */
    @Override
    public void onStepChange(CRPStepInfo stepInfo) {
        // Live step data goes straight through without logging, unlike the history variant below.
        delegate.onStepChange(stepInfo);
    }

    /**
     * 历史计步
     *
     * @param day
     * @param stepInfo
     */
    @Override
    public void onHistoryStepChange(CRPHistoryDay day, CRPStepInfo stepInfo) {
        // stepInfo is dereferenced for logging before delegation, so a null here throws
        // NullPointerException and the delegate never sees the event. The message string is built
        // on every call, whatever the log level.
        Log.d(TAG, "onHistoryStepChange: " + stepInfo.toString());
        delegate.onHistoryStepChange(day, stepInfo);
    }

    /**
     * 查看单次测量结果
     * <p>
     * 单次心率测量结果
     *
     * @param heartRate
     */
    @Override
    public void onOnceMeasureComplete(int heartRate) {
        // The single heart-rate value is forwarded as a raw int, with no range check here.
        delegate.onOnceMeasureComplete(heartRate);
    }

    /**
     * 历史心率
     *
     * @param heartRateList
     */
    @Override
    public void onHistoryHeartRate(List<CRPHistoryHeartRateInfo> heartRateList) {
        // heartRateList must be non-null because toString() runs before forwarding; an empty list
        // simply logs as "onHistoryHeartRate: []".
        Log.d(TAG, "onHistoryHeartRate: " + heartRateList.toString());
        delegate.onHistoryHeartRate(heartRateList);
    }

    /**
     * 查看多次测量结果
     * <p>
     * 多次心率测量结果
     *
     * @param historyDynamicRateType
     * @param heartRateInfo
     */
    @Override
    public void onMeasureComplete(CRPHistoryDynamicRateType historyDynamicRateType, CRPHeartRateInfo heartRateInfo) {
        // A null historyDynamicRateType prints as "null" through string concatenation, but a null
        // heartRateInfo throws on toString() before the delegate is reached.
        Log.d(TAG, "onMeasureComplete: " + historyDynamicRateType + "," + heartRateInfo.toString());
        delegate.onMeasureComplete(historyDynamicRateType, heartRateInfo);
    }

    /**
     * 手环实时血氧数据
     *
     * @param bloodOxygen
     */
    @Override
    public void onBloodOxygen(int bloodOxygen) {
        // The live blood-oxygen reading is forwarded as a raw int, with no range check.
        delegate.onBloodOxygen(bloodOxygen);
    }

    /**
     * 历史血氧
     *
     * @param bloodOxygenInfoList
     */
    @Override
    public void onHistoryBloodOxygen(List<CRPHistoryBloodOxygenInfo> bloodOxygenInfoList) {
        // Logged before forwarding, so the entry appears even if the delegate's override throws;
        // bloodOxygenInfoList must be non-null.
        Log.d(TAG, "onHistoryBloodOxygen: " + bloodOxygenInfoList.toString());
        delegate.onHistoryBloodOxygen(bloodOxygenInfoList);
    }

    /**
     * 单次血压测量结果
     *
     * @param systolic
     * @param diastolic
     */
    @Override
    public void onBloodPressureChange(int systolic, int diastolic) {
        // Systolic comes first, then diastolic, in the same order as the delegate's parameters;
        // swapping them here would invert the reading without any compile error.
        delegate.onBloodPressureChange(systolic, diastolic);
    }

    /**
     * 历史血压
     *
     * @param bloodPressureInfoList
     */
    @Override
    public void onHistoryBloodPressure(List<CRPHistoryBloodPressureInfo> bloodPressureInfoList) {
        // Logs and then forwards, with the same non-null requirement on the list as the other
        // logged history callbacks.
        Log.d(TAG, "onHistoryBloodPressure: " + bloodPressureInfoList.toString());
        delegate.onHistoryBloodPressure(bloodPressureInfoList);
    }

    /**
     * 多次血压测量结果
     *
     * @param bloodPressureInfo
     */
    @Override
    public void onContinueBloodPressure(CRPBloodPressureInfo bloodPressureInfo) {
        delegate.onContinueBloodPressure(bloodPressureInfo);
    }

    /**
     * 睡眠
     *
     * @param crpSleepInfo
     */
    @Override
    public void onSleepChange(CRPSleepInfo crpSleepInfo) {
        delegate.onSleepChange(crpSleepInfo);
    }

    /**
     * 历史睡眠
     *
     * @param day
     * @param crpSleepInfo
     */
    @Override
    public void onHistorySleepChange(CRPHistoryDay day, CRPSleepInfo crpSleepInfo) {
        // Unlike step history, sleep history is forwarded without logging, so a null crpSleepInfo
        // reaches the delegate unchecked.
        delegate.onHistorySleepChange(day, crpSleepInfo);
    }

    /**
     * 经期时间段
     *
     * @param i
     * @param crpPeriodTimeInfo
     */
    @Override
    public void onPeriodTime(int i, CRPPeriodTimeInfo crpPeriodTimeInfo) {
        // Both arguments are forwarded untouched, and the meaning of the int is left to the
        // delegate.
        delegate.onPeriodTime(i, crpPeriodTimeInfo);
    }

    /**
     * 闹钟列表
     *
     * @param crpAlarmInfoList
     */
    @Override
    public void onAlarmList(List<CRPAlarmInfo> crpAlarmInfoList) {
        delegate.onAlarmList(crpAlarmInfoList);
    }

    /**
     * 新闹钟列表
     *
     * @param crpAlarmInfoList
     */
    @Override
    public void onNewAlarmList(List<CRPAlarmInfo> crpAlarmInfoList) {
        // The old and new alarm lists stay on separate delegate methods, so an override can tell
        // which SDK callback delivered the list.
        delegate.onNewAlarmList(crpAlarmInfoList);
    }

    /**
     * 生理期
     *
     * @param crpPhysiologcalPeriodInfo
     */
    @Override
    public void onPhysiologcalPeriod(CRPPhysiologcalPeriodInfo crpPhysiologcalPeriodInfo) {
        delegate.onPhysiologcalPeriod(crpPhysiologcalPeriodInfo);
    }

    /**
     * 手环快速查看
     *
     * @param b
     */
    @Override
    public void onQuickView(boolean b) {
        delegate.onQuickView(b);
    }

    /**
     * 时间制式
     *
     * @param i
     */
    @Override
    public void onTimeSystem(int i) {
        // The time-system value is passed as received; any interpretation of its values is left to
        // the delegate.
        delegate.onTimeSystem(i);
    }

    /**
     * 久坐提醒
     *
     * @param b
     */
    @Override
    public void onSedentaryReminder(boolean b) {
        delegate.onSedentaryReminder(b);
    }

    /**
     * 升级进度
     *
     * @param i
     * @param v
     */
    public void onUpgradeProgressChanged(int i, float v) {
        // Like the connection methods, this carries no @Override; the progress int and float go
        // through unchanged.
        delegate.onUpgradeProgressChanged(i, v);
    }

    /**
     * 度量单位
     *
     * @param i
     */
    @Override
    public void onMetricSystem(int i) {
        delegate.onMetricSystem(i);
    }

    /**
     * 震动强度
     *
     * @param crpVibrationStrength
     */
    @Override
    public void onVibrationStrength(CRPVibrationStrength crpVibrationStrength) {
        delegate.onVibrationStrength(crpVibrationStrength);
    }

    /**
     * 转腕亮屏设置的显示时间
     *
     * @param i
     */
    @Override
    public void onDisplayTime(int i) {
        delegate.onDisplayTime(i);
    }

    /**
     * 久坐提醒时间段
     *
     * @param crpSedentaryReminderPeriodInfo
     */
    @Override
    public void onSedentaryReminderPeriod(CRPSedentaryReminderPeriodInfo crpSedentaryReminderPeriodInfo) {
        // The period object is passed by reference, so the delegate sees exactly the instance the
        // SDK built.
        delegate.onSedentaryReminderPeriod(crpSedentaryReminderPeriodInfo);
    }

    /**
     * MAC 地址
     *
     * @param s
     */
    @Override
    public void onAddress(String s) {
        // The address string is passed through with no format or null check.
        delegate.onAddress(s);
    }

    /**
     * 设备绑定信息
     *
     * @param i
     */
    @Override
    public void onBondState(int i) {
        delegate.onBondState(i);
    }

    /**
     * 设备请求更新天气
     */
    @Override
    public void onUpdateWeather() {
        // This call carries no data; the delegate is only told that the band asked for a weather
        // update.
        delegate.onUpdateWeather();
    }

    /**
     * 获取温度单位
     *
     * @param i
     */
    @Override
    public void onTempUnitChange(int i) {
        delegate.onTempUnitChange(i);
    }

    /**
     * 当手环发送找手机指令开始时触发
     */
    @Override
    public void onFindPhone() {
        // Start and end of find-phone arrive as separate calls, so any state the delegate sets
        // here is its own to clear when onFindPhoneComplete comes.
        delegate.onFindPhone();
    }

    /**
     * 当手环发送找手机指令结束时触发
     */
    @Override
    public void onFindPhoneComplete() {
        delegate.onFindPhoneComplete();
    }

    /**
     * The empty methods from here to the end of the class satisfy listener interfaces that
     * BleCallbackAdapterTwo has no method for, so those events go no further than this class.
     */
    @Override
    public void on24HourMeasureResult(CRPHeartRateInfo crpHeartRateInfo) {

    }

    /**
     * 多次血氧测量结果
     *
     * @param crpBloodOxygenInfo
     */
    @Override
    public void onContinueBloodOxygen(CRPBloodOxygenInfo crpBloodOxygenInfo) {

    }

    /**
     * 是否处于测量状态。
     *
     * @param b
     */
    @Override
    public void onContinueState(boolean b) {

    }

    /**
     * 测量进度
     *
     * @param i
     */
    @Override
    public void onMeasuring(int i) {

    }

    /**
     * 锻炼记录测量结果
     *
     * @param movementHeartRateInfoList
     */
    @Override
    public void onMovementMeasureResult(List<CRPMovementHeartRateInfo> movementHeartRateInfoList) {

    }

    /**
     * 是否支持息屏显示。
     *
     * @param b
     */
    @Override
    public void onSupportAlwayOn(boolean b) {

    }

    /**
     * 定时测量心率
     *
     * @param i
     */
    @Override
    public void onTimingMeasure(int i) {

    }
}
