/*
 * Holds the callback slots that scan and setUp in Index hand to the Bluetooth adapter through a
 * UTSBleCallbackAdapterTwo wrapper. Most slots are lateinit, so reading one that was never
 * assigned throws UninitializedPropertyAccessException.
 */
package uts.sdk.modules.utsBleB

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class UTSFunctionsTwo : UTSJSONObject() {

    // 定义回调时间 后面以 on开头
    lateinit var onDeviceConnected: UTSCallback
    lateinit var onDeviceConnecting: UTSCallback
    lateinit var onAddress: UTSCallback

    // 心跳
    lateinit var onHistoryHeartRate: UTSCallback
    // 血压
    lateinit var onHistoryBloodPressure: UTSCallback
    // 血氧
    lateinit var onHistoryBloodOxygen: UTSCallback
    // 实时血氧
    lateinit var onBloodOxygen: UTSCallback
    // 活动（计步）
    lateinit var onHistoryStepChange: UTSCallback

    lateinit var onHistorySleepChange: UTSCallback

    //设置 查看闹钟
    lateinit var onNewAlarmList: UTSCallback

    //设置 单位制
    lateinit var onMetricSystem: UTSCallback
    lateinit var onDisplayTime: UTSCallback
    /**
     * This is the only nullable slot; it starts as null, so code that reads it can test for
     * absence instead of hitting an uninitialized-property error.
     */
    var onPeriodTime: UTSCallback?= null

    lateinit var onSedentaryReminder: UTSCallback
    lateinit var onSedentaryReminderPeriod: UTSCallback

    lateinit var onTimeSystem: UTSCallback
    lateinit var onQuickView: UTSCallback

    lateinit var onUpgradeProgressChanged: UTSCallback
    lateinit var onUpdateWeather: UTSCallback
    lateinit var onFindPhone: UTSCallback
    lateinit var onFindPhoneComplete: UTSCallback

}
