/*
 * Robolectric tests for the uts-ble module's top-level functions, called the way the page calls
 * them. Before each test the connector and watch data are reset, a Realtek identity is set,
 * bleAdapter is rebuilt on a fresh host activity, and setUp() receives a UTSFunctions whose
 * callback fields record into page. Each test then calls the module functions and checks the
 * recorded callbacks and payloads, what reached BleWatch.data or BleWatch.streams, or the
 * activities started. Calls are answered and ended through CallShadow, and contact queries read
 * RoboCursors set with contacts().
 */
package uts.sdk.modules.utsBle

import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Settings
import com.bestmafen.baseble.scanner.AbsBleScanner
import com.bestmafen.baseble.scanner.BleDevice
import com.torvaren.uniapp.ble.plugin.impl.BleAdapter
import com.torvaren.uniapp.ble.plugin.impl.NotificationMonitor
import com.valrevia.androidblesdk3.activity.LauncherActivity
import com.valrevia.androidblesdk3.firmware.r.OtaTargetSelectorR
import com.valrevia.androidblesdk3.tools.getContactBytes
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleWatch
import com.valrevia.smable3.entity.*
import io.dcloud.uts.UTSJSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboCursor
import testsupport.CallShadow
import testsupport.Recorder
import testsupport.device
import testsupport.idle
import testsupport.notification
import testsupport.startHost
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CallShadow::class])
class UtsBleTest {
    private val mac = "D0:00:00:00:00:01"
    private val page = Recorder()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * startHost() must run before BleAdapter is built because the adapter takes its activity;
     * fill() must run before setUp() so every callback the module keeps is a recording one.
     */
    @Before
    fun startPage() {
        BleConnector.exit()
        BleCache.mDeviceInfo = null
        BleWatch.data.clear()
        BleWatch.identity = BleDeviceInfo(7, "Realtek", "1.0.0")
        bleAdapter = BleAdapter(startHost())
        setUp(page.fill(UTSFunctions()))
    }

    /**
     * connect() reports some callbacks through the main looper, so idle() runs them before the
     * assertions.
     */
    private fun connected() {
        connect(mac)
        idle()
    }

    /**
     * The lookup takes the latest call with that name and requires exactly one argument.
     */
    private fun payload(name: String) = page.args(name).single().toString()

    @Test
    fun scanReportsEachWatchFoundUntilStopped() {
        AbsBleScanner.nearby.clear()
        AbsBleScanner.nearby += BleDevice(device("D0:00:00:00:00:0A"), -55, null, "Watch A", 1)
        assertTrue(scan())
        assertTrue(isScanning())
        // The first onScan says scanning started; after stopScan the latest onScan says it
        // stopped.
        assertEquals("{scan=true}", page.calls.first { it.first == "onScan" }.second.single().toString())
        // The found device reports null as its name even though the scanner entry carries "Watch
        // A"; the other fields mirror the entry's address, RSSI -55 and type 1.
        assertEquals(
            mapOf("name" to null, "address" to "D0:00:00:00:00:0A", "rssi" to -55, "type" to 1),
            (page.args("onDeviceFound").single() as UTSJSONObject)["device"]
        )
        stopScan()
        assertFalse(isScanning())
        assertEquals("{scan=false}", payload("onScan"))

        // With Bluetooth off, scan() reports onBluetoothDisabled to the page.
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        scan()
        assertTrue("onBluetoothDisabled" in page.names())
    }

    @Test
    fun connectBindsAndOpensTheSessionThenDisConnectUnbinds() {
        assertFalse(isBound())
        connected()
        // Sync callbacks can be interleaved, so they are filtered out before checking the order
        // connecting, connected, session change.
        assertEquals(
            listOf("onDeviceConnecting", "onDeviceConnected", "onSessionStateChange"),
            page.names().filter { it != "onSyncData" }
        )
        assertEquals("{status=true}", payload("onSessionStateChange"))
        assertTrue(payload("onDeviceConnected").contains(mac))
        assertTrue(isBound())
        assertTrue(isAvailable())
        assertFalse(isConnecting())

        // disConnect reports the identity deletion at once, but the binding is dropped only after
        // two seconds on the main looper.
        disConnect()
        assertEquals("{status=true}", payload("onIdentityDelete"))
        assertTrue(isBound())
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertFalse(isBound())
        assertFalse(isAvailable())

        // release() must also stop any scan.
        release()
        assertFalse(isScanning())
    }

    @Test
    fun eachReadHandsTheWatchRecordsToItsCallback() {
        // One canned answer per readable key; the loop below checks that each answer's text shows
        // up in the matching callback.
        val records = mapOf<BleKey, Any>(
            BleKey.BLE_ADDRESS to "AA:BB", BleKey.TEMPERATURE to listOf(BleTemperature(1, 365)),
            BleKey.MATCH_RECORD to listOf(BleMatchRecord(2, 1)), BleKey.CALORIE_INTAKE to listOf(BleCalorieIntake(3, 500)),
            BleKey.PRESSURE to listOf(BlePressure(4, 30)), BleKey.GESTURE_WAKE to BleGestureWake(BleTimeRange(8, 0, 22, 0)),
            BleKey.FIRMWARE_VERSION to "1.0.0", BleKey.NO_DISTURB to BleNoDisturbSettings(1),
            BleKey.SLEEP_QUALITY to BleSleepQuality(100, 200, 300), BleKey.WORKOUT to listOf(BleWorkout(5, 6, 1)),
            BleKey.ACTIVITY to listOf(BleActivity(7, 800)), BleKey.BODY_STATUS to listOf(BleBodyStatus(8, 2)),
            BleKey.POWER to 88, BleKey.SLEEP to listOf(BleSleep(9, BleSleep.DEEP)), BleKey.WORKOUT2 to listOf(BleWorkout2(10, 11, 2)),
            BleKey.HRV to listOf(BleHrv(12, 40)), BleKey.HEART_RATE to listOf(BleHeartRate(13, 72)),
            BleKey.BLOOD_GLUCOSE to listOf(BleBloodGlucose(14, 5.6f)), BleKey.BLOOD_OXYGEN to listOf(BleBloodOxygen(15, 98)),
            BleKey.BLOOD_PRESSURE to listOf(BleBloodPressure(16, 120, 80)), BleKey.SLEEP_RAW to byteArrayOf(1, 2),
            BleKey.LOCATION to listOf(BleLocation(17, 30.0, 120.0)), BleKey.LOG_TEXT to listOf(BleLogText(18, "log")),
            BleKey.DEVICE_INFO2 to BleDeviceInfo2("Watch", "AA:BB"),
        )
        BleWatch.data.putAll(records)
        connected()
        val reads = listOf(
            ::readBleAddress, ::readTemperature, ::readMatchRecord, ::readCalorieIntake, ::readPressure, ::readGestureWake,
            ::readFirmwareVersion, ::readNoDisturb, ::readSleepQuality, ::readWorkout, ::readActivity, ::readBodyStatus,
            ::readPower, ::readSleep, ::readWorkout2, ::readBleHrv, ::readHeartRate, ::readBloodGlucose, ::readBloodOxygen,
            ::readBloodPressure, ::readSleepRaw, ::readLocation, ::readBleLogText, ::readDeviceInfo2,
        )
        // Every read must return true while the watch is connected.
        reads.forEach { assertTrue(it()) }
        for ((key, value) in records) {
            // The callback name is "onRead" plus the key name in Pascal case, for example
            // BLOOD_OXYGEN becomes onReadBloodOxygen, except HRV and LOG_TEXT, which use BleHrv
            // and BleLogText.
            val callback = "onRead" + mapOf(BleKey.HRV to "BleHrv", BleKey.LOG_TEXT to "BleLogText")
                .getOrElse(key) { key.name.split('_').joinToString("") { it.lowercase().replaceFirstChar(Char::uppercase) } }
            val ret = page.args(callback).single().toString()
            // A ByteBuffer's text gives only position, limit and capacity, so the two raw sleep
            // bytes are matched by the length of the wrapped buffer, not by their content.
            if (value is ByteArray) assertTrue(ret.contains(ByteBuffer.wrap(value).toString())) else assertTrue(callback, ret.contains(value.toString()))
        }
        // Connecting with data present must also report a sync of HEART_RATE with syncState 1.
        assertTrue(page.calls.filter { it.first == "onSyncData" }.any { it.second.single().toString() == "{syncState=1, bleKey=HEART_RATE}" })
    }

    @Test
    fun settingsFromTheInputClassesReachTheWatch() {
        connected()
        // startMinute is left unset, so the range converts to 8:00 to 22:30, matching expected.
        val range = UTSBleTimeRange().apply { startHour = 8; endHour = 22; endMinute = 30 }
        val expected = BleTimeRange(8, 0, 22, 30)
        setDrinkWaterSettings(UTSBleDrinkWaterSettings().apply { interval = 60; this.range = range; repeat = 31 })
        setHrMonitoringSettings(UTSBleHrMonitoringSettings().apply { interval = 10; this.range = range })
        setHrWarningSettings(UTSBleHrWarningSettings().apply { highSwitch = 1; highValue = 150; lowSwitch = 1; lowValue = 40 })
        setNoDisturbSettings(UTSBleNoDisturbSettings().apply { enable = 1; bleTimeRange1 = range; bleTimeRange2 = range; bleTimeRange3 = range })
        sendNotification(UTSBleNotification().apply { title = "Hi"; content = "there" })
        setRealTimeMeasurement(UTSBleRealTimeMeasurement().apply { BOSwitch = 1; HRSwitch = 1 })
        setSedentarinessSettings(UTSBleSedentarinessSettings().apply { interval = 45; this.range = range; repeat = 62 })
        setTemperatureDetecting(UTSBleTemperatureDetecting().apply { interval = 30; bleTimeRange = range })

        assertEquals(BleDrinkWaterSettings(expected, 60, 31), BleWatch.data[BleKey.DRINK_WATER])
        assertEquals(BleHrMonitoringSettings(expected, 10), BleWatch.data[BleKey.HR_MONITORING])
        assertEquals(BleHrWarningSettings(1, 150, 1, 40), BleWatch.data[BleKey.HR_WARNING])
        assertEquals(BleNoDisturbSettings(1, expected, expected, expected), BleWatch.data[BleKey.NO_DISTURB])
        assertEquals("there", (BleWatch.data[BleKey.NOTIFICATION] as BleNotification).mContent)
        // The field the input does not set is expected as 0 in the middle position.
        assertEquals(BleRealTimeMeasurement(1, 0, 1), BleWatch.data[BleKey.REAL_TIME_MEASUREMENT])
        assertEquals(BleSedentarinessSettings(expected, 45, 62), BleWatch.data[BleKey.SEDENTARINESS])
        assertEquals(BleTemperatureDetecting(expected, 30), BleWatch.data[BleKey.TEMPERATURE_DETECTING])
        readNoDisturb()
        // Reading back shows the first no-disturb range as it was sent.
        assertTrue(payload("onReadNoDisturb").contains("mBleTimeRange1=$expected"))
    }

    @Test
    fun notificationsAndCallsAreForwardedByTheAuthorFlags() {
        connected()
        val monitor = NotificationMonitor()
        // remove() takes the sent notification out of the data, so each call sees only what was
        // sent since the previous one, formatted as package:title:content, or null if nothing was
        // sent.
        val sent = { (BleWatch.data.remove(BleKey.NOTIFICATION) as BleNotification?)?.let { it.mPackage + ":" + it.mTitle + ":" + it.mContent } }
        val call = Intent("android.intent.action.PHONE_STATE").putExtra("incoming_number", "10086")
        monitor.onNotificationPosted(notification("com.tencent.mm", "Wang", "hi"))
        assertEquals("com.tencent.mm:Wang:hi", sent())
        app.sendBroadcast(call)
        idle()
        // An incoming call is sent as an mms notification whose title and content are both the
        // caller's number.
        assertEquals("com.android.mms:10086:10086", sent())

        // With these author flags, the expectations below are that the mms, QQ and mm packages are
        // forwarded and any other package is not.
        setMessageAuthor("1001101")
        for ((app, forwarded) in listOf("com.android.mms" to true, "com.tencent.mobileqq" to true, "com.tencent.mm" to true, "com.example" to false)) {
            monitor.onNotificationPosted(notification(app, "t", "c"))
            assertEquals(app, forwarded, sent() != null)
        }
        // With these flags, none of the three packages, a notification without text, or a call is
        // forwarded.
        setMessageAuthor("0110010")
        listOf("com.android.mms", "com.tencent.mobileqq", "com.tencent.mm").forEach { monitor.onNotificationPosted(notification(it, "t", "c")) }
        monitor.onNotificationPosted(notification("com.tencent.mm", "t", null))
        app.sendBroadcast(call)
        idle()
        assertNull(sent())

        // The listener counts as enabled only when the secure setting lists this package's
        // NotificationMonitor component.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        assertFalse(isNotificationListenerEnabled())
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/${NotificationMonitor::class.java.name}")
        assertTrue(isNotificationListenerEnabled())
        openNotificationListenSettings()
        // Opening the listener settings also sets classicConnected and starts the system
        // notification-listener settings screen.
        assertTrue(BleConnector.classicConnected)
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun theWatchAnswersOrHangsUpTheCall() {
        connected()
        CallShadow.answered = 0
        CallShadow.ended = 0
        // An answer from the watch calls acceptRingingCall and a refusal calls endCall, both
        // counted by CallShadow.
        BleWatch.incomingCallAnswered(true)
        assertEquals(1, CallShadow.answered)
        BleWatch.incomingCallAnswered(false)
        assertEquals(1, CallShadow.ended)
    }

    @Test
    fun deletesByIndexContactsTimeOtaAndTheNativeScreens() {
        BleWatch.data[BleKey.ALARM] = listOf(BleAlarm(11, 7), BleAlarm(12, 8))
        BleWatch.data[BleKey.SCHEDULE] = listOf(BleSchedule(21), BleSchedule(22))
        connected()
        bleAdapter.sendData(BleKey.ALARM, BleKeyFlag.READ)
        bleAdapter.sendData(BleKey.SCHEDULE, BleKeyFlag.READ)
        // Index 1 is the second alarm, so (11, 7) is left; index 0 is the first schedule, so 22 is
        // left.
        assertTrue(deleteAlarm(1))
        assertTrue(deleteSchedule(0))
        assertEquals(listOf(BleAlarm(11, 7)), BleWatch.data[BleKey.ALARM])
        assertEquals(listOf(BleSchedule(22)), BleWatch.data[BleKey.SCHEDULE])

        // Each contact occupies 40 bytes: the name at offset 0 and the digits at offset 24, with
        // spaces and dashes dropped, so "138-0013 8000" becomes 11 digits.
        contacts(arrayOf(arrayOf<Any>("1", "Zhang San")), arrayOf(arrayOf<Any>("138-0013 8000")))
        assertTrue(syncContact())
        assertEquals("Zhang San", String(BleWatch.streams[BleKey.CONTACT]!!, 0, 9))
        assertEquals("13800138000", String(BleWatch.streams[BleKey.CONTACT]!!, 24, 11))

        // Seconds are scaled to milliseconds: 1,700,000,000 × 1000.
        assertEquals(1_700_000_000_000L, toTimeMillis(1_700_000_000))

        // With the Realtek identity from setup, gotoOta opens the OTA target selector.
        assertTrue(gotoOta())
        assertEquals(OtaTargetSelectorR::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The launcher is started through the main looper, hence idle() before the check.
        openNativeScreens()
        idle()
        assertEquals(LauncherActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        BleWatch.findPhone(true)
        assertEquals("{start=true}", payload("onFindPhone"))
        BleWatch.powerSaveModeChanged(1)
        assertEquals("{state=1}", payload("onPowerSaveModeStateChange"))
        bleAdapter.sendData(BleKey.POWER_SAVE_MODE, BleKeyFlag.READ)
        assertEquals("{state=1}", payload("onPowerSaveModeState"))
    }

    @Test
    fun sendsAreRefusedWhileTheWatchIsNotAvailable() {
        BleWatch.data[BleKey.POWER] = 50
        // Without a connection every send returns false and nothing reaches the page, even with an
        // answer waiting in the data.
        assertFalse(readPower())
        assertFalse(deleteAlarm(0))
        assertFalse(gotoOta())
        assertFalse(syncContact())
        assertTrue(page.names().isEmpty())
    }

    @Test
    fun contactBytesAreFortyBytesEachWithNameAndPhoneCut() {
        // The 30-character name is cut to its first 24 bytes; "+86 138-0013 8000 1234" loses its
        // spaces and dashes, leaving 17 characters, which are cut to 16.
        contacts(arrayOf(arrayOf<Any>("2", "A Very Long Contact Name Indeed")), arrayOf(arrayOf<Any>("+86 138-0013 8000 1234")))
        val bytes = getContactBytes(app)
        assertEquals(40, bytes.size)
        assertEquals("A Very Long Contact Name", String(bytes, 0, 24))
        assertEquals("+861380013800012", String(bytes, 24, 16))

        // every cursor is closed: a contact without a number, and no contacts at all
        val (people, numbers) = contacts(arrayOf(arrayOf<Any>("3", "No Number")), arrayOf())
        // A contact without a phone number produces no bytes.
        assertEquals(0, getContactBytes(app).size)
        // Both cursors must be closed whether or not a contact was written, and also when there
        // are no contacts at all.
        assertTrue(people.isClosed && numbers.isClosed)
        val (nobody, _) = contacts(arrayOf(), arrayOf())
        getContactBytes(app)
        assertTrue(nobody.isClosed)
    }

    /**
     * Each call replaces the cursors that the shadow resolver returns for the contacts and phone
     * URIs, and returns them so a test can check that they were closed.
     */
    private fun contacts(people: Array<Array<Any>>, phones: Array<Array<Any>>): Pair<RoboCursor, RoboCursor> {
        val provider = shadowOf(app.contentResolver)
        val cursors = RoboCursor().apply {
            setColumnNames(listOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME))
            setResults(people)
        } to RoboCursor().apply {
            setColumnNames(listOf(ContactsContract.CommonDataKinds.Phone.NUMBER))
            setResults(phones)
        }
        provider.setCursor(ContactsContract.Contacts.CONTENT_URI, cursors.first)
        provider.setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cursors.second)
        return cursors
    }
}
