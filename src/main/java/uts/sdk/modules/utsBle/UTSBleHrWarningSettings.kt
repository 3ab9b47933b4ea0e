/*
 * Data holder for heart-rate warnings: a high and a low limit, each with its own switch value.
 */
package uts.sdk.modules.utsBle

import io.dcloud.uts.UTSJSONObject

// 心率预警
open class UTSBleHrWarningSettings: UTSJSONObject() {
    var highSwitch: Int = 0
    var highValue: Int = 0
    var lowSwitch: Int = 0
    var lowValue: Int = 0
}
