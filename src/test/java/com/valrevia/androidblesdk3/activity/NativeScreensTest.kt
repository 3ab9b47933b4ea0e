/*
 * Robolectric tests for the native demo screens: the launcher, which lists nearby watches and
 * binds the tapped one, and the command list, which sends commands and shows the replies. Values
 * put into BleWatch.data before a send come back as the watch's answer. Watch-side events such as
 * camera state, file chunks, watch-face changes, love taps and unbinding are triggered through
 * BleWatch, and the tests check the screen fields, files, toasts and started activities they
 * produce. Every test begins from startHost() and an empty BleWatch.data, and most bind a watch
 * with commandList() before building the command screen.
 */
package com.valrevia.androidblesdk3.activity

import android.content.Intent
import android.widget.ListView
import com.bestmafen.baseble.scanner.AbsBleScanner
import com.bestmafen.baseble.scanner.BleDevice
import com.blankj.utilcode.util.PathUtils
import com.torvaren.uniapp.ble.plugin.R
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleWatch
import com.valrevia.smable3.entity.BleDeviceFile
import com.valrevia.smable3.entity.BleLoveTap
import com.valrevia.smable3.entity.BleSleep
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
import org.robolectric.android.controller.ActivityController
import testsupport.bindWatch
import testsupport.device
import testsupport.idle
import testsupport.lastToast
import testsupport.startHost
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NativeScreensTest {
    private val mac = "E0:00:00:00:00:01"
    private val app = RuntimeEnvironment.getApplication()

    /**
     * startHost() has to run first: it grants the manifest permissions, turns Bluetooth on and
     * points utilcodex at this test's Application. Clearing BleWatch.data stops one test's canned
     * answers from leaking into the next.
     */
    @Before
    fun before() {
        startHost()
        BleWatch.data.clear()
    }

    /**
     * Each call removes one intent from the application's started-activity queue, so two calls in
     * a row report two different launches; the result is null once the queue is empty.
     */
    private fun nextActivity() = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * The watch is bound before the screen is built, so the command list starts against a bound
     * connector.
     */
    private fun commandList(): ActivityController<KeyFlagListActivity> {
        bindWatch(mac)
        return Robolectric.buildActivity(KeyFlagListActivity::class.java).setup()
    }

    @Test
    fun launcherScansBindsTheTappedWatchAndOpensTheCommands() {
        // Exiting the connector and dropping the cached device info leaves the launcher unbound,
        // so it shows the scan list instead of forwarding straight on.
        BleConnector.exit()
        BleCache.mDeviceInfo = null
        AbsBleScanner.nearby.clear()
        // One nearby device with RSSI -61 and the name "Watch E" gives exactly one row, and the
        // assertions below read that name and RSSI back from the row views.
        AbsBleScanner.nearby += BleDevice(device(mac), -61, null, "Watch E", 0)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val list = launcher.findViewById<ListView>(R.id.list_view)!!
        assertEquals(1, list.adapter.count)
        val row = list.adapter.getView(0, null, list)
        assertEquals("Watch E", row.findViewById<android.widget.TextView>(R.id.tv_name)!!.text)
        assertEquals("-61", row.findViewById<android.widget.TextView>(R.id.tv_rssi)!!.text)

        // Tapping the row binds that watch, starts the command list and finishes the launcher.
        list.performItemClick(row, 0, 0)
        assertTrue(BleConnector.isBound())
        assertEquals(KeyFlagListActivity::class.java.name, nextActivity())
        assertTrue(launcher.isFinishing)

        // Once a watch is bound, a new launcher has no list view and forwards to the command list
        // at once.
        val again = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertNull(again.findViewById<ListView>(R.id.list_view))
        assertEquals(KeyFlagListActivity::class.java.name, nextActivity())
    }

    @Test
    fun aTappedCommandReachesTheWatchAndItsReplyIsShown() {
        val screen = commandList().get()
        val list = screen.findViewById<ListView>(R.id.list_view)!!
        // Each adapter item prints as "KEY FLAG", for example "POWER READ", so the tests find a
        // row's position by its label.
        val labels = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        list.performItemClick(null, labels.indexOf("TEMPERATURE_DETECTING UPDATE"), 0)
        assertTrue(BleWatch.data.containsKey(BleKey.TEMPERATURE_DETECTING))
        // The watch's reply is shown as a toast; lastToast() idles the main looper before reading
        // it.
        assertEquals("onCommandReply TEMPERATURE_DETECTING UPDATE -> true", lastToast())

        // The preset 64 is what the watch answers to the POWER read, so the toast reads
        // "onReadPower 64".
        BleWatch.data[BleKey.POWER] = 64
        list.performItemClick(null, labels.indexOf("POWER READ"), 0)
        assertEquals("onReadPower 64", lastToast())
    }

    @Test
    fun cameraStateFollowsTheWatch() {
        val screen = commandList().get()
        // Camera states 1 and 2 both count as entered, a refused response (false, 0) leaves the
        // flag unchanged, state 0 clears it, and an accepted response (true, 1) sets it again.
        BleWatch.cameraStateChanged(1)
        assertTrue(screen.mCameraEntered)
        BleWatch.cameraStateChanged(2)
        assertTrue(screen.mCameraEntered)
        BleWatch.cameraResponse(false, 0)
        assertTrue(screen.mCameraEntered)
        BleWatch.cameraStateChanged(0)
        assertFalse(screen.mCameraEntered)
        BleWatch.cameraResponse(true, 1)
        assertTrue(screen.mCameraEntered)
        // The classic Bluetooth state reported by the watch is kept as it arrives: 2 in, 2 stored.
        BleWatch.classicBluetoothStateChanged(2)
        assertEquals(2, screen.mClassicBluetoothState)
    }

    @Test
    fun deviceFileChunksAreAppendedUntilAnEmptyOne() {
        commandList()
        val file = File(PathUtils.getExternalAppDataPath() + "/voice/77.wav")
        // The file is deleted first so that bytes from an earlier run are not appended to.
        file.delete()
        // Three chunks for file 77: two bytes, then one byte, then an empty chunk that ends the
        // transfer.
        BleWatch.data[BleKey.DEVICE_FILE] = listOf(
            BleDeviceFile(77, 2, byteArrayOf(1, 2)), BleDeviceFile(77, 1, byteArrayOf(3)), BleDeviceFile(77, 0, ByteArray(0)),
        )
        BleConnector.sendData(BleKey.DEVICE_FILE, BleKeyFlag.READ)
        // Only the first chunk has been written when sendData returns; the second is appended
        // after the main looper runs, which gives 1, 2, 3.
        assertArrayEquals(byteArrayOf(1, 2), file.readBytes())
        idle()
        assertArrayEquals(byteArrayOf(1, 2, 3), file.readBytes())
    }

    @Test
    fun watchFaceUpdateOpensTheChooserAndSendsThePick() {
        val controller = commandList()
        // A watch-face update makes the screen open a GET_CONTENT chooser whose request code is
        // the WATCH_FACE key value, so the result can be matched back to that key.
        BleWatch.watchFaceIdUpdated()
        val chooser = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)
        assertEquals(BleKey.WATCH_FACE.mKey, chooser.requestCode)

        val face = File(app.cacheDir, "face.bin").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        // Returning RESULT_OK with a file URI makes the screen stream that file's bytes to the
        // watch under WATCH_FACE.
        shadowOf(controller.get()).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(face)))
        assertArrayEquals(byteArrayOf(9, 8, 7), BleWatch.streams[BleKey.WATCH_FACE])
    }

    @Test
    fun loveTapIsSentBackAfterASecond() {
        commandList()
        val tap = BleLoveTap(3, 1)
        // The tap is echoed back to the watch only after a one-second delay on the main looper, so
        // nothing is stored yet.
        BleWatch.loveTap(tap)
        assertNull(BleWatch.data[BleKey.LOVE_TAP])
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(tap, BleWatch.data[BleKey.LOVE_TAP])
    }

    @Test
    fun unbindOnTheWatchGoesBackToTheLauncher() {
        val controller = commandList()
        // An unbind started by the watch leaves the connector unbound, finishes the command list
        // and starts the launcher.
        BleWatch.unbind()
        assertFalse(BleConnector.isBound())
        assertTrue(controller.get().isFinishing)
        assertEquals(LauncherActivity::class.java.name, nextActivity())
        // The controller is destroyed so the finished activity completes its lifecycle before the
        // next test.
        controller.destroy()
    }

    @Test
    fun sleepIsAnalysedFromTheWatchRecords() {
        commandList()
        // Sleep records of 3600 s awake, 0 s light and 600 s deep are read, and then an empty
        // list; the read must return true in both cases.
        BleWatch.data[BleKey.SLEEP] = listOf(BleSleep(3600, BleSleep.AWAKE), BleSleep(0, BleSleep.LIGHT), BleSleep(600, BleSleep.DEEP))
        assertTrue(BleConnector.sendData(BleKey.SLEEP, BleKeyFlag.READ))
        BleWatch.data[BleKey.SLEEP] = emptyList<BleSleep>()
        assertTrue(BleConnector.sendData(BleKey.SLEEP, BleKeyFlag.READ))
    }
}
