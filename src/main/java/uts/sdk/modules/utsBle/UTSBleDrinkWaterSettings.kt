/*
 * Data holder for drink-water reminder settings: interval, time range and repeat.
 */
package uts.sdk.modules.utsBle

import io.dcloud.uts.UTSJSONObject

// 喝水提醒
open class UTSBleDrinkWaterSettings: UTSJSONObject() {
    var interval: Int = 0
    /**
     * Lateinit, so reading it before assignment throws.
     */
    lateinit var range: UTSBleTimeRange
    var repeat: Int = 0
}
