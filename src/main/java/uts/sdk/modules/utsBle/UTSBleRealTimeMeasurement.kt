/*
 * Data holder for real-time measurement switches, one Int switch per measurement.
 */
package uts.sdk.modules.utsBle

import io.dcloud.uts.UTSJSONObject

// 实时测量开关
open class UTSBleRealTimeMeasurement: UTSJSONObject() {
    var BOSwitch: Int = 0
    var BPSwitch: Int = 0
    var HRSwitch: Int = 0
}
