/*
 * Forwards the held BleWorkout2 list, uncopied, to onReadWorkout2 when applied to a callback.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleWorkout2

internal class ReadWorkout2Invoker(private val workouts: MutableList<BleWorkout2>) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onReadWorkout2(workouts)
    }
}
