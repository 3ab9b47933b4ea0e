/*
 * Robolectric tests for firmware upgrades. FirmwareHelper.gotoOta picks a screen from the platform
 * the bound watch reports, and each upgrade screen is then driven end to end. A screen starts a
 * chooser with request code 1, pick() answers it with a file, and the test checks what arrives in
 * BleWatch.streams[OTA], the progress text, the button state, or the Nordic DFU service that gets
 * started. Upgrade libraries can report on their own threads, so settle() polls and drains the
 * main looper until the screen shows the expected state.
 */
package com.valrevia.androidblesdk3.firmware

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.torvaren.uniapp.ble.plugin.R
import com.valrevia.androidblesdk3.activity.KeyFlagListActivity
import com.valrevia.androidblesdk3.firmware.g.FirmwareUpgradeGActivity
import com.valrevia.androidblesdk3.firmware.j.FirmwareUpgradeJActivity
import com.valrevia.androidblesdk3.firmware.m.FirmwareUpgradeMActivity
import com.valrevia.androidblesdk3.firmware.m.State
import com.valrevia.androidblesdk3.firmware.n.DfuNotificationActivity
import com.valrevia.androidblesdk3.firmware.n.DfuService
import com.valrevia.androidblesdk3.firmware.n.FirmwareUpgradeNActivity
import com.valrevia.androidblesdk3.firmware.r.ExtraPackUpgradeRActivity
import com.valrevia.androidblesdk3.firmware.r.FirmwareUpgradeRActivity
import com.valrevia.androidblesdk3.firmware.r.OtaTargetSelectorR
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleWatch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.bindWatch
import testsupport.idle
import testsupport.startHost
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FirmwareUpgradeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the bare activity from startHost(); gotoOta is called from it.
     */
    private lateinit var host: Activity

    @Before
    fun before() {
        host = startHost()
        BleWatch.streams.clear()
        // Removing every queued launch makes opened() see only the activities this test starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** Waits for the upgrade library's own thread to report and the screen to take it. */
    private fun settle(done: () -> Boolean) {
        // The loop polls for at most 5000 ms, sleeping 10 ms and running the main looper each
        // round. A timeout does not fail here; the assertions that follow report it.
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) { Thread.sleep(10); idle() }
    }

    /**
     * Like NativeScreensTest's helper, each call removes one intent from the queue.
     */
    private fun opened() = shadowOf(app).nextStartedActivity?.component?.className

    /** gotoOta from the uts-ble side, with the command list's callback taking the watch's answer. */
    private fun otaOn(platform: String): String? {
        // Binding resets the connector and reports the given platform in the watch identity, which
        // decides the screen gotoOta opens.
        bindWatch("F0:00:00:00:00:01", platform)
        Robolectric.buildActivity(KeyFlagListActivity::class.java).setup()
        FirmwareHelper.gotoOta(host)
        // The result is null when gotoOta started no activity.
        return opened()
    }

    private fun pick(activity: Activity, bytes: ByteArray, name: String = "fw.bin") {
        val file = File(app.cacheDir, "picked/$name").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        val chooser = shadowOf(activity).nextStartedActivityForResult
        // Every upgrade screen asks for its file with request code 1; a different code fails here
        // before any result is delivered.
        assertEquals(1, chooser.requestCode)
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun eachPlatformOpensItsScreen() {
        // A Nordic watch opens the N screen and also leaves BleWatch in OTA mode.
        assertEquals(FirmwareUpgradeNActivity::class.java.name, otaOn("Nordic"))
        assertTrue(BleWatch.inOtaMode)
        assertEquals(FirmwareUpgradeGActivity::class.java.name, otaOn("Goodix"))
        assertEquals(FirmwareUpgradeMActivity::class.java.name, otaOn("MTK"))
        assertEquals(FirmwareUpgradeJActivity::class.java.name, otaOn("JL"))
        // An unknown platform opens no screen, so opened() returns null.
        assertNull(otaOn("Unknown"))
        assertEquals(OtaTargetSelectorR::class.java.name, otaOn("Realtek"))

        val selector = Robolectric.buildActivity(OtaTargetSelectorR::class.java).setup().get()
        // In the Realtek selector, row 0 opens the firmware screen and row 1 opens the extra-pack
        // screen.
        selector.listView.performItemClick(null, 0, 0)
        assertEquals(FirmwareUpgradeRActivity::class.java.name, opened())
        selector.listView.performItemClick(null, 1, 1)
        assertEquals(ExtraPackUpgradeRActivity::class.java.name, opened())
    }

    @Test
    fun extraPackUpgradeDisablesTheButtonUntilAnError() {
        bindWatch("F0:00:00:00:00:02")
        val screen = Robolectric.buildActivity(ExtraPackUpgradeRActivity::class.java).setup().get()
        val btn = screen.findViewById<Button>(R.id.btn)!!
        assertEquals("STATE_INIT_OK", screen.findViewById<TextView>(R.id.text_view)!!.text)
        // an app crashes when a thread throws: the error arrives on the library's thread
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        btn.performClick()
        // The button is disabled as soon as it is clicked and enabled again only when the library
        // reports its error.
        assertFalse(btn.isEnabled)
        settle { btn.isEnabled }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertTrue(btn.isEnabled)
        // Comparing against an empty list prints any collected exceptions if a library thread
        // threw.
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun realtekFirmwarePickedIsCopiedAndSentToTheWatch() {
        bindWatch("F0:00:00:00:00:03")
        val controller = Robolectric.buildActivity(FirmwareUpgradeRActivity::class.java).setup()
        val screen = controller.get()
        screen.findViewById<Button>(R.id.btn)!!.performClick()
        pick(screen, byteArrayOf(1, 2, 3, 4), "r5.bin")
        // The picked file is copied, under the same name, into the external app cache directory
        // before the upgrade starts.
        assertTrue(File(com.blankj.utilcode.util.PathUtils.getExternalAppCachePath() + "/r5.bin").exists())
        // Sending to the watch runs asynchronously, so the test waits until the screen finishes
        // itself once the stream is done.
        settle { screen.isFinishing }
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), BleWatch.streams[BleKey.OTA])
        assertTrue(screen.isFinishing)
    }

    @Test
    fun streamedUpgradesShowTheirProgress() {
        // A single MTK-bound watch serves all three stream screens; only the M screen's upgrade
        // state is checked.
        bindWatch("F0:00:00:00:00:04", "MTK")
        for (type in listOf(FirmwareUpgradeJActivity::class.java, FirmwareUpgradeGActivity::class.java, FirmwareUpgradeMActivity::class.java)) {
            val screen = Robolectric.buildActivity(type).setup().get()
            screen.findViewById<Button>(R.id.btn)!!.performClick()
            // 3000 bytes counting up and wrapping at the byte range, so order or truncation errors
            // show up in the array comparison.
            val image = ByteArray(3000) { it.toByte() }
            pick(screen, image)
            // remove() empties the slot, so the next screen's check cannot pass on the previous
            // screen's bytes.
            assertArrayEquals(image, BleWatch.streams.remove(BleKey.OTA))
            val text = screen.findViewById<TextView>(R.id.text_view)!!.text.toString()
            // The message shows the progress text when it fails.
            assertTrue(text, text.endsWith("100%"))
            assertTrue(screen.findViewById<Button>(R.id.btn)!!.isEnabled)
            if (screen is FirmwareUpgradeMActivity) assertEquals(State.UPGRADING, screen.state)
        }
    }

    @Test
    fun nordicUpgradeStartsTheDfuServiceForTheWatch() {
        bindWatch("F0:00:00:00:00:05", "Nordic")
        val screen = Robolectric.buildActivity(FirmwareUpgradeNActivity::class.java).setup().get()
        screen.findViewById<Button>(R.id.btn)!!.performClick()
        pick(screen, byteArrayOf(0x50, 0x4b), "fw.zip")
        val service = shadowOf(app).nextStartedService
        assertEquals(DfuService::class.java.name, service.component!!.className)
        // Some extra of the started service must equal the cached DFU address; the check does not
        // depend on the extra's key name.
        assertTrue(service.extras!!.keySet().any { service.extras!!.get(it) == BleCache.mDfuAddress })
        // The button stays disabled while the DFU service runs.
        assertFalse(screen.findViewById<Button>(R.id.btn)!!.isEnabled)

        // Opening the DFU notification activity brings the user back to the Nordic upgrade screen.
        Robolectric.buildActivity(DfuNotificationActivity::class.java).setup()
        assertEquals(FirmwareUpgradeNActivity::class.java.name, opened())
    }
}
