package com.valrevia.androidblesdk3.firmware.r

import android.view.View
import com.valrevia.androidblesdk3.chooseFile

/**
 * Realtek firmware: the picked file goes through ExtraPackUpgradeRActivity's request code 1, which
 * copies it and hands its path to DfuConfig.
 */
class FirmwareUpgradeRActivity : ExtraPackUpgradeRActivity() {

    override fun upgrade(view: View) {
        chooseFile(1)
    }
}
