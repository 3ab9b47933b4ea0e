/*
 * Data holder for heart-rate monitoring settings: an interval and a time range.
 */
package uts.sdk.modules.utsBle

import io.dcloud.uts.UTSJSONObject

// 心率监测
open class UTSBleHrMonitoringSettings: UTSJSONObject() {
    var interval: Int = 0
    lateinit var range: UTSBleTimeRange
}
