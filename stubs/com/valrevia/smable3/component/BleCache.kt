/*
 * Stand-in for the second watch SDK's cache (com.valrevia.smable3.component), which no registry
 * serves: the bound watch's identity and platform, and the lists that its READ answers gave.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.entity.BleDeviceInfo

object BleCache {
    var mDeviceInfo: BleDeviceInfo? = null
    var mPlatform = ""
    var mDfuAddress = ""
    var mAGpsFileUrl = ""

    private val lists = mutableMapOf<Pair<BleKey, BleKeyFlag>, List<*>>()

    internal fun putList(key: BleKey, flag: BleKeyFlag, list: List<*>) {
        lists[key to flag] = list
    }

    fun <T> getList(key: BleKey, clazz: Class<T>, flag: BleKeyFlag): List<T> =
        lists[key to flag].orEmpty().filterIsInstance(clazz)
}
