/*
 * Defines the event callbacks for a BLE wearable link as methods with empty bodies, so a subclass
 * overrides only the events it needs and every other event is silently ignored. Dashed comments
 * split the methods into groups: connection, scanning and command transport; single-value reads
 * and settings changes; history batches; identity and location requests; device controls; and
 * per-item add, update or delete results. No fields are declared, so the adapter holds no state,
 * and the order and thread of each call are set by the code that invokes it.
 */
package com.torvaren.uniapp.ble.plugin.impl;

import android.bluetooth.BluetoothDevice;

import com.bestmafen.baseble.scanner.BleDevice;
import com.valrevia.smable3.BleKey;
import com.valrevia.smable3.BleKeyFlag;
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
import java.util.List;

/**
 * Declared abstract but with no abstract methods, so it cannot be instantiated directly; callers
 * need a subclass, anonymous or named, even if it overrides nothing.
 */
public abstract class BleCallbackAdapter {
    // 连接状态改变
    public void onSessionStateChange(boolean connected) {
    }

    /**
     * Scan results arrive as the scanner library's BleDevice, while onDeviceConnected below takes
     * the platform BluetoothDevice, so the two callbacks do not share a device type.
     */
    public void onDeviceFound(BleDevice device) {
    }

    public void onScan(boolean isScanning) {
    }

    public void onReadFirmwareVersion(String firmwareVersion) {
    }

    public void onReadPower(int power) {
    }

    /**
     * Carries a count together with the BleKey it belongs to, so one override can serve many kinds
     * of data by switching on the key.
     */
    public void onSyncData(int total, BleKey key) {
    }

    public void onOTA(boolean isSuccess) {
    }

    public void onUpdateBloodPressure(BleBloodPressure bleBloodPressure) {
    }

    public void onUpdateTemperature(BleTemperature bleTemperature) {
    }

    public void onUpdateHeartRate(BleHeartRate bleHeartRate) {
    }

    public void onBluetoothDisabled() {
    }

    public void onDeviceConnected(BluetoothDevice device) {
    }

    public void onDeviceConnecting(boolean isConnecting) {
    }


    /**
     * The timeout and reply callbacks both identify the command by its key and flag pair; only the
     * reply carries a success flag.
     */
    public void onCommandSendTimeout(BleKey key, BleKeyFlag bleKeyFlag) {
    }

    public void onCommandReply(BleKey key, BleKeyFlag bleKeyFlag, boolean isSuccess) {
    }

    /**
     * Progress comes as raw ints, so the override computes any ratio itself, for example progress
     * 512 of total 2048 giving 25 percent, and should guard against a total of zero.
     */
    public void onStreamProgress(boolean isRx, int step, int progress, int total) {
    }

    /**
     * Java bytes are signed, so a result above 127 arrives negative; mask with 0xFF to read it as
     * 0 to 255.
     */
    public void onXModem(byte result) {

    }


    // ----------------------------------------------------------------------------------------
    public void onReadLanguagePackVersion(BleLanguagePackVersion bleLanguagePackVersion) {
    }

    public void onReadDeviceInfo(BleDeviceInfo bleDeviceInfo) {
    }

    public void onReadDeviceInfo2(BleDeviceInfo2 bleDeviceInfo2) {
    }

    /**
     * This and the next two reads deliver a bare int code each, and this class maps none of them
     * to named values.
     */
    public void onReadUnit(int format) {
    }

    public void onReadDateFormat(int format) {
    }

    public void onReadTemperatureUnit(int format) {
    }

    public void onReadCoachingIds(BleCoachingIds bleCoachingIds) {
    }

    public void onReadSleepQuality(BleSleepQuality bleSleepQuality) {
    }

    public void onAppSportDataResponse(boolean isSuccess) {
    }

    public void onBacklightUpdate(int brightness) {
    }

    public void onNoDisturbUpdate(BleNoDisturbSettings bleNoDisturbSettings) {
    }

    public void onFollowSystemLanguage(boolean isSystem){

    }

    public void onDeviceSMSQuickReply(BleSMSQuickReply bleMessageReminder){

    }


    // ----------------------------------------------------------------------------------------
    public void onReadBleHrv(List<BleHrv> list) {
    }

    /**
     * The history reads from onReadBleHrv through onReadMatchRecord each hand over a List, except
     * onReadSleepRaw, which passes a ByteBuffer, and onReadSedentariness, which passes a single
     * settings object.
     */
    public void onReadHeartRate(List<BleHeartRate> list) {
    }

    public void onReadBloodPressure(List<BleBloodPressure> list) {
    }

    public void onReadBloodGlucose(List<BleBloodGlucose> list) {
    }

    public void onReadPressure(List<BlePressure> list) {
    }

    public void onReadTemperature(List<BleTemperature> list) {
    }

    public void onReadSleep(List<BleSleep> list) {
    }

    /**
     * Relative gets on the buffer advance its position, so an override that reads it and also
     * passes it on should use duplicate() or absolute gets.
     */
    public void onReadSleepRaw(ByteBuffer byteBuffer) {
    }

    public void onReadActivity(List<BleActivity> list) {
    }

    public void onReadBloodOxygen(List<BleBloodOxygen> list) {
    }

    public void onReadBodyStatus(List<BleBodyStatus> list) {
    }

    public void onReadWorkout(List<BleWorkout> list){

    }

    public void onReadWorkout2(List<BleWorkout2> list){

    }

    public void onReadMindStatus(List<BleMindStatus> list){

    }

    public void onReadSedentariness(BleSedentarinessSettings settings){

    }

    public void onReadBleLogText(List<BleLogText> list) {

    }

    public void onReadMatchRecord(List<BleMatchRecord> list){

    }

    public void onReadNoDisturb(BleNoDisturbSettings settings){

    }

    /**
     * Receives only a success flag, not weather data.
     */
    public void onReadWeatherRealTime(boolean isSuccess){

    }

    // ----------------------------------------------------------------------------------------
    public void onRequestAgpsPrerequisite() {
    }

    /**
     * The device info here has the same type as in onReadDeviceInfo, so both overrides can share
     * their handling.
     */
    public void onIdentityCreate(boolean result, BleDeviceInfo deviceInfo) {
    }

    /**
     * The parameter named isSuccess is an int, not a boolean, so it can carry more than two
     * values.
     */
    public void onRequestLocation(int isSuccess) {

    }

    public void onDeviceRequestAGpsFile(String info) {

    }

    public void onIdentityDelete(boolean isSuccess) {

    }

    public void onIdentityDeleteByDevice(boolean isSuccess) {

    }



    public void onRealTimeMeasurement(BleRealTimeMeasurement bleRealTimeMeasurement){

    }



    // ----------------------------------------------------- [1] 控制 -----------------------------------------------------
    public void onFindPhone(boolean isStart) {

    }

    public void onPowerSaveModeStateChange(int command) {

    }

    public void onPowerSaveModeState(int state) {

    }

    public void onIncomingCallStatus(int status) {

    }


    /**
     * The camera callbacks pass their state and command as int codes.
     */
    public void onCameraStateChange(int start) {
    }


    public void onCameraResponse(boolean back, int command) {
    }


    public void onClassicBluetoothStateChange(int result) {
    }

    /**
     * Raw sensor samples come as a List per call, as do the motion samples in
     * onReceiveGSensorMotion.
     */
    public void onReceiveGSensorRaw(List<BleGSensorRaw> list){

    }


    public void onHIDValueChange(int data){

    }

    public void onHIDState(int state){

    }


    // ----------------------------------------------------------------------------------------
    public void onUpdateAppSportState(BleAppSportState bleAppSportState){

    }

    public void onReceiveGSensorMotion(List<BleGSensorMotion> list){

    }

    public void onReadLocation(List<BleLocation> list){

    }

    public void onWatchFaceIdUpdate(boolean isSuccess){

    }

    public void onReadWatchFaceSwitch(int watchFaceSwitch){

    }

    public void onUpdateWatchFaceSwitch(boolean isChecked){

    }

    public void onReadWatchFaceId(BleWatchFaceId watchFaceId){

    }

    public void onReadDrinkWater(BleDrinkWaterSettings drinkWater){

    }

    /**
     * Delete callbacks for world clocks, stocks, love-tap users, alarms and medication reminders
     * pass only the removed item's id, so an override that keeps local copies must remove by that
     * id.
     */
    public void onWorldClockDelete(int watchClockId){

    }


    // ----------------------------------------------------------------------------------------
    public void onVibrationUpdate(int vibration){
        //震动强度
    }

    public void onStockDelete(int stockId){

    }

    public void onReadHrMonitoringSettings(BleHrMonitoringSettings settings){

    }

    public void onLoveTapUserUpdate(BleLoveTapUser loveTapUser){

    }

    public void onReadLoveTapUser(List<BleLoveTapUser> loveTapUser){

    }

    public void onLoveTapUserDelete(int userId){

    }

    public void onLoveTapUpdate(BleLoveTap loveTap){

    }

    public void onReadUiPackVersion(String uiVersion){

    }

    public void onReadMedicationReminder(List<BleMedicationReminder> list){

    }

    /**
     * Overloaded with the List version below; a null argument can only bind to the List overload
     * because boolean is primitive, and an override must match the exact parameter type.
     */
    public void onReadStock(boolean isSupportStock){

    }

    public void onReadStock(List<BleStock> listStock){

    }

    public void onReadCalorieIntake(List<BleCalorieIntake> list){

    }

    public void onReadFoodBalance(List<BleFoodBalance> list){

    }

    /**
     * Update and add each receive the whole alarm object, while the delete below gets only its id.
     */
    public void onAlarmUpdate(BleAlarm alarm){

    }

    public void onAlarmAdd(BleAlarm alarm){

    }

    public void onAlarmDelete(int alarmId){

    }

    public void onReadAlarm(List<BleAlarm> list){

    }

    public void onReadWorldClock(List<BleWorldClock> list){

    }

    public void onMedicationReminderUpdate(BleMedicationReminder medicationReminder){

    }

    public void onMedicationReminderDelete(int id){

    }

    public void onGestureWakeUpdate(BleGestureWake gestureWake){

    }

    public void onReadGestureWake(BleGestureWake gestureWake){

    }

    /**
     * Takes no arguments, so it can only signal that the read happened.
     */
    public void onReadMtkOtaMeta(){

    }

    public void onReadBleAddress(String address){

    }

    public void onBleThirdPartyDataUpdate(BleThirdPartyData bleThirdPartyData){

    }

    public void onReceiveRealtimeLog(BleRealtimeLog bleRealtimeLog){

    }

    /**
     * GGA data arrives as one object per call, while GSV data below arrives as a List.
     */
    public void onReceiveLocationGga(BleLocationGga bleGGA){

    }


    public void onReceiveLocationGsv(List<BleLocationGsv> list){

    }

    public void onReceiveHRRaw(List<BleHRRaw> list){

    }

    /**
     * Reading and updating a device file share the BleDeviceFile type.
     */
    public void onReadDeviceFile(BleDeviceFile bleDeviceFile){

    }

    public void onDeviceFileUpdate(BleDeviceFile bleDeviceFile){

    }

    /**
     * Music commands arrive as one MusicCommand value per call.
     */
    public void onReceiveMusicCommand(MusicCommand command){

    }

}
