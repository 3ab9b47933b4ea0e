package com.valrevia.androidblesdk3.firmware.n

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Opened from DfuService's notification: shows the upgrade screen. */
class DfuNotificationActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, FirmwareUpgradeNActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }
}
