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
