/*
 * A stateless singleton that always calls onIdentityCreate with false on the supplied callback.
 */
package com.valrevia.smable3.component

/**
 * 创建证书 响应函数
 */
internal object BleIdentityCreateDefault : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onIdentityCreate(false)
    }
}
