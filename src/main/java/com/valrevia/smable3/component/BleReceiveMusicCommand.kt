/*
 * Wraps one MusicCommand and forwards it to onReceiveMusicCommand each time the wrapper is
 * invoked.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.MusicCommand

internal class BleReceiveMusicCommand(private val musicCommand: MusicCommand) :
    (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onReceiveMusicCommand(musicCommand)
    }
}
