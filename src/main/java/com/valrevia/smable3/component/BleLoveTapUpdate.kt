/*
 * Carries one BleLoveTap and forwards it to onLoveTapUpdate on whichever callback invokes it.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleLoveTap

internal class BleLoveTapUpdate(private val bleLoveTap: BleLoveTap) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onLoveTapUpdate(bleLoveTap)
    }
}
