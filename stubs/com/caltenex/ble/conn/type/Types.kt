/* Stand-in for the CRP watch SDK's types (com.caltenex.ble.conn.type), which no registry serves. */
package com.caltenex.ble.conn.type

enum class CRPHistoryDay { TODAY, YESTERDAY }

enum class CRPHistoryDynamicRateType { FIRST_HEART_RATE, SECOND_HEART_RATE, THIRD_HEART_RATE }

enum class CRPVibrationStrength { LOW, MEDIUM, STRONG }
