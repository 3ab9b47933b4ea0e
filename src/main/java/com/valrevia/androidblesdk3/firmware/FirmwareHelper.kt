package com.valrevia.androidblesdk3.firmware

import android.content.Context
import android.content.Intent
import com.valrevia.androidblesdk3.firmware.g.FirmwareUpgradeGActivity
import com.valrevia.androidblesdk3.firmware.j.FirmwareUpgradeJActivity
import com.valrevia.androidblesdk3.firmware.m.FirmwareUpgradeMActivity
import com.valrevia.androidblesdk3.firmware.n.FirmwareUpgradeNActivity
import com.valrevia.androidblesdk3.firmware.r.OtaTargetSelectorR
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleConnector

object FirmwareHelper {

    fun gotoOta(context: Context) {
        // For Nordic, Goodix and MTK this only asks the watch to enter OTA mode and opens no
        // screen; the upgrade screen comes from gotoOtaReally. Every other platform value goes
        // straight to gotoOtaReally.
        when (BleCache.mPlatform) {
            "Nordic", "Goodix" -> {
                // 对于 Nordic 以及 Goodix 平台, 进行 OTA 之前需要手表先进入 OTA 模式
                BleConnector.sendData(BleKey.OTA, BleKeyFlag.UPDATE)
            }
            "MTK" -> {
                // 对于 MTK 平台, 进行 OTA 之前需要手表先进入 OTA 模式
                BleConnector.read("c6a22905-f821-18bf-9704-0266f20e80fd", "c6a22916-f821-18bf-9704-0266f20e80fd")
            }
            else -> {
                // 对于其他平台, 不需要手动让表进去 OTA 模式
                gotoOtaReally(context)
            }
        }
    }

    fun gotoOtaReally(context: Context) {
        // A platform not listed here, such as an unknown mPlatform value, matches no branch, so
        // nothing is started and no error is raised.
        when (BleCache.mPlatform) {
            "Nordic" -> {
                // 对于 Nordic 平台
                context.startActivity(Intent(context, FirmwareUpgradeNActivity::class.java))
            }
            "Realtek" -> {
                // 对于 Realtek 平台
                context.startActivity(Intent(context, OtaTargetSelectorR::class.java))
            }
            "JL" -> {
                // 对于 杰理 平台
                context.startActivity(Intent(context, FirmwareUpgradeJActivity::class.java))
            }
            "MTK" -> {
                // 对于 MTK 平台, 须在 OTA 之前让表先进入 OTA 模式
                context.startActivity(Intent(context, FirmwareUpgradeMActivity::class.java))
            }
            "Goodix" -> {
                // 对于 Goodix 平台, 须在 OTA 之前让表先进入 OTA 模式
                context.startActivity(Intent(context, FirmwareUpgradeGActivity::class.java))
            }
        }
    }

}
