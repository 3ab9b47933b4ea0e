/*
 * Holds activity records and passes that same list, whether or not it is empty, to onReadActivity
 * when invoked.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleActivity

/**
 * 读取活动记录 响应函数
 */
internal class BleReadActivity(private val activities: List<BleActivity>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onReadActivity(activities)
    }
}
