package com.valrevia.androidblesdk3.firmware.g

import com.valrevia.androidblesdk3.firmware.j.FirmwareUpgradeJActivity

/** Goodix firmware: streamed to the watch, once it is in OTA mode, like the JL screen. */
class FirmwareUpgradeGActivity : FirmwareUpgradeJActivity()
