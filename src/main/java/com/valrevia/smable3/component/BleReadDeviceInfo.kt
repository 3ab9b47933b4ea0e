/*
 * Holds the single BleDeviceInfo given at construction and forwards it to onReadDeviceInfo each
 * time it is invoked.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleDeviceInfo

/**
 * 读取设备信息 响应函数
 */
internal class BleReadDeviceInfo(private val deviceInfo: BleDeviceInfo) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onReadDeviceInfo(deviceInfo)
    }
}
