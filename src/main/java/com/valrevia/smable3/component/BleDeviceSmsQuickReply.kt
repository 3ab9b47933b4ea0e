/*
 * Wraps one quick-reply entity and, when invoked with a callback, forwards it to
 * onDeviceSMSQuickReply.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleSMSQuickReply

internal class BleDeviceSmsQuickReply(private val bleSMSQuickReply: BleSMSQuickReply) :
    (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onDeviceSMSQuickReply(bleSMSQuickReply)
    }
}
