/*
 * Holds blood-pressure records and passes that same list, whether or not it is empty, to
 * onReadBloodPressure each time it is invoked.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleBloodPressure

/**
 * 读取血压 响应函数
 */
internal class BleReadBloodPressure(private val bloodPressures: List<BleBloodPressure>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onReadBloodPressure(bloodPressures)
    }
}
