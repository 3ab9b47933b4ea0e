import android.content.Intent
import android.widget.TextView
import com.bestmafen.baseble.scanner.AbsBleScanner
import com.bestmafen.baseble.scanner.BleDevice
import com.caltenex.ble.CRPWatch
import com.caltenex.ble.conn.bean.CRPHistoryHeartRateInfo
import com.caltenex.ble.conn.bean.CRPStepInfo
import com.caltenex.ble.conn.type.CRPHistoryDay
import com.caltenex.ble.scan.bean.CRPScanDevice
import com.taobao.weex.WXSDKInstance
import com.taobao.weex.ui.action.BasicComponentData
import com.torvaren.uniapp.ble.plugin.impl.NotificationMonitor
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleWatch
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.entity.BleHeartRate
import com.valrevia.smable3.entity.BleSleep
import io.dcloud.common.DHInterface.HostWebview
import io.dcloud.feature.weex.WeexInstanceMgr
import io.dcloud.feature.weex_ad.DCWXAd
import io.dcloud.sdk.core.v3.feed.DCFeedAOL
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.Recorder
import testsupport.device
import testsupport.idle
import testsupport.notification
import testsupport.startHost
import uts.sdk.modules.utsBle.*
import uts.sdk.modules.utsBleB.UTSFunctionsTwo
import java.util.Date
import uts.sdk.modules.utsBleB.connect as connectB
import uts.sdk.modules.utsBleB.init as initB
import uts.sdk.modules.utsBleB.queryAllNewAlarm as queryAllNewAlarmB
import uts.sdk.modules.utsBleB.queryTimeSystem as queryTimeSystemB
import uts.sdk.modules.utsBleB.readActivity as readActivityB
import uts.sdk.modules.utsBleB.readHeartRate as readHeartRateB
import uts.sdk.modules.utsBleB.scan as scanB
import uts.sdk.modules.utsBleB.sendFutureWeather as sendFutureWeatherB
import uts.sdk.modules.utsBleB.sendNewAlarm as sendNewAlarmB
import uts.sdk.modules.utsBleB.sendTimeSystem as sendTimeSystemB
import uts.sdk.modules.utsBleB.setUp as setUpB
import uts.sdk.modules.utsBleB.syncFirmwareVersion as syncFirmwareVersionB
import uts.sdk.modules.utsBleB.syncNewFirmwareVersion as syncNewFirmwareVersionB
import uts.sdk.modules.utsBleB.updateStart as updateStartB

/**
 * The uni-app host's part, as a page script would run it: `mvn -q test -Dtest=HostExample`.
 * It puts a few watch records on the in-memory watches, calls the plug-in functions and prints
 * what each callback receives.
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    private val page = Recorder()

    private fun step(name: String, action: () -> Unit) {
        val before = page.calls.size
        action()
        idle()
        println("> $name")
        page.calls.drop(before).forEach { (callback, args) -> println("    $callback ${args.joinToString()}") }
    }

    @Test
    fun run() {
        startHost()
        println("== uts-ble-b")
        CRPWatch.nearby += listOf(CRPScanDevice(device("C0:00:00:00:00:02"), -70), CRPScanDevice(device("C0:00:00:00:00:01"), -50))
        CRPWatch.heartRates += CRPHistoryHeartRateInfo(Date(0), 72)
        CRPWatch.steps[CRPHistoryDay.TODAY] = CRPStepInfo(6000, 4100, 230)
        CRPWatch.firmwareVersion = "2.0.1"
        CRPWatch.newFirmwareVersion = "2.1.0"
        val functions = page.fill(UTSFunctionsTwo())
        step("setUp") { setUpB(functions) }
        step("scan") { scanB(functions) }
        println("    found ${uts.sdk.modules.utsBleB.bleAdapterTwo.devicelist.map { it.device.address to it.rssi }}")
        step("connect") { connectB("C0:00:00:00:00:01") }
        step("init") { initB() }
        step("readHeartRate") { readHeartRateB() }
        step("readActivity") { readActivityB() }
        step("sendTimeSystem(1), queryTimeSystem") { sendTimeSystemB(1); queryTimeSystemB() }
        step("sendNewAlarm, queryAllNewAlarm") { sendNewAlarmB(1, 7, 30, 0, 1); queryAllNewAlarmB() }
        step("sendFutureWeather, the watch asks for weather") { sendFutureWeatherB(listOf("3/28/19")); CRPWatch.askForWeather() }
        println("    the watch keeps ${CRPWatch.futureWeather}")
        step("syncFirmwareVersion, syncNewFirmwareVersion, updateStart") {
            syncFirmwareVersionB(); syncNewFirmwareVersionB(); updateStartB()
        }

        println("== uts-ble")
        BleWatch.identity = BleDeviceInfo(1, "Realtek", "1.0.0")
        BleWatch.data[BleKey.POWER] = 86
        BleWatch.data[BleKey.FIRMWARE_VERSION] = "1.0.0"
        BleWatch.data[BleKey.HEART_RATE] = listOf(BleHeartRate(1_700_000_000, 75))
        BleWatch.data[BleKey.SLEEP] = listOf(BleSleep(1_700_000_000, BleSleep.DEEP))
        val watch = device("D0:00:00:00:00:01").also { org.robolectric.Shadows.shadowOf(it).setName("Watch") }
        AbsBleScanner.nearby += BleDevice(watch, -48, null, "Watch", 0)
        step("setUp") { setUp(page.fill(UTSFunctions())) }
        step("scan, stopScan") { scan(); stopScan() }
        step("connect") { connect("D0:00:00:00:00:01") }
        val reads = listOf(
            ::readBleAddress, ::readTemperature, ::readMatchRecord, ::readCalorieIntake, ::readPressure, ::readGestureWake,
            ::readFirmwareVersion, ::readNoDisturb, ::readSleepQuality, ::readWorkout, ::readActivity, ::readBodyStatus,
            ::readPower, ::readSleep, ::readWorkout2, ::readBleHrv, ::readHeartRate, ::readBloodGlucose, ::readBloodOxygen,
            ::readBloodPressure, ::readSleepRaw, ::readLocation, ::readBleLogText, ::readDeviceInfo2,
        )
        reads.forEach { read -> step(read.name) { read() } }
        val range = UTSBleTimeRange().apply { startHour = 22; endHour = 7 }
        step("each setting, then readNoDisturb") {
            setDrinkWaterSettings(UTSBleDrinkWaterSettings().apply { interval = 60; this.range = range })
            setHrMonitoringSettings(UTSBleHrMonitoringSettings().apply { interval = 10; this.range = range })
            setHrWarningSettings(UTSBleHrWarningSettings().apply { highSwitch = 1; highValue = 150 })
            setNoDisturbSettings(UTSBleNoDisturbSettings().apply { enable = 1; bleTimeRange1 = range; bleTimeRange2 = range; bleTimeRange3 = range })
            sendNotification(UTSBleNotification().apply { title = "Hello"; content = "from the page" })
            setRealTimeMeasurement(UTSBleRealTimeMeasurement().apply { HRSwitch = 1 })
            setSedentarinessSettings(UTSBleSedentarinessSettings().apply { interval = 45; this.range = range })
            setTemperatureDetecting(UTSBleTemperatureDetecting().apply { interval = 30; bleTimeRange = range })
            readNoDisturb()
        }
        step("a WeChat notification") { NotificationMonitor().onNotificationPosted(notification("com.tencent.mm", "Wang", "see you")) }
        println("    the watch keeps ${BleWatch.data[BleKey.NOTIFICATION]}")
        step("an incoming call") {
            RuntimeEnvironment.getApplication().sendBroadcast(Intent("android.intent.action.PHONE_STATE").putExtra("incoming_number", "10086"))
        }
        println("    the watch keeps ${BleWatch.data[BleKey.NOTIFICATION]}")
        step("disConnect") { disConnect() }

        println("== ad component")
        val context = RuntimeEnvironment.getApplication()
        val instance = WXSDKInstance(context)
        val ad = DCFeedAOL(TextView(context).apply { text = "feed ad" })
        WeexInstanceMgr.self().webviews[instance] = HostWebview().apply { feedAds["ad-1"] = ad }
        val component = DCWXAd(instance, null, BasicComponentData("ad-ref", "ad", null))
        component.setProperty("data", """{"__id":"ad-1"}""")
        component.addEvent("dislike")
        val view = component.createView()
        println("> bound: ${(view.getChildAt(0) as TextView).text}")
        view.measure(300, 120 or android.view.View.MeasureSpec.EXACTLY)
        view.layout(0, 0, 300, 120)
        component.getContentBoxMeasurement()!!.measure(300f, 0f, 1, 0)
        println("> measured height: ${component.getContentBoxMeasurement()!!.getMeasureHeight()}")
        ad.dislike("not interested")
        println("> events: ${instance.firedEvents}")
    }
}
