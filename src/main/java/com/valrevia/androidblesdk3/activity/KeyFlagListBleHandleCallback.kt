/*
 * Receives every callback that the BLE connector delivers for KeyFlagListActivity and mostly
 * reports the received value as a toast on the activity's context. A few callbacks change the
 * activity's shared fields (mCameraEntered, mClassicBluetoothState) or call its unbindCompleted.
 * Others send follow-up commands through BleConnector: continue a chunked device-file read,
 * connect HID, echo a love tap back, or start an OTA through FirmwareHelper. The incoming-call
 * callback answers or ends the phone's current call, with separate paths depending on the Android
 * API level.
 */
package com.valrevia.androidblesdk3.activity

import android.content.Context
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.telecom.TelecomManager
import android.view.KeyEvent
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.valrevia.androidblesdk3.chooseFile
import com.valrevia.androidblesdk3.firmware.FirmwareHelper
import com.valrevia.androidblesdk3.tools.request2
import com.valrevia.androidblesdk3.tools.toast
import com.valrevia.androidblesdk3.toTimeMillis
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleHandleCallback
import com.valrevia.smable3.component.CameraState
import com.valrevia.smable3.component.ClassicBluetoothState
import com.valrevia.smable3.entity.BleActivity
import com.valrevia.smable3.entity.BleAlarm
import com.valrevia.smable3.entity.BleAppSportState
import com.valrevia.smable3.entity.BleBloodPressure
import com.valrevia.smable3.entity.BleBodyStatus
import com.valrevia.smable3.entity.BleCalorieIntake
import com.valrevia.smable3.entity.BleCoachingIds
import com.valrevia.smable3.entity.BleDeviceFile
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.entity.BleDeviceInfo2
import com.valrevia.smable3.entity.BleFoodBalance
import com.valrevia.smable3.entity.BleHeartRate
import com.valrevia.smable3.entity.BleHrMonitoringSettings
import com.valrevia.smable3.entity.BleLanguagePackVersion
import com.valrevia.smable3.entity.BleLocation
import com.valrevia.smable3.entity.BleLoveTap
import com.valrevia.smable3.entity.BleLoveTapUser
import com.valrevia.smable3.entity.BleMedicationReminder
import com.valrevia.smable3.entity.BleMindStatus
import com.valrevia.smable3.entity.BleNoDisturbSettings
import com.valrevia.smable3.entity.BleSedentarinessSettings
import com.valrevia.smable3.entity.BleSleep
import com.valrevia.smable3.entity.BleSMSQuickReply
import com.valrevia.smable3.entity.BleTemperature
import com.valrevia.smable3.entity.BleWatchFaceId
import com.valrevia.smable3.entity.BleWorkout2
import java.io.File
import java.lang.reflect.Method
import java.util.Date

/**
 * Holds no state of its own. It uses activity.mContext for toasts and file choosing, and the
 * activity itself for system services and for fields the activity reads back later.
 */
class KeyFlagListBleHandleCallback(private val activity: KeyFlagListActivity) : BleHandleCallback {

    /**
     * Reports the result of any command sent earlier, naming the key and flag so replies to
     * different commands can be told apart.
     */
    override fun onCommandReply(bleKey: BleKey, bleKeyFlag: BleKeyFlag, status: Boolean) {
        activity.mContext.toast("onCommandReply $bleKey $bleKeyFlag -> $status")
    }

    override fun onOTA(status: Boolean) {
        activity.mContext.toast("onOTA $status")
        // A failed OTA status stops here after the toast; only a true status hands over to the
        // firmware helper.
        if (!status) return
        FirmwareHelper.gotoOtaReally(activity.mContext)
    }

    /**
     * Unlike onOTA, this starts the OTA flow without checking any status.
     */
    override fun onReadMtkOtaMeta() {
        FirmwareHelper.gotoOtaReally(activity.mContext)
    }

    override fun onReadPower(power: Int) {
        activity.mContext.toast("onReadPower $power")
    }

    override fun onReadFirmwareVersion(version: String) {
        activity.mContext.toast("onReadFirmwareVersion $version")
    }

    override fun onReadBleAddress(address: String) {
        activity.mContext.toast("onReadBleAddress $address")
    }

    override fun onReadSedentariness(sedentarinessSettings: BleSedentarinessSettings) {
        activity.mContext.toast("onReadSedentariness $sedentarinessSettings")
    }

    override fun onReadNoDisturb(noDisturbSettings: BleNoDisturbSettings) {
        activity.mContext.toast("onReadNoDisturb $noDisturbSettings")
    }

    override fun onReadAlarm(alarms: List<BleAlarm>) {
        activity.mContext.toast("onReadAlarm $alarms")
    }

    override fun onReadCoachingIds(bleCoachingIds: BleCoachingIds) {
        activity.mContext.toast("onReadCoachingIds $bleCoachingIds")
    }

    override fun onReadUiPackVersion(version: String) {
        activity.mContext.toast("onReadUiPackVersion $version")
    }

    override fun onReadLanguagePackVersion(version: BleLanguagePackVersion) {
        activity.mContext.toast("onReadLanguagePackVersion $version")
    }

    override fun onIdentityDeleteByDevice(isDevice: Boolean) {
        activity.mContext.toast("onIdentityDeleteByDevice $isDevice")
        // The connector is unbound first, then the activity is told unbinding is done, so the
        // activity reacts only after the connector call has returned.
        BleConnector.unbind()
        activity.unbindCompleted()
    }

    override fun onCameraStateChange(cameraState: Int) {
        activity.mContext.toast("onCameraStateChange ${CameraState.getState(cameraState)}")
        // 0 = camera exited, 1 = camera entered
        when (cameraState) {
            // Values other than 0 and 1 are only shown in the toast and leave mCameraEntered as it
            // was.
            0 -> activity.mCameraEntered = false
            1 -> activity.mCameraEntered = true
        }
    }

    override fun onCameraResponse(status: Boolean, cameraState: Int) {
        activity.mContext.toast("onCameraResponse $status ${CameraState.getState(cameraState)}")
        // Only a successful response updates the flag; a failed one keeps the previous camera
        // state.
        if (status) {
            when (cameraState) {
                0 -> activity.mCameraEntered = false
                1 -> activity.mCameraEntered = true
            }
        }
    }

    override fun onSyncData(syncState: Int, bleKey: BleKey) {
        // Sync progress is only logged, not toasted.
        LogUtils.d("onSyncData syncState=$syncState, bleKey=$bleKey")
    }

    override fun onReadActivity(activities: List<BleActivity>) {
        activity.mContext.toast("$activities")
        activities[0].mTime.toTimeMillis()
    }

    override fun onReadHeartRate(heartRates: List<BleHeartRate>) {
        activity.mContext.toast("$heartRates")
    }

    override fun onUpdateHeartRate(heartRate: BleHeartRate) {
        activity.mContext.toast("$heartRate")
    }

    override fun onReadSleep(sleeps: List<BleSleep>) {
        val sleepList = BleSleep.analyseSleep(sleeps, 1)
        val sleepDurations = BleSleep.getSleepStatusDuration(sleepList, sleepList)
        val sleepDuration = sleepDurations[4]
    }

    override fun onReadWorkout2(workouts: List<BleWorkout2>) {
        activity.mContext.toast("$workouts")
    }

    /**
     * Shows the stream status, the error code and the completed/total counts as they arrive.
     */
    override fun onStreamProgress(status: Boolean, errorCode: Int, total: Int, completed: Int) {
        activity.mContext.toast("onStreamProgress $status $errorCode $total $completed")
    }

    override fun onIncomingCallStatus(status: Int) {
        // 0: answer the ringing call, otherwise hang up
        if (status == 0) {
            try {
                // From API 26 the system TelecomManager answers the call directly. The nullable
                // cast means a missing service skips the call instead of throwing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val tm = activity.getSystemService(Context.TELECOM_SERVICE) as TelecomManager?
                    tm?.acceptRingingCall()
                } else {
                    val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                    val actionDown = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)
                    val actionUp = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK)
                    audioManager?.dispatchMediaKeyEvent(actionDown)
                    audioManager?.dispatchMediaKeyEvent(actionUp)
                    // The same key code is also sent as a shell "input keyevent" command. exec
                    // runs it in a separate process and does not wait for it.
                    val commandDown = "input keyevent " + Integer.toString(KeyEvent.KEYCODE_HEADSETHOOK)
                    Runtime.getRuntime().exec(commandDown)
                }
            } catch (e: Exception) {
                // Any exception from either branch, including a permission SecurityException, is
                // printed and swallowed, so the callback never throws.
                e.printStackTrace()
            }
       } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                try {
                    // 适用于 Android P 之前的版本
                    val serviceManagerClass = Class.forName("android.os.ServiceManager")
                    // The hidden ServiceManager and ITelephony classes are reached by reflection
                    // to get the telephony binder and call endCall on it.
                    val serviceManagerNativeClass = Class.forName("android.os.ServiceManagerNative")
                    val getService: Method = serviceManagerClass.getMethod("getService", String::class.java)
                    val serviceManagerAsInterface: Method = serviceManagerNativeClass.getMethod("asInterface", IBinder::class.java)
                    val fakeBinder = Binder().apply { attachInterface(null, "fake") }
                    // getService is static, so Method.invoke ignores the object returned by
                    // asInterface that is passed as its receiver, and only the service name
                    // matters.
                    val telephonyService = getService.invoke(serviceManagerAsInterface.invoke(null, fakeBinder), Context.TELEPHONY_SERVICE) as IBinder
                    val telephonyClass = Class.forName("com.android.internal.telephony.ITelephony")
                    // The first nested class of ITelephony is taken as its Stub, whose static
                    // asInterface wraps the raw binder into a callable proxy.
                    val stubClass = telephonyClass.classes[0]
                    val asInterface: Method = stubClass.getMethod("asInterface", IBinder::class.java)
                    val iTelephony = asInterface.invoke(null, telephonyService)
                    val endCallMethod: Method = telephonyClass.getMethod("endCall")
                    endCallMethod.invoke(iTelephony)
                } catch (e: Exception) {
                   // Any failure in the reflective chain, such as a missing class or method, is
                   // logged with its message only.
                   LogUtils.d("hang up error ${e.message}")
                }
            } else {
                // From API 28 the call is ended through TelecomManager.endCall, but only after the
                // PHONE permission group is granted. If it is denied, nothing happens.
                PermissionUtils.permission(PermissionConstants.PHONE).request2 { granted ->
                    if (granted) {
                        val tm = activity.getSystemService(Context.TELECOM_SERVICE) as TelecomManager?
                        tm?.endCall()
                    }
                }
            }
        }
    }

    override fun onUpdateAppSportState(appSportState: BleAppSportState) {
        activity.mContext.toast("$appSportState")
    }

    override fun onClassicBluetoothStateChange(state: Int) {
        activity.mContext.toast(ClassicBluetoothState.getState(state))
        // The toast shows the readable state from ClassicBluetoothState, while the activity keeps
        // the raw integer.
        activity.mClassicBluetoothState = state
    }

    override fun onDeviceFileUpdate(deviceFile: BleDeviceFile) {
        LogUtils.d("onDeviceFileUpdate $deviceFile")
        activity.mContext.toast("$deviceFile")
    }

    override fun onReadDeviceFile(deviceFile: BleDeviceFile) {
        // Device files arrive in chunks. Each chunk with a non-zero mFileSize asks the device for
        // the next one, and a chunk with size 0 ends the chain. For example, the reads go 512,
        // then 512, then 0, giving three callbacks and two READ_CONTINUE requests.
        if (deviceFile.mFileSize != 0) {
            BleConnector.sendData(BleKey.DEVICE_FILE, BleKeyFlag.READ_CONTINUE)
        }
        LogUtils.d("onReadDeviceFile $deviceFile")
        activity.mContext.toast("$deviceFile")
        // The append flag adds each chunk to voice/<mTime>.wav under the app's external data path.
        // Chunks sharing an mTime therefore build one file, and reading the same file again
        // appends to it rather than replacing it.
        FileIOUtils.writeFileFromBytesByStream(File(PathUtils.getExternalAppDataPath() + "/voice/" + deviceFile.mTime + ".wav"), deviceFile.mFileContent, true)
    }

    override fun onReadTemperatureUnit(value: Int) {
        activity.mContext.toast("onReadTemperatureUnit $value")
    }

    override fun onReadDateFormat(value: Int) {
        activity.mContext.toast("onReadDateFormat $value")
    }

    override fun onReadWatchFaceSwitch(value: Int) {
        activity.mContext.toast("onReadWatchFaceSwitch $value")
    }

    override fun onUpdateWatchFaceSwitch(status: Boolean) {
        activity.mContext.toast("onUpdateWatchFaceSwitch $status")
    }

    override fun onAppSportDataResponse(status: Boolean) {
        activity.mContext.toast("$status")
    }

    override fun onReadWatchFaceId(watchFaceId: BleWatchFaceId) {
        activity.mContext.toast("onReadWatchFaceId ${watchFaceId.mIdList}")
    }

    override fun onWatchFaceIdUpdate(status: Boolean) {
        // The status is not checked: every update opens the file chooser for the watch-face key.
        activity.mContext.chooseFile(BleKey.WATCH_FACE.mKey)
    }

    override fun onHIDState(state: Int) {
        activity.mContext.toast("$state")
        // Only HID state 0 triggers connectHID; any other state is just shown.
        if (state == 0) {
            BleConnector.connectHID()
        }
    }

    override fun onHIDValueChange(value: Int) {
        activity.mContext.toast("$value")
    }

    override fun onDeviceSMSQuickReply(smsQuickReply: BleSMSQuickReply) {
        activity.mContext.toast("$smsQuickReply")
    }

    override fun onReadDeviceInfo(deviceInfo: BleDeviceInfo) {
        activity.mContext.toast("$deviceInfo")
    }

    override fun onReadLoveTapUser(loveTapUsers: List<BleLoveTapUser>) {
        activity.mContext.toast("loveTapUsers $loveTapUsers")
    }

    override fun onLoveTapUserUpdate(loveTapUser: BleLoveTapUser) {
        activity.mContext.toast("loveTapUser $loveTapUser")
    }

    override fun onLoveTapUserDelete(id: Int) {
        activity.mContext.toast("delete id:$id")
    }

    override fun onReadMedicationReminder(medicationReminders: List<BleMedicationReminder>) {
        activity.mContext.toast("medicationReminders $medicationReminders")
    }

    override fun onMedicationReminderUpdate(medicationReminder: BleMedicationReminder) {
        activity.mContext.toast("medicationReminder $medicationReminder")
    }

    override fun onMedicationReminderDelete(id: Int) {
        activity.mContext.toast("delete id:$id")
    }

    override fun onLoveTapUpdate(loveTap: BleLoveTap) {
        activity.mContext.toast("loveTap $loveTap")
        // Echoes the received love tap back to the device as an UPDATE after 1000 ms. myLooper()!!
        // requires the calling thread to have a Looper, and throws on a thread without one.
        Handler(Looper.myLooper()!!).postDelayed({
            BleConnector.sendObject(BleKey.LOVE_TAP, BleKeyFlag.UPDATE, loveTap)
        }, 1000)
    }

    override fun onReadUnit(value: Int) {
        activity.mContext.toast("onReadUnit $value")
    }

    override fun onReadDeviceInfo2(deviceInfo: BleDeviceInfo2) {
        activity.mContext.toast("$deviceInfo")
    }

    override fun onReadHrMonitoringSettings(hrMonitoringSettings: BleHrMonitoringSettings) {
        activity.mContext.toast("hrMonitoringSettings $hrMonitoringSettings")
    }

    override fun onReadBloodPressure(bloodPressures: List<BleBloodPressure>) {
    }

    override fun onReadBodyStatus(bodyData: List<BleBodyStatus>) {
        activity.mContext.toast("onReadBodyData $bodyData")
        // Only the first record's time is converted and logged. An empty list makes the [0] index
        // throw, and the same holds for the three callbacks below.
        val time = bodyData[0].mTime.toTimeMillis()
        LogUtils.d(Date(time))
    }

    override fun onReadLocation(locations: List<BleLocation>) {
    }

    override fun onReadMindStatus(feelingData: List<BleMindStatus>) {
        activity.mContext.toast("onReadFeelingData $feelingData")
        val time = feelingData[0].mTime.toTimeMillis()
        LogUtils.d(Date(time))
    }

    override fun onReadCalorieIntake(calorieIntakes: List<BleCalorieIntake>) {
       activity.mContext.toast("onReadCalorieIntake $calorieIntakes")
        val time = calorieIntakes[0].mTime.toTimeMillis()
        LogUtils.d(Date(time))
    }

   override fun onReadFoodBalance(foodBalances: List<BleFoodBalance>) {
       activity.mContext.toast("foodBalances $foodBalances")
        val time = foodBalances[0].mTime.toTimeMillis()
        LogUtils.d(Date(time))
    }

   override fun onReadTemperature(temperatures: List<BleTemperature>) {
    }
}
