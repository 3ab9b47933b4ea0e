/*
 * Holds heart-rate records and passes that same list, whether or not it is empty, to
 * onReadHeartRate when invoked.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleHeartRate

/**
 * 读取心率 响应函数
 */
internal class BleReadHeartRate(private val heartRates: List<BleHeartRate>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onReadHeartRate(heartRates)
    }
}
