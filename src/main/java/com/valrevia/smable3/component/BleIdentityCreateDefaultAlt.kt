/*
 * A stateless singleton whose every invocation reports onIdentityCreate(false) to the supplied
 * callback.
 */
package com.valrevia.smable3.component

/**
 * 创建证书 响应函数
 */
internal object BleIdentityCreateDefaultAlt : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onIdentityCreate(false)
    }
}
