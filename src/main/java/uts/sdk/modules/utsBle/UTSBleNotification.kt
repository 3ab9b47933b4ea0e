/*
 * Input for a device notification, carrying a title and content text.
 */
package uts.sdk.modules.utsBle

import io.dcloud.uts.UTSJSONObject

// 入参-设备通知
open class UTSBleNotification: UTSJSONObject() {
    lateinit var title: String
    lateinit var content: String
}
