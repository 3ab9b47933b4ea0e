/*
 * Holds temperature records and passes that same list, whether or not it is empty, to
 * onReadTemperature.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleTemperature

/**
 * 读取体温 响应函数
 */
internal class BleReadTemperature(private val temperatures: List<BleTemperature>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onReadTemperature(temperatures)
    }
}
