/*
 * Stores the isReply flag given at construction and delivers it to onIdentityDeleteByDevice when
 * invoked.
 */
package com.valrevia.smable3.component

internal class BleIdentityDeleteByDevice(private val isReply: Boolean) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onIdentityDeleteByDevice(isReply)
    }
}
