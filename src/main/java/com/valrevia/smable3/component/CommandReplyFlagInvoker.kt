/*
 * Binds a key, a flag and a status when built. Applying it to a BleHandleCallback calls
 * onCommandReply with those three values, in that order.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag

internal class CommandReplyFlagInvoker(
    private val bleKey: BleKey,
    private val bleKeyFlag: BleKeyFlag,
    private val status: Boolean
) : Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onCommandReply(bleKey, bleKeyFlag, status)
    }
}
