/*
 * Hooks the Nordic DFU library's background service into the app, pointing its notifications at
 * DfuNotificationActivity with debug mode off.
 */
package com.valrevia.androidblesdk3.firmware.n

import android.app.Activity
import no.nordicsemi.android.dfu.DfuBaseService

class DfuService : DfuBaseService() {

    override fun getNotificationTarget(): Class<out Activity> = DfuNotificationActivity::class.java

    override fun isDebug(): Boolean = false
}
