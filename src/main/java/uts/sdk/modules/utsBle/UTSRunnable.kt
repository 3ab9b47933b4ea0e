/*
 * Starts LauncherActivity from the current uni activity and logs any Throwable instead of letting
 * it leave run().
 */
package uts.sdk.modules.utsBle

import android.app.Activity
import android.content.Intent

import com.valrevia.androidblesdk3.activity.LauncherActivity

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.console

open class UTSRunnable : Runnable {
    override fun run() {
        try {
            // The activity is instantiated only to get its class for the explicit Intent.
            val it = Intent(UTSAndroid.getAppContext(), LauncherActivity().javaClass)
            val uniActivity: Activity? = UTSAndroid.getUniActivity()
            // The !! throws when there is no uni activity, and the catch turns that into a log
            // line.
            uniActivity!!.startActivity(it)
        }
        catch (err: Throwable) {
            console.log("发生了crash :" + err.message, " at uni_modules/uts-ble/utssdk/app-android/runnable.uts:12")
        }

    }
}
