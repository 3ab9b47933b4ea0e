package testsupport

import android.app.Activity
import android.app.Notification
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Records what the plug-ins hand to the page's callbacks. */
class Recorder {
    val calls = mutableListOf<Pair<String, List<Any?>>>()

    fun names() = calls.map { it.first }

    fun args(name: String) = calls.last { it.first == name }.second

    /** Sets each callback of the page's function object to one that records under its name. */
    fun <T : Any> fill(functions: T): T {
        var type: Class<*>? = functions.javaClass
        while (type != null) {
            type.declaredFields.filter { it.type == UTSCallback::class.java }.forEach {
                it.isAccessible = true
                it.set(functions, callback(it.name))
            }
            type = type.superclass
        }
        return functions
    }

    private fun callback(name: String) = object : UTSCallback() {
        override fun invoke(vararg args: Any?): Any? {
            calls += name to args.toList()
            return null
        }
    }
}

/** The host's part before a page runs: permissions granted, Bluetooth on, the page's activity set. */
fun startHost(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
    shadowOf(app).grantPermissions(*info.requestedPermissions!!)
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    // each test has a new Application: point utilcodex (toasts, top activity) at this one
    com.blankj.utilcode.util.Utils.init(app)
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    UTSAndroid.setUniActivity(activity)
    return activity
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun device(mac: String) = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)

fun notification(packageName: String, title: String?, text: String?): StatusBarNotification {
    val notification = Notification()
    title?.let { notification.extras.putString(Notification.EXTRA_TITLE, it) }
    text?.let { notification.extras.putString(Notification.EXTRA_TEXT, it) }
    return StatusBarNotification(packageName, packageName, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0L)
}

/** The text of the latest toast (utilcodex shows its own view). */
fun lastToast(): String? {
    idle()
    val toast = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
    return toast.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
        ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
}

/** Binds the second watch, as LauncherActivity does, with the given platform. */
fun bindWatch(mac: String, platform: String = "Realtek") {
    com.valrevia.smable3.component.BleConnector.exit()
    com.valrevia.smable3.component.BleCache.mDeviceInfo = null
    com.valrevia.smable3.component.BleWatch.identity = com.valrevia.smable3.entity.BleDeviceInfo(7, platform, "1.0.0")
    com.valrevia.smable3.component.BleConnector
        .setBleDevice(com.bestmafen.baseble.scanner.BleDevice(device(mac), -50, null, "Watch", 0), 0).connect(true)
}
