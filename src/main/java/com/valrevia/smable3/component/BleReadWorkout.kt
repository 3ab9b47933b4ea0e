/*
 * Holds workout records and forwards that list unchanged to onReadWorkout each time it is invoked.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleWorkout

internal class BleReadWorkout(private val workouts: List<BleWorkout>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onReadWorkout(workouts)
    }
}
