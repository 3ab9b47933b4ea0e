/*
 * Relays each Bluetooth LE event it receives to one BleCallbackAdapter and writes a debug log line
 * for it first. It implements both the scanner callback and the handle callback, so one instance
 * can be registered on both sides and every event reaches the same delegate. Each method follows
 * the same two steps: format the arguments into a log line under one shared tag, then pass them on
 * in the same order. There are only two exceptions. Raw sleep bytes are wrapped in a ByteBuffer
 * before forwarding, and incoming call status also goes to FunctionKt after the delegate. The only
 * state is the delegate, and no event is filtered, queued or reordered.
 */
package com.torvaren.uniapp.ble.plugin.impl;

import android.bluetooth.BluetoothDevice;

import com.bestmafen.baseble.scanner.BleDevice;
import com.bestmafen.baseble.scanner.BleScanCallback;
import com.blankj.utilcode.util.LogUtils;
import com.valrevia.androidblesdk3.tools.FunctionKt;
import com.valrevia.smable3.BleKey;
import com.valrevia.smable3.BleKeyFlag;
import com.valrevia.smable3.component.BleHandleCallback;
import com.valrevia.smable3.entity.BleActivity;
import com.valrevia.smable3.entity.BleAlarm;
import com.valrevia.smable3.entity.BleAppSportState;
import com.valrevia.smable3.entity.BleBloodGlucose;
import com.valrevia.smable3.entity.BleBloodOxygen;
import com.valrevia.smable3.entity.BleBloodPressure;
import com.valrevia.smable3.entity.BleBodyStatus;
import com.valrevia.smable3.entity.BleCalorieIntake;
import com.valrevia.smable3.entity.BleCoachingIds;
import com.valrevia.smable3.entity.BleDeviceFile;
import com.valrevia.smable3.entity.BleDeviceInfo;
import com.valrevia.smable3.entity.BleDeviceInfo2;
import com.valrevia.smable3.entity.BleDrinkWaterSettings;
import com.valrevia.smable3.entity.BleFoodBalance;
import com.valrevia.smable3.entity.BleGSensorMotion;
import com.valrevia.smable3.entity.BleGSensorRaw;
import com.valrevia.smable3.entity.BleGestureWake;
import com.valrevia.smable3.entity.BleHRRaw;
import com.valrevia.smable3.entity.BleHeartRate;
import com.valrevia.smable3.entity.BleHrMonitoringSettings;
import com.valrevia.smable3.entity.BleHrv;
import com.valrevia.smable3.entity.BleLanguagePackVersion;
import com.valrevia.smable3.entity.BleLocation;
import com.valrevia.smable3.entity.BleLocationGga;
import com.valrevia.smable3.entity.BleLocationGsv;
import com.valrevia.smable3.entity.BleLogText;
import com.valrevia.smable3.entity.BleLoveTap;
import com.valrevia.smable3.entity.BleLoveTapUser;
import com.valrevia.smable3.entity.BleMatchRecord;
import com.valrevia.smable3.entity.BleMedicationReminder;
import com.valrevia.smable3.entity.BleMindStatus;
import com.valrevia.smable3.entity.BleNoDisturbSettings;
import com.valrevia.smable3.entity.BlePressure;
import com.valrevia.smable3.entity.BleRealTimeMeasurement;
import com.valrevia.smable3.entity.BleRealtimeLog;
import com.valrevia.smable3.entity.BleSMSQuickReply;
import com.valrevia.smable3.entity.BleSedentarinessSettings;
import com.valrevia.smable3.entity.BleSleep;
import com.valrevia.smable3.entity.BleSleepQuality;
import com.valrevia.smable3.entity.BleStock;
import com.valrevia.smable3.entity.BleTemperature;
import com.valrevia.smable3.entity.BleThirdPartyData;
import com.valrevia.smable3.entity.BleWatchFaceId;
import com.valrevia.smable3.entity.BleWorkout;
import com.valrevia.smable3.entity.BleWorkout2;
import com.valrevia.smable3.entity.BleWorldClock;
import com.valrevia.smable3.entity.MusicCommand;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no state besides the delegate. Each callback runs the delegate synchronously on the
 * caller's thread, so any threading rules are the delegate's to handle.
 */
public class BleHandleCallbackWrapper implements BleScanCallback, BleHandleCallback {
    /**
     * Every debug line in this class uses this tag. Its text is BleCallbackAdapter, not this
     * class's name, so log filters must match that string.
     */
    private static final String TAG = "BleCallbackAdapter";
    /**
     * Set once in the constructor and never replaced. It is not null-checked, so it must be
     * non-null: each callback dereferences it and would throw NullPointerException otherwise.
     */
    private final BleCallbackAdapter delegate;

    /**
     * Stores the delegate reference without validating it. There is no other setup, so the
     * instance can be registered with the scanner and the handle as soon as this returns.
     */
    public BleHandleCallbackWrapper(BleCallbackAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onBluetoothDisabled() {
        // This event carries no value, so the log line ends at the colon and the delegate gets a
        // bare call.
        LogUtils.d(TAG, "onBluetoothDisabled: ");
        delegate.onBluetoothDisabled();
    }

    @Override
    public void onDeviceFound(BleDevice bleDevice) {
        // This calls toString explicitly, so a null bleDevice throws NullPointerException here and
        // never reaches the delegate. Methods that concatenate the object directly log "null"
        // instead and still forward it.
        LogUtils.d(TAG, "onDeviceFound: " + bleDevice.toString());
        delegate.onDeviceFound(bleDevice);
    }

    @Override
    public void onScan(boolean value) {
        // The flag is forwarded as-is. This wrapper keeps no scanning state of its own, so only
        // the delegate can track whether a scan is running.
        LogUtils.d(TAG, "onScan: " + value);
        delegate.onScan(value);
    }

    @Override
    public void onAlarmAdd(BleAlarm bleAlarm) {
        // The message is built before LogUtils.d is called, so toString runs on every alarm event
        // even when debug output is off. A null alarm throws here, before the delegate.
        LogUtils.d(TAG, "onAlarmAdd: " + bleAlarm.toString());
        delegate.onAlarmAdd(bleAlarm);
    }

    @Override
    public void onAlarmDelete(int i) {
        // Only the int is logged and forwarded. Nothing here checks whether an alarm with that
        // value exists.
        LogUtils.d(TAG, "onAlarmDelete: " + i);
        delegate.onAlarmDelete(i);
    }

    @Override
    public void onAlarmUpdate(BleAlarm bleAlarm) {
        // Like onAlarmAdd, the explicit toString means a null update fails before the delegate
        // sees it.
        LogUtils.d(TAG, "onAlarmUpdate: " + bleAlarm.toString());
        delegate.onAlarmUpdate(bleAlarm);
    }

    @Override
    public void onAppSportDataResponse(boolean b) {
        LogUtils.d(TAG, "onAppSportDataResponse: " + b);
        delegate.onAppSportDataResponse(b);
    }

    @Override
    public void onBacklightUpdate(int i) {
        LogUtils.d(TAG, "onBacklightUpdate: " + i);
        delegate.onBacklightUpdate(i);
    }

    @Override
    public void onBleThirdPartyDataUpdate(BleThirdPartyData bleThirdPartyData) {
        // The explicit toString again makes null input throw before forwarding, unlike most
        // single-object callbacks further down.
        LogUtils.d(TAG, "onBleThirdPartyDataUpdate: " + bleThirdPartyData.toString());
        delegate.onBleThirdPartyDataUpdate(bleThirdPartyData);
    }

    @Override
    public void onCameraResponse(boolean b, int i) {
        // The two values are joined with no separator, so a true reply with 3 logs as
        // "onCameraResponse: true3". Multi-digit codes run together the same way.
        LogUtils.d(TAG, "onCameraResponse: " + b + i);
        delegate.onCameraResponse(b, i);
    }

    @Override
    public void onCameraStateChange(int i) {
        LogUtils.d(TAG, "onCameraStateChange: " + i);
        delegate.onCameraStateChange(i);
    }

    @Override
    public void onClassicBluetoothStateChange(int i) {
        LogUtils.d(TAG, "onClassicBluetoothStateChange: " + i);
        delegate.onClassicBluetoothStateChange(i);
    }

    @Override
    public void onCommandReply(BleKey bleKey, BleKeyFlag bleKeyFlag, boolean b) {
        // Key, flag and result are concatenated with no delimiter, so the boolean result is the
        // trailing true or false at the end of the line.
        LogUtils.d(TAG, "onCommandReply: " + bleKey + bleKeyFlag + b);
        delegate.onCommandReply(bleKey, bleKeyFlag, b);
    }

    @Override
    public void onCommandSendTimeout(BleKey bleKey, BleKeyFlag bleKeyFlag) {
        // This has the same unseparated format as onCommandReply but no result flag. The delegate
        // receives the key and flag as separate arguments.
        LogUtils.d(TAG, "onCommandSendTimeout: " + bleKey + bleKeyFlag);
        delegate.onCommandSendTimeout(bleKey, bleKeyFlag);
    }

    @Override
    public void onDeviceConnected(BluetoothDevice bluetoothDevice) {
        // The device is concatenated directly, so a null device logs as "null" and is still passed
        // to the delegate.
        LogUtils.d(TAG, "onDeviceConnected: " + bluetoothDevice);
        delegate.onDeviceConnected(bluetoothDevice);
    }

    @Override
    public void onDeviceConnecting(boolean value) {
        LogUtils.d(TAG, "onDeviceConnecting: " + value);
        delegate.onDeviceConnecting(value);
    }

    @Override
    public void onDeviceFileUpdate(BleDeviceFile bleDeviceFile) {
        // This is kept apart from onReadDeviceFile even though both take BleDeviceFile. The
        // delegate receives them through different methods, and nothing here merges them.
        LogUtils.d(TAG, "onDeviceFileUpdate: " + bleDeviceFile);
        delegate.onDeviceFileUpdate(bleDeviceFile);
    }

    @Override
    public void onDeviceRequestAGpsFile(String s) {
        // The string is logged and forwarded untouched. A null value logs as "null" and still
        // reaches the delegate.
        LogUtils.d(TAG, "onDeviceRequestAGpsFile: " + s);
        delegate.onDeviceRequestAGpsFile(s);
    }

    @Override
    public void onDeviceSMSQuickReply(BleSMSQuickReply bleSMSQuickReply) {
        LogUtils.d(TAG, "onDeviceSMSQuickReply: " + bleSMSQuickReply);
        delegate.onDeviceSMSQuickReply(bleSMSQuickReply);
    }

    @Override
    public void onFindPhone(boolean value) {
        LogUtils.d(TAG, "onFindPhone: " + value);
        delegate.onFindPhone(value);
    }

    @Override
    public void onFollowSystemLanguage(boolean value) {
        LogUtils.d(TAG, "onFollowSystemLanguage: " + value);
        delegate.onFollowSystemLanguage(value);
    }

    @Override
    public void onGestureWakeUpdate(BleGestureWake bleGestureWake) {
        LogUtils.d(TAG, "onGestureWakeUpdate: " + bleGestureWake);
        delegate.onGestureWakeUpdate(bleGestureWake);
    }

    @Override
    public void onHIDState(int i) {
        // onHIDState and onHIDValueChange below are separate events with separate delegate
        // methods. This wrapper does not relate the two ints.
        LogUtils.d(TAG, "onHIDState: " + i);
        delegate.onHIDState(i);
    }

    @Override
    public void onHIDValueChange(int i) {
        LogUtils.d(TAG, "onHIDValueChange: " + i);
        delegate.onHIDValueChange(i);
    }

    @Override
    public void onIdentityCreate(boolean b, BleDeviceInfo bleDeviceInfo) {
        // The flag and info are run together, so a false result with a null info logs as
        // "onIdentityCreate: falsenull". Both still go to the delegate.
        LogUtils.d(TAG, "onIdentityCreate: " + b + bleDeviceInfo);
        delegate.onIdentityCreate(b, bleDeviceInfo);
    }

    @Override
    public void onIdentityDelete(boolean value) {
        LogUtils.d(TAG, "onIdentityDelete: " + value);
        delegate.onIdentityDelete(value);
    }

    @Override
    public void onIdentityDeleteByDevice(boolean value) {
        // This is forwarded separately from onIdentityDelete above, so the delegate can tell which
        // path produced the deletion.
        LogUtils.d(TAG, "onIdentityDeleteByDevice: " + value);
        delegate.onIdentityDeleteByDevice(value);
    }

    @Override
    public void onIncomingCallStatus(int i) {
        LogUtils.d(TAG, "onIncomingCallStatus: " + i);
        delegate.onIncomingCallStatus(i);
        // This runs after the delegate, so the delegate sees the status first. If the delegate
        // throws, this second notification is skipped. This is the only callback here with a
        // second receiver.
        FunctionKt.onIncomingCallStatus(i);
    }

    @Override
    public void onLoveTapUpdate(BleLoveTap bleLoveTap) {
        LogUtils.d(TAG, "onLoveTapUpdate: " + bleLoveTap);
        delegate.onLoveTapUpdate(bleLoveTap);
    }

    @Override
    public void onLoveTapUserDelete(int i) {
        LogUtils.d(TAG, "onLoveTapUserDelete: " + i);
        delegate.onLoveTapUserDelete(i);
    }

    @Override
    public void onLoveTapUserUpdate(BleLoveTapUser bleLoveTapUser) {
        LogUtils.d(TAG, "onLoveTapUserUpdate: " + bleLoveTapUser);
        delegate.onLoveTapUserUpdate(bleLoveTapUser);
    }

    @Override
    public void onMedicationReminderDelete(int i) {
        LogUtils.d(TAG, "onMedicationReminderDelete: " + i);
        delegate.onMedicationReminderDelete(i);
    }

    @Override
    public void onMedicationReminderUpdate(BleMedicationReminder bleMedicationReminder) {
        LogUtils.d(TAG, "onMedicationReminderUpdate: " + bleMedicationReminder);
        delegate.onMedicationReminderUpdate(bleMedicationReminder);
    }

    @Override
    public void onNoDisturbUpdate(BleNoDisturbSettings bleNoDisturbSettings) {
        LogUtils.d(TAG, "onNoDisturbUpdate: " + bleNoDisturbSettings);
        delegate.onNoDisturbUpdate(bleNoDisturbSettings);
    }

    @Override
    public void onOTA(boolean value) {
        LogUtils.d(TAG, "onOTA: " + value);
        delegate.onOTA(value);
    }

    @Override
    public void onPowerSaveModeState(int i) {
        // This and onPowerSaveModeStateChange below both forward a single int. They are not
        // compared or merged, so each reaches the delegate through its own method.
        LogUtils.d(TAG, "onPowerSaveModeState: " + i);
        delegate.onPowerSaveModeState(i);
    }

    @Override
    public void onPowerSaveModeStateChange(int i) {
        LogUtils.d(TAG, "onPowerSaveModeStateChange: " + i);
        delegate.onPowerSaveModeStateChange(i);
    }

    @Override
    public void onReadActivity(List<BleActivity> list) {
        // An explicit toString means a null list throws NullPointerException before forwarding. An
        // empty list logs as "[]" and is still forwarded. The next five list readers behave the
        // same way.
        LogUtils.d(TAG, "onReadActivity: " + list.toString());
        delegate.onReadActivity(list);
    }

    @Override
    public void onReadAlarm(List<BleAlarm> list) {
        LogUtils.d(TAG, "onReadAlarm: " + list.toString());
        delegate.onReadAlarm(list);
    }

    @Override
    public void onReadBleAddress(String s) {
        LogUtils.d(TAG, "onReadBleAddress: " + s);
        delegate.onReadBleAddress(s);
    }

    @Override
    public void onReadBleHrv(List<BleHrv> list) {
        LogUtils.d(TAG, "onReadBleHrv: " + list.toString());
        delegate.onReadBleHrv(list);
    }

    @Override
    public void onReadBleLogText(List<BleLogText> list) {
        LogUtils.d(TAG, "onReadBleLogText: " + list.toString());
        delegate.onReadBleLogText(list);
    }

    @Override
    public void onReadBloodGlucose(List<BleBloodGlucose> list) {
        LogUtils.d(TAG, "onReadBloodGlucose: " + list.toString());
        delegate.onReadBloodGlucose(list);
    }

    @Override
    public void onReadBloodOxygen(List<BleBloodOxygen> list) {
        LogUtils.d(TAG, "onReadBloodOxygen: " + list.toString());
        delegate.onReadBloodOxygen(list);
    }

    @Override
    public void onReadBloodPressure(List<BleBloodPressure> list) {
        // From here on, lists are concatenated without an explicit toString. A null list therefore
        // logs as "null" and is still passed to the delegate.
        LogUtils.d(TAG, "onReadBloodPressure: " + list);
        delegate.onReadBloodPressure(list);
    }

    @Override
    public void onReadBodyStatus(List<BleBodyStatus> list) {
        LogUtils.d(TAG, "onReadBodyStatus: " + list);
        delegate.onReadBodyStatus(list);
    }

    @Override
    public void onReadCalorieIntake(List<BleCalorieIntake> list) {
        LogUtils.d(TAG, "onReadCalorieIntake: " + list);
        delegate.onReadCalorieIntake(list);
    }

    @Override
    public void onReadCoachingIds(BleCoachingIds bleCoachingIds) {
        LogUtils.d(TAG, "onReadCoachingIds: " + bleCoachingIds);
        delegate.onReadCoachingIds(bleCoachingIds);
    }

    @Override
    public void onReadDateFormat(int i) {
        LogUtils.d(TAG, "onReadDateFormat: " + i);
        delegate.onReadDateFormat(i);
    }

    @Override
    public void onReadDeviceFile(BleDeviceFile bleDeviceFile) {
        LogUtils.d(TAG, "onReadDeviceFile: " + bleDeviceFile);
        delegate.onReadDeviceFile(bleDeviceFile);
    }

    @Override
    public void onReadDeviceInfo(BleDeviceInfo bleDeviceInfo) {
        LogUtils.d(TAG, "onReadDeviceInfo: " + bleDeviceInfo);
        delegate.onReadDeviceInfo(bleDeviceInfo);
    }

    @Override
    public void onReadDeviceInfo2(BleDeviceInfo2 bleDeviceInfo2) {
        LogUtils.d(TAG, "onReadDeviceInfo2: " + bleDeviceInfo2);
        delegate.onReadDeviceInfo2(bleDeviceInfo2);
    }

    @Override
    public void onReadDrinkWater(BleDrinkWaterSettings bleDrinkWaterSettings) {
        LogUtils.d(TAG, "onReadDrinkWater: " + bleDrinkWaterSettings);
        delegate.onReadDrinkWater(bleDrinkWaterSettings);
    }

    @Override
    public void onReadFirmwareVersion(String s) {
        LogUtils.d(TAG, "onReadFirmwareVersion: " + s);
        delegate.onReadFirmwareVersion(s);
    }

    @Override
    public void onReadFoodBalance(List<BleFoodBalance> list) {
        LogUtils.d(TAG, "onReadFoodBalance: " + list);
        delegate.onReadFoodBalance(list);
    }

    @Override
    public void onReadGestureWake(BleGestureWake bleGestureWake) {
        LogUtils.d(TAG, "onReadGestureWake: " + bleGestureWake);
        delegate.onReadGestureWake(bleGestureWake);
    }

    @Override
    public void onReadHeartRate(List<BleHeartRate> list) {
        LogUtils.d(TAG, "onReadHeartRate: " + list);
        // The whole list, including every element's toString, goes into one log line. Long syncs
        // produce correspondingly long entries.
        delegate.onReadHeartRate(list);
    }

    @Override
    public void onReadHrMonitoringSettings(BleHrMonitoringSettings bleHrMonitoringSettings) {
        LogUtils.d(TAG, "onReadHrMonitoringSettings: " + bleHrMonitoringSettings);
        delegate.onReadHrMonitoringSettings(bleHrMonitoringSettings);
    }

    @Override
    public void onReadLanguagePackVersion(BleLanguagePackVersion bleLanguagePackVersion) {
        LogUtils.d(TAG, "onReadLanguagePackVersion: " + bleLanguagePackVersion);
        delegate.onReadLanguagePackVersion(bleLanguagePackVersion);
    }

    @Override
    public void onReadLocation(List<BleLocation> list) {
        LogUtils.d(TAG, "onReadLocation: " + list);
        delegate.onReadLocation(list);
    }

    @Override
    public void onReadLoveTapUser(List<BleLoveTapUser> list) {
        LogUtils.d(TAG, "onReadLoveTapUser: " + list);
        delegate.onReadLoveTapUser(list);
    }

    @Override
    public void onReadMatchRecord(List<BleMatchRecord> list) {
        LogUtils.d(TAG, "onReadMatchRecord: " + list);
        delegate.onReadMatchRecord(list);
    }

    @Override
    public void onReadMedicationReminder(List<BleMedicationReminder> list) {
        LogUtils.d(TAG, "onReadMedicationReminder: " + list);
        delegate.onReadMedicationReminder(list);
    }

    @Override
    public void onReadMindStatus(List<BleMindStatus> list) {
        LogUtils.d(TAG, "onReadMindStatus: " + list);
        delegate.onReadMindStatus(list);
    }

    @Override
    public void onReadMtkOtaMeta() {
        // This event has no payload, so the log line ends after the colon and the delegate gets a
        // bare call.
        LogUtils.d(TAG, "onReadMtkOtaMeta: ");
        delegate.onReadMtkOtaMeta();
    }

    @Override
    public void onReadNoDisturb(BleNoDisturbSettings bleNoDisturbSettings) {
        LogUtils.d(TAG, "onReadNoDisturb: " + bleNoDisturbSettings);
        delegate.onReadNoDisturb(bleNoDisturbSettings);
    }

    @Override
    public void onReadPower(int i) {
        LogUtils.d(TAG, "onReadPower: " + i);
        delegate.onReadPower(i);
    }

    @Override
    public void onReadPressure(List<BlePressure> list) {
        LogUtils.d(TAG, "onReadPressure: " + list);
        delegate.onReadPressure(list);
    }

    @Override
    public void onReadSedentariness(BleSedentarinessSettings bleSedentarinessSettings) {
        LogUtils.d(TAG, "onReadSedentariness: " + bleSedentarinessSettings);
        delegate.onReadSedentariness(bleSedentarinessSettings);
    }

    @Override
    public void onReadSleep(List<BleSleep> list) {
        LogUtils.d(TAG, "onReadSleep: " + list);
        delegate.onReadSleep(list);
    }

    @Override
    public void onReadSleepQuality(BleSleepQuality bleSleepQuality) {
        LogUtils.d(TAG, "onReadSleepQuality: " + bleSleepQuality);
        delegate.onReadSleepQuality(bleSleepQuality);
    }

    @Override
    public void onReadSleepRaw(byte[] bytes) {
        // Arrays.toString prints every byte as a signed decimal, so the bytes 1 and 0x80 log as
        // "[1, -128]". A null array logs as "null" here but then fails in ByteBuffer.wrap.
        LogUtils.d(TAG, "onReadSleepRaw: " + Arrays.toString(bytes));
        // wrap shares the caller's array instead of copying it. The buffer starts at position 0,
        // its limit equals the array length, and its order is big-endian. The delegate reads the
        // bytes in place, and later writes to the array show through the buffer.
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // This is the only callback where the forwarded type differs from the received one: byte[]
        // comes in and a ByteBuffer goes out.
        delegate.onReadSleepRaw(buffer);
    }

    @Override
    public void onReadStock(boolean b) {
        // This shares its log prefix with the list overload below. The two show apart in logs only
        // by their value: true or false here, a bracketed list there.
        LogUtils.d(TAG, "onReadStock: " + b);
        delegate.onReadStock(b);
    }

    @Override
    public void onReadStock(List<BleStock> list) {
        // Java chooses this overload from the List argument type. The delegate must offer the same
        // two overloads for each call to compile to the matching one.
        LogUtils.d(TAG, "onReadStock: " + list);
        delegate.onReadStock(list);
    }

    @Override
    public void onReadTemperature(List<BleTemperature> list) {
        LogUtils.d(TAG, "onReadTemperature: " + list);
        delegate.onReadTemperature(list);
    }

    @Override
    public void onReadTemperatureUnit(int i) {
        LogUtils.d(TAG, "onReadTemperatureUnit: " + i);
        delegate.onReadTemperatureUnit(i);
    }

    @Override
    public void onReadUiPackVersion(String s) {
        LogUtils.d(TAG, "onReadUiPackVersion: " + s);
        delegate.onReadUiPackVersion(s);
    }

    @Override
    public void onReadUnit(int i) {
        LogUtils.d(TAG, "onReadUnit: " + i);
        delegate.onReadUnit(i);
    }

    @Override
    public void onReadWatchFaceId(BleWatchFaceId bleWatchFaceId) {
        LogUtils.d(TAG, "onReadWatchFaceId: " + bleWatchFaceId);
        delegate.onReadWatchFaceId(bleWatchFaceId);
    }

    @Override
    public void onReadWatchFaceSwitch(int i) {
        // From here to the end, log prefixes have no space after the colon, e.g.
        // "onReadWatchFaceSwitch:2". Patterns that match these lines must allow for that.
        LogUtils.d(TAG, "onReadWatchFaceSwitch:" + i);
        delegate.onReadWatchFaceSwitch(i);
    }

    @Override
    public void onReadWeatherRealTime(boolean b) {
        LogUtils.d(TAG, "onReadWeatherRealTime:" + b);
        delegate.onReadWeatherRealTime(b);
    }

    @Override
    public void onReadWorkout(List<BleWorkout> list) {
        LogUtils.d(TAG, "onReadWorkout:" + list);
        delegate.onReadWorkout(list);
    }

    @Override
    public void onReadWorkout2(List<BleWorkout2> list) {
        // This is kept separate from onReadWorkout. The two list types reach the delegate through
        // different methods, and nothing converts between them.
        LogUtils.d(TAG, "onReadWorkout2:" + list);
        delegate.onReadWorkout2(list);
    }

    @Override
    public void onReadWorldClock(List<BleWorldClock> list) {
        LogUtils.d(TAG, "onReadWorldClock:" + list);
        delegate.onReadWorldClock(list);
    }

    @Override
    public void onRealTimeMeasurement(BleRealTimeMeasurement bleRealTimeMeasurement) {
        LogUtils.d(TAG, "onRealTimeMeasurement:" + bleRealTimeMeasurement);
        // A single measurement object is concatenated directly. A null value logs as
        // "onRealTimeMeasurement:null" and still reaches the delegate.
        delegate.onRealTimeMeasurement(bleRealTimeMeasurement);
    }

    @Override
    public void onReceiveGSensorMotion(List<BleGSensorMotion> list) {
        LogUtils.d(TAG, "onReceiveGSensorMotion:" + list);
        delegate.onReceiveGSensorMotion(list);
    }

    @Override
    public void onReceiveGSensorRaw(List<BleGSensorRaw> list) {
        LogUtils.d(TAG, "onReceiveGSensorRaw:" + list);
        // Raw sensor batches can be large, and the full list is converted to text before each
        // debug call.
        delegate.onReceiveGSensorRaw(list);
    }

    @Override
    public void onReceiveHRRaw(List<BleHRRaw> list) {
        LogUtils.d(TAG, "onReceiveHRRaw:" + list);
        delegate.onReceiveHRRaw(list);
    }

    @Override
    public void onReceiveLocationGga(BleLocationGga bleLocationGga) {
        LogUtils.d(TAG, "onReceiveLocationGga:" + bleLocationGga);
        // GGA arrives as one object while GSV below arrives as a list. Each is forwarded in the
        // form received.
        delegate.onReceiveLocationGga(bleLocationGga);
    }

    @Override
    public void onReceiveLocationGsv(List<BleLocationGsv> list) {
        LogUtils.d(TAG, "onReceiveLocationGsv:" + list);
        delegate.onReceiveLocationGsv(list);
    }

    @Override
    public void onReceiveMusicCommand(MusicCommand musicCommand) {
        LogUtils.d(TAG, "onReceiveMusicCommand:" + musicCommand);
        delegate.onReceiveMusicCommand(musicCommand);
    }

    @Override
    public void onReceiveRealtimeLog(BleRealtimeLog bleRealtimeLog) {
        LogUtils.d(TAG, "onReceiveRealtimeLog:" + bleRealtimeLog);
        delegate.onReceiveRealtimeLog(bleRealtimeLog);
    }

    @Override
    public void onRequestAgpsPrerequisite() {
        LogUtils.d(TAG, "onRequestAgpsPrerequisite:");
        // This has no argument, like onReadMtkOtaMeta, and is forwarded as a bare call.
        delegate.onRequestAgpsPrerequisite();
    }

    @Override
    public void onRequestLocation(int i) {
        LogUtils.d(TAG, "onRequestLocation:" + i);
        delegate.onRequestLocation(i);
    }

    @Override
    public void onSessionStateChange(boolean b) {
        LogUtils.d(TAG, "onSessionStateChange:" + b);
        delegate.onSessionStateChange(b);
    }

    @Override
    public void onStockDelete(int i) {
        LogUtils.d(TAG, "onStockDelete:" + i);
        delegate.onStockDelete(i);
    }

    @Override
    public void onStreamProgress(boolean value, int i, int i1, int i2) {
        // The flag and three ints are joined without separators, so true, 1, 20, 100 logs as
        // "onStreamProgress:true120100". The log cannot be split back into its four values, but
        // the delegate still gets them separately.
        LogUtils.d(TAG, "onStreamProgress:" + value + i + i1 + i2);
        delegate.onStreamProgress(value, i, i1, i2);
    }

    @Override
    public void onSyncData(int i, BleKey bleKey) {
        // This prefix has no colon, so a value of 5 logs as "onSyncData5" followed directly by the
        // key's text.
        LogUtils.d(TAG, "onSyncData" + i + bleKey);
        delegate.onSyncData(i, bleKey);
    }

    @Override
    public void onUpdateAppSportState(BleAppSportState bleAppSportState) {
        LogUtils.d(TAG, "onUpdateAppSportState:" + bleAppSportState);
        delegate.onUpdateAppSportState(bleAppSportState);
    }

    @Override
    public void onUpdateBloodPressure(BleBloodPressure bleBloodPressure) {
        LogUtils.d(TAG, "onUpdateBloodPressure:" + bleBloodPressure);
        // This single-reading update is distinct from onReadBloodPressure, which carries a list.
        // The delegate receives each through its own method.
        delegate.onUpdateBloodPressure(bleBloodPressure);
    }

    @Override
    public void onUpdateHeartRate(BleHeartRate bleHeartRate) {
        LogUtils.d(TAG, "onUpdateHeartRate:" + bleHeartRate);
        delegate.onUpdateHeartRate(bleHeartRate);
    }

    @Override
    public void onUpdateTemperature(BleTemperature bleTemperature) {
        LogUtils.d(TAG, "onUpdateTemperature:" + bleTemperature);
        delegate.onUpdateTemperature(bleTemperature);
    }

    @Override
    public void onUpdateWatchFaceSwitch(boolean b) {
        LogUtils.d(TAG, "onUpdateWatchFaceSwitch:" + b);
        // The boolean passes through unchanged, separate from the int delivered by
        // onReadWatchFaceSwitch.
        delegate.onUpdateWatchFaceSwitch(b);
    }

    @Override
    public void onVibrationUpdate(int i) {
        LogUtils.d(TAG, "onVibrationUpdate:" + i);
        delegate.onVibrationUpdate(i);
    }

    @Override
    public void onWatchFaceIdUpdate(boolean b) {
        LogUtils.d(TAG, "onWatchFaceIdUpdate:" + b);
        delegate.onWatchFaceIdUpdate(b);
    }

    @Override
    public void onWorldClockDelete(int i) {
        LogUtils.d(TAG, "onWorldClockDelete:" + i);
        delegate.onWorldClockDelete(i);
    }

    @Override
    public void onXModem(byte b) {
        // For concatenation the byte is widened to int and printed signed, so 0xFF logs as -1. The
        // delegate receives the original byte unchanged.
        LogUtils.d(TAG, "onXModem:" + b);
        delegate.onXModem(b);
    }
}
