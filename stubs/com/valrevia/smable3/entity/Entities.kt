/*
 * Stand-in for the second watch SDK's entities (com.valrevia.smable3.entity), which no registry
 * serves: plain records with the fields that the project and the watch stand-in use. Times are
 * watch timestamps in seconds.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleBuffer

// records that only the watch makes
data class BleActivity(var mTime: Int = 0, var mStep: Int = 0)
data class BleHeartRate(var mTime: Int = 0, var mBpm: Int = 0)
data class BleBloodPressure(var mTime: Int = 0, var mSystolic: Int = 0, var mDiastolic: Int = 0)
data class BleBloodOxygen(var mTime: Int = 0, var mValue: Int = 0)
data class BleBloodGlucose(var mTime: Int = 0, var mValue: Float = 0f)
data class BleTemperature(var mTime: Int = 0, var mTemperature: Int = 0)
data class BlePressure(var mTime: Int = 0, var mValue: Int = 0)
data class BleHrv(var mTime: Int = 0, var mValue: Int = 0)
data class BleWorkout(var mStart: Int = 0, var mEnd: Int = 0, var mMode: Int = 0)
data class BleWorkout2(var mStart: Int = 0, var mEnd: Int = 0, var mMode: Int = 0)
data class BleLocation(var mTime: Int = 0, var mLatitude: Double = 0.0, var mLongitude: Double = 0.0)
data class BleLogText(var mTime: Int = 0, var mContent: String = "")
data class BleMatchRecord(var mTime: Int = 0, var mType: Int = 0)
data class BleCalorieIntake(var mTime: Int = 0, var mCalorie: Int = 0)
data class BleFoodBalance(var mTime: Int = 0, var mBalance: Int = 0)
data class BleBodyStatus(var mTime: Int = 0, var mStatus: Int = 0)
data class BleMindStatus(var mTime: Int = 0, var mStatus: Int = 0)
data class BleSleepQuality(var mLight: Int = 0, var mDeep: Int = 0, var mTotal: Int = 0)
data class BleDeviceInfo(var mId: Int = 0, var mPlatform: String = "", var mFirmwareVersion: String = "")
data class BleDeviceInfo2(var mBleName: String = "", var mBleAddress: String = "")
data class BleWatchFaceId(var mIdList: List<Int> = emptyList())
data class BleDeviceFile(var mTime: Int = 0, var mFileSize: Int = 0, var mFileContent: ByteArray = ByteArray(0))
data class BleStreamProgress(var mStatus: Int = 0, var mErrorCode: Int = 0, var mTotal: Int = 0, var mCompleted: Int = 0)

/** One sleep record: the status (DEEP, LIGHT or AWAKE) that starts at mTime. */
data class BleSleep(var mTime: Int = 0, var mMode: Int = 0) {
    companion object {
        const val DEEP = 1
        const val LIGHT = 2
        const val AWAKE = 3
        const val TOTAL_LENGTH = 4

        /** The records in time order, keeping only those that change the status. */
        @JvmStatic
        fun analyseSleep(origin: List<BleSleep>, option: Int): List<BleSleep> {
            val sorted = origin.sortedBy { it.mTime }
            return sorted.filterIndexed { i, sleep -> i == 0 || sorted[i - 1].mMode != sleep.mMode }
        }

        /**
         * Minutes spent in each status, each record lasting until the next one (the last one until
         * the end of origin): [DEEP], [LIGHT], [AWAKE], and [TOTAL_LENGTH] the time asleep.
         */
        @JvmStatic
        fun getSleepStatusDuration(sleeps: List<BleSleep>, origin: List<BleSleep>): IntArray {
            val durations = IntArray(TOTAL_LENGTH + 1)
            val end = origin.maxOfOrNull { it.mTime } ?: return durations
            sleeps.forEachIndexed { i, sleep ->
                val minutes = ((sleeps.getOrNull(i + 1)?.mTime ?: end) - sleep.mTime) / 60
                if (sleep.mMode in DEEP..AWAKE) durations[sleep.mMode] += minutes
            }
            durations[TOTAL_LENGTH] = durations[DEEP] + durations[LIGHT]
            return durations
        }
    }
}

// what the app sends to the watch
data class BleTimeRange(var mStartHour: Int = 0, var mStartMinute: Int = 0, var mEndHour: Int = 0, var mEndMinute: Int = 0) : BleBuffer()
data class BleAlarm(var mId: Int = 0, var mHour: Int = 0, var mMinute: Int = 0, var mEnabled: Boolean = true) : BleBuffer()
data class BleSchedule(var mId: Int = 0, var mTime: Int = 0, var mTitle: String = "") : BleBuffer()
data class BleNotification(var mCategory: Int = 0, var mTime: Long = 0, var mPackage: String = "", var mTitle: String = "", var mContent: String = "") : BleBuffer()
data class BleLoveTap(var mId: Int = 0, var mActionType: Int = 0) : BleBuffer()
data class BleNoDisturbSettings(var mEnabled: Int = 0, var mBleTimeRange1: BleTimeRange = BleTimeRange(), var mBleTimeRange2: BleTimeRange = BleTimeRange(), var mBleTimeRange3: BleTimeRange = BleTimeRange()) : BleBuffer()
data class BleSedentarinessSettings(var mBleTimeRange: BleTimeRange = BleTimeRange(), var mInterval: Int = 0, var mRepeat: Int = 0) : BleBuffer()
data class BleDrinkWaterSettings(var mBleTimeRange: BleTimeRange = BleTimeRange(), var mInterval: Int = 0, var mRepeat: Int = 0) : BleBuffer()
data class BleHrMonitoringSettings(var mBleTimeRange: BleTimeRange = BleTimeRange(), var mInterval: Int = 0) : BleBuffer()
data class BleHrWarningSettings(var mHighSwitch: Int = 0, var mHighValue: Int = 0, var mLowSwitch: Int = 0, var mLowValue: Int = 0) : BleBuffer()
data class BleRealTimeMeasurement(var mBOSwitch: Int = 0, var mBPSwitch: Int = 0, var mHRSwitch: Int = 0) : BleBuffer()
data class BleTemperatureDetecting(var mBleTimeRange: BleTimeRange = BleTimeRange(), var mInterval: Int = 0) : BleBuffer()
data class BleGestureWake(var mBleTimeRange: BleTimeRange = BleTimeRange()) : BleBuffer()

// events that only name a type here
class BleAppSportState
class BleCoachingIds
class BleGSensorMotion
class BleGSensorRaw
class BleHRRaw
class BleLanguagePackVersion
class BleLocationGga
class BleLocationGsv
class BleLoveTapUser
class BleMedicationReminder
class BleRealtimeLog
class BleSMSQuickReply
class BleStock
class BleThirdPartyData
class BleWorldClock
class MusicCommand
