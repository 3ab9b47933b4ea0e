/*
 * Robolectric tests that drive the plugin's top-level functions and its BleAdapterTwo against
 * CRPWatch, an in-memory watch, and check both what reaches the watch and what the page receives.
 * Each test builds a fresh BleAdapterTwo on a started host and passes setUp a UTSFunctionsTwo
 * filled by a Recorder, so every page callback is recorded by name and arguments. CRPWatch is a
 * single object that is not reset between tests, so each test clears or sets the fields it asserts
 * on before acting. Most tests first connect to one address and drain the main looper, because the
 * connection finishes in posted tasks.
 */
package uts.sdk.modules.utsBleB

import android.content.Intent
import android.provider.Settings
import com.caltenex.ble.CRPWatch
import com.caltenex.ble.conn.bean.CRPAlarmInfo
import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo
import com.caltenex.ble.conn.bean.CRPHistoryBloodOxygenInfo
import com.caltenex.ble.conn.bean.CRPHistoryBloodPressureInfo
import com.caltenex.ble.conn.bean.CRPHistoryHeartRateInfo
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo
import com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo
import com.caltenex.ble.conn.bean.CRPSleepInfo
import com.caltenex.ble.conn.bean.CRPStepInfo
import com.caltenex.ble.conn.bond.CRPBtBluetoothBondManager
import com.caltenex.ble.conn.type.CRPHistoryDay
import com.caltenex.ble.conn.type.CRPVibrationStrength
import com.caltenex.ble.scan.bean.CRPScanDevice
import com.soltemex.uniapp.ble.plugin.impl.BleAdapterTwo
import com.soltemex.uniapp.ble.plugin.impl.NotificationMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Recorder
import testsupport.device
import testsupport.idle
import testsupport.notification
import testsupport.startHost
import java.util.Date

/**
 * Robolectric supplies the main Looper, Settings.Secure and activity shadows that these calls and
 * assertions rely on.
 */
@RunWith(RobolectricTestRunner::class)
class UtsBleBTest {
    /**
     * The one watch address the tests connect to, bind and disconnect; it is also the value
     * expected in the bonded set.
     */
    private val mac = "C0:00:00:00:00:01"
    /**
     * Records page callbacks: names() lists call names in order, and args(name) gives the
     * arguments of the latest call of that name, so the connect test sees [true] and later [false]
     * for onDeviceConnecting.
     */
    private val page = Recorder()

    /**
     * A new adapter and page are installed before each test, so callbacks from an earlier test are
     * not in this page's record.
     */
    @Before
    fun startPage() {
        bleAdapterTwo = BleAdapterTwo(startHost())
        setUp(page.fill(UTSFunctionsTwo()))
    }

    /**
     * Waits for idle after connect, because the connection only reaches its connected state after
     * the queued main-looper tasks have run.
     */
    private fun connected() {
        connect(mac)
        idle()
    }

    /**
     * The adapter's device list sorts by address and keeps entries across scans, with a repeated
     * address replacing its old entry. After the first scan the list is A(-70), B(-60). A second
     * scan that finds only A at -40 gives A(-40), B(-60).
     */
    @Test
    fun scanCollectsFoundWatchesSortedAndReplacesARepeat() {
        // nearby is shared, so it is emptied before each scan to control exactly which watches are
        // found.
        CRPWatch.nearby.clear()
        CRPWatch.nearby += listOf(CRPScanDevice(device("C0:00:00:00:00:0B"), -60), CRPScanDevice(device("C0:00:00:00:00:0A"), -70))
        scan(page.fill(UTSFunctionsTwo()))
        assertEquals(listOf("C0:00:00:00:00:0A", "C0:00:00:00:00:0B"), bleAdapterTwo.devicelist.map { it.device.address })

        CRPWatch.nearby.clear()
        CRPWatch.nearby += CRPScanDevice(device("C0:00:00:00:00:0A"), -40)
        scan(page.fill(UTSFunctionsTwo()))
        assertEquals(listOf(-40, -60), bleAdapterTwo.devicelist.map { it.rssi })
    }

    /**
     * connect only posts work, so nothing is connecting until one main-looper task runs. Draining
     * the rest brings the watch to available and bound. disConnect takes effect at once, without
     * idling.
     */
    @Test
    fun connectReportsEachStateAndDisconnectUnbinds() {
        connect(mac)
        assertFalse(isConnecting())
        // runOneTask runs only the first queued task, which stops the connection between
        // connecting and connected.
        shadowOf(android.os.Looper.getMainLooper()).runOneTask()
        assertTrue(isConnecting())
        assertFalse(isAvailable())
        idle()
        assertTrue(isAvailable())
        assertTrue(isBound())
        assertEquals(listOf("onDeviceConnecting", "onDeviceConnected"), page.names())
        assertEquals(listOf(true), page.args("onDeviceConnecting"))

        disConnect(mac)
        assertFalse(isAvailable())
        assertFalse(isBound())
        assertEquals(listOf(false), page.args("onDeviceConnecting"))
    }

    /**
     * init turns the other-message state on and sends exactly one message, of type 3; single()
     * fails on zero or several. syncBleZone sends 0 as the device version, and syncLanguage sends
     * 1.
     */
    @Test
    fun initAndSyncsReachTheWatch() {
        connected()
        CRPWatch.messages.clear()
        assertTrue(init())
        assertTrue(CRPWatch.otherMessage)
        assertEquals(3, CRPWatch.messages.single().type)
        // Both fields are reset first, so a change proves the sync call reached the watch: the
        // time must become a positive clock value, and 9 must become 0.
        CRPWatch.time = 0
        assertTrue(syncBleTime())
        assertTrue(CRPWatch.time > 0)
        CRPWatch.deviceVersion = 9
        assertTrue(syncBleZone())
        assertEquals(0, CRPWatch.deviceVersion)
        assertTrue(syncLanguage())
        assertEquals(1, CRPWatch.language)
    }

    /**
     * The records are placed on the watch before connecting, and each read hands them to the page
     * unchanged. Step and sleep callbacks carry the day and then the record.
     */
    @Test
    fun historyReadsHandTheWatchRecordsToThePage() {
        val heartRates = listOf(CRPHistoryHeartRateInfo(Date(1), 72))
        val pressures = listOf(CRPHistoryBloodPressureInfo(Date(2), 120, 80))
        val oxygens = listOf(CRPHistoryBloodOxygenInfo(Date(3), 98))
        CRPWatch.heartRates.apply { clear(); addAll(heartRates) }
        CRPWatch.bloodPressures.apply { clear(); addAll(pressures) }
        CRPWatch.bloodOxygens.apply { clear(); addAll(oxygens) }
        CRPWatch.steps[CRPHistoryDay.TODAY] = CRPStepInfo(5000, 3200, 180)
        CRPWatch.sleeps[CRPHistoryDay.TODAY] = CRPSleepInfo(420, 120, 300)
        connected()

        readHeartRate()
        readBloodPressure()
        readBloodOxygen()
        readActivity()
        readSleep()
        // This calls the blood-oxygen listener directly, showing that connecting registered a
        // listener that forwards readings to onBloodOxygen.
        CRPWatch.measureBloodOxygen(97)

        assertEquals(listOf(heartRates), page.args("onHistoryHeartRate"))
        assertEquals(listOf(pressures), page.args("onHistoryBloodPressure"))
        assertEquals(listOf(oxygens), page.args("onHistoryBloodOxygen"))
        assertEquals(listOf(CRPHistoryDay.TODAY, CRPStepInfo(5000, 3200, 180)), page.args("onHistoryStepChange"))
        assertEquals(listOf(CRPHistoryDay.TODAY, CRPSleepInfo(420, 120, 300)), page.args("onHistorySleepChange"))
        assertEquals(listOf(97), page.args("onBloodOxygen"))
    }

    /**
     * A forwarded notification becomes one watch message whose text is the title, a newline and
     * then the text. The com.tencent.mm notification with null text adds no message. Between
     * closeMessageAuthorfour and openMessageAuthorfour, com.tencent.mobileqq notifications are
     * dropped.
     */
    @Test
    fun notificationsAreForwardedByTheirAppsFlag() {
        connected()
        CRPWatch.messages.clear()
        val monitor = NotificationMonitor()
        monitor.onNotificationPosted(notification("com.tencent.mobileqq", "Li", "hi"))
        monitor.onNotificationPosted(notification("com.tencent.mm", "Wang", null))
        closeMessageAuthorfour()
        monitor.onNotificationPosted(notification("com.tencent.mobileqq", "Li", "again"))
        openMessageAuthorfour()
        monitor.onNotificationPosted(notification("com.tencent.mobileqq", "Li", "back"))
        assertEquals(listOf("Li\nhi", "Li\nback"), CRPWatch.messages.map { it.message })

        val app = RuntimeEnvironment.getApplication()
        // The listener counts as enabled only when the secure setting holds this package and the
        // NotificationMonitor class name, joined by a slash. An empty setting gives false.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        assertFalse(isNotificationListenerEnabled())
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/${NotificationMonitor::class.java.name}")
        assertTrue(isNotificationListenerEnabled())
        openNotificationListenSettings()
        // Opening the settings starts an activity, which the application shadow records with the
        // notification-listener settings action.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    /**
     * Each send is followed by its query, so every page callback reports what the watch kept from
     * the send.
     */
    @Test
    fun settingsAreSentAndQueried() {
        connected()
        sendTimeSystem(0)
        queryTimeSystem()
        sendDoNotDistrubTime(22, 0, 7, 30)
        queryDoNotDistrubTime()
        sendQuickView(1)
        queryQuickView()
        sendMetricSystem(1)
        queryMetricSystem()
        sendDisplayTime(5)
        queryDisplayTime()
        sendSedentaryReminder(1)
        querySedentaryReminder()
        sendSedentaryReminderPeriod(9, 18, 60, 100)
        querySedentaryReminderPeriod()

        assertEquals(listOf(0), page.args("onTimeSystem"))
        // The leading 1 is the period type that the connection passes with the do-not-disturb
        // period.
        assertEquals(listOf(1, CRPPeriodTimeInfo(22, 0, 7, 30)), page.args("onPeriodTime"))
        // sendQuickView(1) is reported back as true.
        assertEquals(listOf(true), page.args("onQuickView"))
        assertEquals(listOf(1), page.args("onMetricSystem"))
        assertEquals(listOf(5), page.args("onDisplayTime"))
        assertEquals(listOf(true), page.args("onSedentaryReminder"))
        assertEquals(listOf(CRPSedentaryReminderPeriodInfo(9, 18, 60, 100)), page.args("onSedentaryReminderPeriod"))
    }

    /**
     * Alarms are kept by id in a sorted map, so the list comes back in id order and deleting id 1
     * leaves only id 2. The last send argument maps 1 to true and 0 to false.
     */
    @Test
    fun alarmsAreKeptByIdQueriedAndDeleted() {
        connected()
        CRPWatch.alarms.clear()
        sendNewAlarm(1, 7, 30, 0, 1)
        sendNewAlarm(2, 8, 0, 127, 0)
        queryAllNewAlarm()
        assertEquals(listOf(listOf(CRPAlarmInfo(1, 7, 30, 0, true), CRPAlarmInfo(2, 8, 0, 127, false))), page.args("onNewAlarmList"))
        deleteNewAlarm(1)
        queryAllNewAlarm()
        assertEquals(listOf(listOf(CRPAlarmInfo(2, 8, 0, 127, false))), page.args("onNewAlarmList"))
    }

    /**
     * Each future date string "a/b/c" becomes FutureBean(a, c, b): "3/28/19" gives (3, 19, 28).
     */
    @Test
    fun weatherIsSentAndTheWatchAsksForIt() {
        connected()
        sendTodayWeather("Hangzhou", 25)
        sendFutureWeather(listOf("3/28/19", "1/30/21"))
        assertEquals("Hangzhou", CRPWatch.todayWeather!!.city)
        assertEquals(25, CRPWatch.todayWeather!!.temp)
        assertEquals(
            listOf(CRPFutureWeatherInfo.FutureBean(3, 19, 28), CRPFutureWeatherInfo.FutureBean(1, 21, 30)),
            CRPWatch.futureWeather!!.future
        )
        // The watch asking for weather reaches the page as onUpdateWeather.
        CRPWatch.askForWeather()
        assertTrue("onUpdateWeather" in page.names())

        // A date with only two parts fails when the third part is read, and a non-numeric part
        // fails to parse. Neither failed call replaces the stored two-day forecast.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { sendFutureWeather(listOf("2/30")) }
        assertThrows(NumberFormatException::class.java) { sendFutureWeather(listOf("sun/30/20")) }
        assertEquals(2, CRPWatch.futureWeather!!.future.size)
    }

    /**
     * findDevice makes the watch ring, and the watch's start and stop of find-phone arrive at the
     * page in that order as the two latest callbacks.
     */
    @Test
    fun findDeviceRingsTheWatchAndTheWatchFindsThePhone() {
        connected()
        CRPWatch.ringing = false
        findDevice()
        assertTrue(CRPWatch.ringing)
        CRPWatch.findPhone(true)
        CRPWatch.findPhone(false)
        assertEquals(listOf("onFindPhone", "onFindPhoneComplete"), page.names().takeLast(2))
    }

    /**
     * The installed version is 1.0 and the offered version is 1.1, so the new-version check
     * reports 1.1. The upgrade reports progress 100 with 1f and leaves the watch on 1.1. After
     * re-syncing, getNewFirmwareVersion still gives 1.1.
     */
    @Test
    fun firmwareVersionsAreCheckedAndTheUpgradeReportsItsProgress() {
        CRPWatch.firmwareVersion = "1.0"
        CRPWatch.newFirmwareVersion = "1.1"
        connected()
        assertTrue(syncFirmwareVersion())
        assertEquals("1.0", getFirmwareVersion())
        assertTrue(syncNewFirmwareVersion())
        assertEquals("1.1", getNewFirmwareVersion())

        updateStart()
        assertEquals(listOf(100, 1f), page.args("onUpgradeProgressChanged"))
        assertEquals("1.1", CRPWatch.firmwareVersion)
        syncFirmwareVersion()
        syncNewFirmwareVersion()
        assertEquals("1.1", getNewFirmwareVersion())
    }

    /**
     * These adapter methods are called directly, without a top-level wrapper. Each assertion
     * checks the watch field that the call sets.
     */
    @Test
    fun otherPublicCallsReachTheWatch() {
        connected()
        val adapter = bleAdapterTwo
        val bonds = CRPBtBluetoothBondManager.getInstance().bonded
        bonds.clear()
        assertTrue(adapter.bind())
        // Bonding the connected address puts exactly that address in the bond manager's bonded
        // set, which was cleared above.
        adapter.oldBleBond(mac)
        assertEquals(setOf(mac), bonds)
        adapter.sendPhysiologcalPeriod()
        adapter.queryPhysiologcalPeriod()
        // Sending the physiological period and then querying it leaves 1 in the watch's
        // physiologcalPeriod field.
        assertEquals(1, CRPWatch.physiologcalPeriod.physiologcalPeriod)
        adapter.sendVibrationStrength(2)
        assertEquals(CRPVibrationStrength.STRONG, CRPWatch.vibrationStrength)
        CRPWatch.btAddress = "11:22:33:44:55:66"
        adapter.queryBtAddress()
        assertEquals(listOf("11:22:33:44:55:66"), page.args("onAddress"))
        adapter.startFindPhone()
        assertTrue(CRPWatch.findingPhone)
        adapter.stopFindPhone()
        assertFalse(CRPWatch.findingPhone)
        CRPWatch.measuringBloodPressure = false
        adapter.pressureTest()
        assertTrue(CRPWatch.measuringBloodPressure)
        sendNewAlarm(3, 6, 0, 0, 1)
        adapter.deleteAllNewAlarm()
        assertTrue(CRPWatch.alarms.isEmpty())
        adapter.sendDeviceLanguage(2)
        assertEquals(2, CRPWatch.language)
        // An all-false array of seven flags turns off every app, so the com.android.mms
        // notification below adds no message.
        adapter.initMessageAuthor(BooleanArray(7))
        CRPWatch.messages.clear()
        adapter.sendMessage(notification("com.android.mms", "a", "b"))
        assertTrue(CRPWatch.messages.isEmpty())
        // stopScan is only checked to return without throwing.
        adapter.stopScan()
    }

    /**
     * Message type follows the source package: com.tencent.mobileqq is 3 and com.tencent.mm is 2.
     * The dialer, in-call and contacts apps are 0, com.android.mms is 1, and an unknown package
     * sends nothing, so seven apps give six messages.
     */
    @Test
    fun sendMessageTypeFollowsTheSourceApp() {
        connected()
        CRPWatch.messages.clear()
        for (app in listOf("com.tencent.mobileqq", "com.tencent.mm", "com.android.dialer", "com.android.incallui", "com.android.contacts", "com.android.mms", "com.example.other")) {
            bleAdapterTwo.sendMessage(notification(app, "t", "x"))
        }
        assertEquals(listOf(3, 2, 0, 0, 0, 1), CRPWatch.messages.map { it.type })
        // Together these three close calls stop the dialer, mms and com.tencent.mm messages below,
        // so the count stays at six.
        closeMessageAuthorseven()
        closeMessageAuthorone()
        closeMessageAuthorfive()
        bleAdapterTwo.sendMessage(notification("com.android.dialer", "t", "x"))
        bleAdapterTwo.sendMessage(notification("com.android.mms", "t", "x"))
        bleAdapterTwo.sendMessage(notification("com.tencent.mm", "t", "x"))
        assertEquals(6, CRPWatch.messages.size)
    }

    @Test
    fun settingValuesAreMapped() {
        connected()
        // Vibration strength maps 0 to LOW, 1 to MEDIUM and 2 to STRONG, and the out-of-range 7
        // falls back to LOW.
        val strengths = listOf(0, 1, 2, 7).map { bleAdapterTwo.sendVibrationStrength(it); CRPWatch.vibrationStrength }
        assertEquals(listOf(CRPVibrationStrength.LOW, CRPVibrationStrength.MEDIUM, CRPVibrationStrength.STRONG, CRPVibrationStrength.LOW), strengths)
        // Only 1 gives metric 1, so 2 behaves like 0. For the time system, 5 gives 1, as 1 does.
        assertEquals(listOf(1, 0, 0), listOf(1, 0, 2).map { sendMetricSystem(it); CRPWatch.metricSystem })
        assertEquals(listOf(0, 1, 1), listOf(0, 1, 5).map { sendTimeSystem(it); CRPWatch.timeSystem })
        // Quick view and the sedentary reminder are turned on only by 1, so 0 and 2 both give
        // false.
        assertEquals(listOf(true, false, false), listOf(1, 0, 2).map { sendQuickView(it); CRPWatch.quickView })
        assertEquals(listOf(true, false, false), listOf(1, 0, 2).map { sendSedentaryReminder(it); CRPWatch.sedentaryReminder })
    }
}
