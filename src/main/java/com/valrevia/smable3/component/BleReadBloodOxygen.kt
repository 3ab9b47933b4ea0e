/*
 * Holds blood-oxygen records and passes that same list, whether or not it is empty, to
 * onReadBloodOxygen when invoked.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleBloodOxygen

/**
 * 读取血氧 响应函数
 */
internal class BleReadBloodOxygen(private val bloodOxygen: List<BleBloodOxygen>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onReadBloodOxygen(bloodOxygen)
    }
}
