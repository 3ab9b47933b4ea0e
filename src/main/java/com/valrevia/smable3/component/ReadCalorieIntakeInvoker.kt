/*
 * Delivers the calorie intake list it was built with, the same list object, to
 * onReadCalorieIntake.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleCalorieIntake

internal class ReadCalorieIntakeInvoker(private val calorieIntakes: MutableList<BleCalorieIntake>) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onReadCalorieIntake(calorieIntakes)
    }
}
