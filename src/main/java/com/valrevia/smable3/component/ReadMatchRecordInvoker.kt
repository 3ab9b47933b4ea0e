/*
 * Forwards the match record list given at construction to onReadMatchRecord without copying it.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleMatchRecord

internal class ReadMatchRecordInvoker(private val matchRecords: MutableList<BleMatchRecord>) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onReadMatchRecord(matchRecords)
    }
}
