/*
 * Delivers the captured food balance list, as the same mutable object, to onReadFoodBalance when
 * applied.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleFoodBalance

internal class ReadFoodBalanceInvoker(private val foodBalances: MutableList<BleFoodBalance>) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onReadFoodBalance(foodBalances)
    }
}
