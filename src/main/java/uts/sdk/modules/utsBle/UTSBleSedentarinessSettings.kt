/*
 * Data holder for sedentary reminder settings: interval, time range and repeat.
 */
package uts.sdk.modules.utsBle

import io.dcloud.uts.UTSJSONObject

// 久坐提醒
open class UTSBleSedentarinessSettings: UTSJSONObject() {
    var interval: Int = 0
    lateinit var range: UTSBleTimeRange
    var repeat: Int = 0
}
