/*
 * Data holder for temperature detection settings: an interval and a time range.
 */
package uts.sdk.modules.utsBle

import io.dcloud.uts.UTSJSONObject

// 温度检测
open class UTSBleTemperatureDetecting: UTSJSONObject() {
    var interval: Int = 0
    lateinit var bleTimeRange: UTSBleTimeRange
}
