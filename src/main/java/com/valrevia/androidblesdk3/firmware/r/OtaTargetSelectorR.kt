/*
 * Shows a two-row list and opens the firmware upgrade screen for the first row or the extra-pack
 * upgrade screen for the other.
 */
package com.valrevia.androidblesdk3.firmware.r

import android.app.ListActivity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter

class OtaTargetSelectorR : ListActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, arrayOf("FIRMWARE", "EXTRA PACK"))

        // Position 0 opens the firmware screen; any other position, here only 1, opens the
        // extra-pack screen.
        listView.setOnItemClickListener { _, _, position, _ ->
            startActivity(
                Intent(this, if (position == 0) FirmwareUpgradeRActivity::class.java else ExtraPackUpgradeRActivity::class.java)
            )
        }
    }
}
