/*
 * Data holder for do-not-disturb settings: an enable value and three time ranges.
 */
package uts.sdk.modules.utsBle

import io.dcloud.uts.UTSJSONObject

// 勿扰模式
open class UTSBleNoDisturbSettings: UTSJSONObject() {
    var enable: Int = 0
    /**
     * All three ranges are lateinit, so each must be set before it is read.
     */
    lateinit var bleTimeRange1: UTSBleTimeRange
    lateinit var bleTimeRange2: UTSBleTimeRange
    lateinit var bleTimeRange3	: UTSBleTimeRange
}
