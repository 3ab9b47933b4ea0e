/*
 * Packs a BleKey, a BleKeyFlag and a status so that a later application to a callback reports them
 * through onCommandReply.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag

internal class CommandReplyInvoker(
    private val bleKey: BleKey,
    private val bleKeyFlag: BleKeyFlag,
    private val status: Boolean
) : Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onCommandReply(bleKey, bleKeyFlag, status)
    }
}
