/*
 * Captures a status flag at construction and passes that same flag to onIdentityDelete on each
 * invocation.
 */
package com.valrevia.smable3.component

/**
 * 删除证书 响应函数
 */
internal class BleIdentityDelete(private val status: Boolean) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onIdentityDelete(status)
    }
}
