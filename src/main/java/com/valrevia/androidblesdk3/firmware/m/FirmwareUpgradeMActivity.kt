package com.valrevia.androidblesdk3.firmware.m

import com.valrevia.androidblesdk3.firmware.j.FirmwareUpgradeJActivity

/** MTK firmware: streamed to the watch like the JL screen, walking State as it goes. */
class FirmwareUpgradeMActivity : FirmwareUpgradeJActivity() {

    var state = State.NONE
        private set

    override fun onPrepared(ready: Boolean) {
        state = if (ready) State.PREPARE_COMPLETED else State.PREPARE_FAILED
        textView.text = "$state"
    }

    override fun onProgress(success: Boolean, total: Int, completed: Int) {
        state = if (success) State.UPGRADING else State.PREPARE_FAILED
        textView.text = "$state ${percent(total, completed)}%"
    }
}
