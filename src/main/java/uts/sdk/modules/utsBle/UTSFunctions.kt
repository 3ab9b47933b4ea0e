/*
 * Groups the optional callbacks for scan, connection, data sync, read results and device-initiated
 * events into one UTSJSONObject, so the whole set travels as a single object. Every slot starts as
 * null, so a caller sets only the callbacks it needs. Any code that fires a slot must null-check
 * it first.
 */
package uts.sdk.modules.utsBle

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class UTSFunctions: UTSJSONObject() {
    /**
     * Scan and connection lifecycle callbacks, including the session state change and Bluetooth
     * being turned off.
     */
    var onDeviceFound: UTSCallback? = null
    var onScan: UTSCallback? = null
    var onDeviceConnecting: UTSCallback? = null
    var onDeviceConnected: UTSCallback? = null
    var onSessionStateChange: UTSCallback? = null
    var onBluetoothDisabled: UTSCallback? = null

    /**
     * Callback for a data sync.
     */
    var onSyncData: UTSCallback? = null

    /**
     * Read-result callbacks, one per kind of data. The numbered names are separate slots from
     * their unnumbered counterparts.
     */
    var onReadBleAddress: UTSCallback? = null
    var onReadTemperature: UTSCallback? = null
    var onReadMatchRecord: UTSCallback? = null
    var onReadCalorieIntake: UTSCallback? = null
    var onReadPressure: UTSCallback? = null
    var onReadGestureWake: UTSCallback? = null
    var onReadFirmwareVersion: UTSCallback? = null
    var onReadNoDisturb: UTSCallback? = null
    var onReadSleepQuality: UTSCallback? = null
    var onReadWorkout: UTSCallback? = null
    var onReadActivity: UTSCallback? = null
    var onReadBodyStatus: UTSCallback? = null
    var onReadPower: UTSCallback? = null
    var onReadSleep: UTSCallback? = null
    var onReadWorkout2: UTSCallback? = null
    var onReadBleHrv: UTSCallback? = null
    var onReadHeartRate: UTSCallback? = null
    var onReadBloodGlucose: UTSCallback? = null
    var onReadBloodOxygen: UTSCallback? = null
    var onReadBloodPressure: UTSCallback? = null
    var onReadSleepRaw: UTSCallback? = null
    var onReadLocation: UTSCallback? = null
    var onReadBleLogText: UTSCallback? = null
    var onReadDeviceInfo2: UTSCallback? = null

    /**
     * Events the device starts on its own, not replies to a read.
     */
    var onFindPhone: UTSCallback? = null // 查找手机
    var onIdentityDelete: UTSCallback? = null // 身份被移除
    var onPowerSaveModeState: UTSCallback? = null // 省电模式详情返回
    var onPowerSaveModeStateChange: UTSCallback? = null // 省电模式状态变更
}
