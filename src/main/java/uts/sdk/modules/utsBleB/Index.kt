/*
 * Exposes the module's Bluetooth device functions as top-level Kotlin functions that all forward
 * to one shared BleAdapterTwo. Callers pass a UTSFunctionsTwo object to scan or setUp, where it is
 * wrapped in a UTSBleCallbackAdapterTwo before it reaches the adapter. Every other function passes
 * its plain arguments straight through. A few wrappers ignore what the adapter call returns and
 * give back a constant, so their results never report success or failure.
 */
package uts.sdk.modules.utsBleB

import android.content.Context

import com.soltemex.uniapp.ble.plugin.impl.BleAdapterTwo

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.console

/**
 * Created once, when the file's top-level state is first initialized, from the current uni
 * activity; every function below works on this same instance, so whatever the adapter holds
 * between calls is shared by all callers.
 */
var bleAdapterTwo = BleAdapterTwo(UTSAndroid.getUniActivity() as Context)

    /**
     * Only writes the text to the console with a fixed source-location string appended; nothing is
     * shown on screen.
     */
    fun toast2(
            text: String
    ){
        console.log(
                text,
                " at uni_modules/uts-ble-b/utssdk/app-android/funcs.uts:29"
        )
    }

/**
 * Each call wraps the given callbacks in a new UTSBleCallbackAdapterTwo, so the adapter gets a
 * fresh wrapper for every scan.
 */
fun scan(bleFunctions: UTSFunctionsTwo) {
    bleAdapterTwo.scan(UTSBleCallbackAdapterTwo(bleFunctions))
}
/**
 * Logs before and after setup; the second message appears only if the adapter's setUp returns
 * without throwing.
 */
fun setUp (bleFunctions: UTSFunctionsTwo) {
    toast2("进入UTSBleCallbackAdapterTwo初始化...")
    bleAdapterTwo.setUp(UTSBleCallbackAdapterTwo(bleFunctions))
    toast2("UTSBleCallbackAdapterTwo初始化成功")
}
/**
 * Always returns "ok", whether or not the adapter manages to connect to the given address.
 */
fun connect(mac_addr: String): String {
    bleAdapterTwo.connect(mac_addr)
    return "ok"
}
fun disConnect(mac_addr: String): String {
    bleAdapterTwo.disConnect(mac_addr)
    return "ok"
}

/**
 * Returns true no matter what the adapter's init does.
 */
fun init(): Boolean {
    bleAdapterTwo.init()
    return true
}
/**
 * The sync functions pass the adapter's own Boolean result back unchanged.
 */
fun syncBleTime(): Boolean{
    return bleAdapterTwo.syncBleTime()
}
fun syncBleZone(): Boolean{
    return bleAdapterTwo.syncBleZone()
}

fun syncLanguage(): Boolean{
    return bleAdapterTwo.syncLanguage()
}

fun isBound(): Boolean {
    return bleAdapterTwo.isBound()
}
fun isConnecting():Boolean{
    return bleAdapterTwo.isConnecting()
}
fun isAvailable():Boolean{
    return bleAdapterTwo.isAvailable()
}
/**
 * Read calls return nothing to the caller, so no measured value comes back from the call itself.
 */
fun readHeartRate() {
    bleAdapterTwo.readHeartRate()
}

fun readBloodPressure() {
    bleAdapterTwo.readBloodPressure()
}

fun readBloodOxygen() {
    bleAdapterTwo.readBloodOxygen()
}

fun readActivity(){
    bleAdapterTwo.readActivity()
}

fun openNotificationListenSettings(){
    bleAdapterTwo.openNotificationListenSettings()
}
fun isNotificationListenerEnabled(): Boolean {
    return bleAdapterTwo.isNotificationListenerEnabled()
}

fun readSleep(){
    bleAdapterTwo.readSleep()
}

/**
 * Each numbered open and close function maps one to one onto the adapter method of the same name;
 * nothing here checks that they are called in pairs or in any order.
 */
fun openMessageAuthorone(){
    bleAdapterTwo.openMessageAuthorone()
}
fun closeMessageAuthorone(){
    bleAdapterTwo.closeMessageAuthorone()
}
fun openMessageAuthortwo(){
    bleAdapterTwo.openMessageAuthortwo()
}
fun closeMessageAuthortwo(){
    bleAdapterTwo.closeMessageAuthortwo()
}
fun openMessageAuthorthree(){
    bleAdapterTwo.openMessageAuthorthree()
}
fun closeMessageAuthorthree(){
    bleAdapterTwo.closeMessageAuthorthree()
}
fun openMessageAuthorfour(){
    bleAdapterTwo.openMessageAuthorfour()
}
fun closeMessageAuthorfour(){
    bleAdapterTwo.closeMessageAuthorfour()
}

fun openMessageAuthorfive(){
    bleAdapterTwo.openMessageAuthorfive()
}
fun closeMessageAuthorfive(){
    bleAdapterTwo.closeMessageAuthorfive()
}
fun openMessageAuthorsix(){
    bleAdapterTwo.openMessageAuthorsix()
}
fun closeMessageAuthorsix(){
    bleAdapterTwo.closeMessageAuthorsix()
}

fun openMessageAuthorseven(){
    bleAdapterTwo.openMessageAuthorseven()
}
fun closeMessageAuthorseven(){
    bleAdapterTwo.closeMessageAuthorseven()
}

fun queryDoNotDistrubTime() {
    bleAdapterTwo.queryDoNotDistrubTime()
}


fun queryQuickView() {
    bleAdapterTwo.queryQuickView()
}


fun sendQuickView(mode: Int) {
    bleAdapterTwo.sendQuickView(mode)
}

fun sendTimeSystem(style: Int) {
    bleAdapterTwo.sendTimeSystem(style)
}
fun queryTimeSystem(){
    bleAdapterTwo.queryTimeSystem()
}

/**
 * Hours and minutes are forwarded unchecked, in start-then-end order, so any range checking is
 * left to the adapter.
 */
fun sendDoNotDistrubTime(startHour: Int, startMin: Int, endHour: Int, endMin: Int) {
    bleAdapterTwo.sendDoNotDistrubTime(startHour, startMin, endHour, endMin)

}

fun syncFirmwareVersion(): Boolean{
    return bleAdapterTwo.syncFirmwareVersion()
}
fun syncNewFirmwareVersion(): Boolean{
    return bleAdapterTwo.syncNewFirmwareVersion()
}
fun getFirmwareVersion(): String{
    return bleAdapterTwo.getFirmwareVersion()
}
fun getNewFirmwareVersion(): String{
    return bleAdapterTwo.getNewFirmwareVersion()
}


fun updateStart() {
    bleAdapterTwo.updateStart()
}

fun queryAllNewAlarm() {
    bleAdapterTwo.queryAllNewAlarm()
}

/**
 * All five alarm values are passed through without validation, in the order given.
 */
fun sendNewAlarm(alarmId: Int, hour: Int, minute: Int, repeatMode: Int, enable: Int) {
    bleAdapterTwo.sendNewAlarm(alarmId, hour, minute, repeatMode, enable)
}

fun deleteNewAlarm(alarmId: Int) {
    bleAdapterTwo.deleteNewAlarm(alarmId)

}

fun queryMetricSystem() {
    bleAdapterTwo.queryMetricSystem()
}


fun sendMetricSystem(mode: Int) {
    bleAdapterTwo.sendMetricSystem(mode)
}

fun queryDisplayTime() {
    bleAdapterTwo.queryDisplayTime()
}


fun sendDisplayTime(time: Int) {
    bleAdapterTwo.sendDisplayTime(time)
}

fun querySedentaryReminder(){
    bleAdapterTwo.querySedentaryReminder()
}

fun sendSedentaryReminder(mode: Int) {
    bleAdapterTwo.sendSedentaryReminder(mode)
}
fun querySedentaryReminderPeriod() {
    bleAdapterTwo.querySedentaryReminderPeriod()
}

fun sendSedentaryReminderPeriod(
        startHour: Int,
        endHour: Int,
        period: Int,
        steps: Int
) {
    bleAdapterTwo.sendSedentaryReminderPeriod(startHour, endHour, period, steps)
}

fun sendTodayWeather(city: String, temperature: Int){
    bleAdapterTwo.sendTodayWeather(city, temperature)
}
/**
 * The list is handed to the adapter as is, and its element format is decided there.
 */
fun sendFutureWeather(list: List<String>) {
    bleAdapterTwo.sendFutureWeather(list)
}

fun findDevice(){
    bleAdapterTwo.findDevice()
}
