/*
 * Helpers for a BLE companion app: running actions only when the connector is available, showing
 * toasts, answering or ending the ringing call, and packing the phone's contacts into fixed-size
 * records. The call helper reads the shared context field, so that field must be set first or the
 * call does nothing. Answering picks a mechanism by Android version. Hang-up uses reflection below
 * Android P and a permission request from P on.
 */
package com.valrevia.androidblesdk3.tools

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.media.AudioManager
import android.media.session.MediaSessionManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.provider.ContactsContract
import android.service.notification.NotificationListenerService
import android.telecom.TelecomManager
import android.view.KeyEvent

import com.bestmafen.baseble.data.mHexString
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevia.androidblesdk3.activity.KeyFlagListActivity
import com.valrevia.smable3.component.BleConnector

/**
 * Shared context read by onIncomingCallStatus; as a top-level var it stays referenced for the life
 * of the process.
 */
@SuppressLint("StaticFieldLeak")
var context: Context? = null

/**
 * Runs action synchronously only when BleConnector.isAvailable() is true; otherwise the action is
 * dropped and a long toast says why.
 */
fun doBle(context: Context, action: () -> Unit) {
    if (BleConnector.isAvailable()) {
        action()
    } else {
        context.toast("BleConnector is not available!")
    }
}

/**
 * The receiver Context is not used; ToastUtils shows the text as a long toast.
 */
fun Context.toast(text: String) {
    ToastUtils.showLong(text)
}

// status 0 answers the incoming call, any other value hangs it up
@SuppressLint("PrivateApi", "SoonBlockedPrivateApi")
fun onIncomingCallStatus(status: Int) {
    // Without a stored context neither answering nor hanging up happens.
    val ctx = context ?: return

    if (status == 0) {
        try {
            // From Android O the ringing call is answered through TelecomManager directly; a null
            // service skips the answer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android8.0以上，直接三方管理
                val telecomService = ctx.getSystemService(Context.TELECOM_SERVICE) as TelecomManager?
                if (telecomService != null) {
                    telecomService.acceptRingingCall()
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //Android6.0以上 Android8.0以下
                val mediaSessionManager = ctx.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
                // The first active media session owned by the telecom server package gets a
                // headset-hook press and release, answering the call as a wired headset button
                // would.
                val controllers = mediaSessionManager.getActiveSessions(ComponentName(ctx, NotificationListenerService::class.java))
                for (mediaController in controllers) {
                    if ("com.android.server.telecom" == mediaController.packageName) {   //获取到通信管理的的包名
                        mediaController.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK))  //模拟按下
                        mediaController.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK)) //模拟松开
                        break
                    }
                }
            } else {
                // Below Android M the headset-hook press goes both through AudioManager and as a
                // shell input command, so either path can answer the call.
                val audioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                val actionDown = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)
                val actionUp = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK)
                audioManager?.dispatchMediaKeyEvent(actionDown)
                audioManager?.dispatchMediaKeyEvent(actionUp)
                val keycodeCommand = "input keyevent " + KeyEvent.KEYCODE_HEADSETHOOK
                Runtime.getRuntime().exec(keycodeCommand)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            try {
                // Below Android P the hang-up reaches the internal ITelephony interface by
                // reflection: get the phone service binder from ServiceManager, wrap it with the
                // stub's asInterface, then call endCall.
                val iTelephonyClass = Class.forName("com.android.internal.telephony.ITelephony")
                // The first nested class of ITelephony is taken as its stub, the type that owns
                // asInterface.
                val stubClass = iTelephonyClass.classes[0]
                val serviceManagerClass = Class.forName("android.os.ServiceManager")
                val serviceManagerNativeClass = Class.forName("android.os.ServiceManagerNative")
                val getService = serviceManagerClass.getMethod(
                    "getService",
                    String::class.java
                ) //方法
                val serviceManagerAsInterface = serviceManagerNativeClass.getMethod(
                    "asInterface",
                    IBinder::class.java
                ) //方法
                // A local Binder with a null interface is passed to
                // ServiceManagerNative.asInterface to get an object on which getService is invoked
                // with the name phone.
                val binder = Binder()
                binder.attachInterface(null, "fake")
                val serviceManager = serviceManagerAsInterface.invoke(null, binder)
                val phoneBinder = getService.invoke(serviceManager, "phone") as IBinder
                val iTelephony = stubClass.getMethod("asInterface", IBinder::class.java).invoke(null, phoneBinder)
                val endCall = iTelephonyClass.getMethod("endCall")
                endCall.invoke(iTelephony)
            } catch (e: Exception) {
                LogUtils.d("hang up error ${e.message}")
            }
        } else {
            // From Android P the PHONE permission group is requested first, and endCall runs only
            // when the callback reports GRANTED; DENIED or DENIED_FOREVER ends nothing.
            request2(PermissionUtils.permission("PHONE")) {
                if (it == PermissionStatus.GRANTED) {
                    LogUtils.d("hang up OK")
                    val telecomManager = context!!.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                    telecomManager.endCall()
                }
            }
        }
    }
}

@SuppressLint("Range")
fun getContactBytes(mContext: Context): ByteArray {
    // Contacts are read sorted by display name in the locale's collation, so records appear in
    // that order in the output.
    val cursor =
        mContext.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
    val list = mutableListOf<KeyFlagListActivity.Contact>()
    try {
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val contactIdColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                val nameColumn = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                val contactId: String = cursor.getString(contactIdColumn);
                val name: String = cursor.getString(nameColumn);
                val phones = mContext.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                    null,
                    null);
                // Only the first phone row of each contact is used; contacts with no phone number
                // are left out.
                if (phones != null && phones.moveToFirst()) {
                    val phoneNumber = phones.getString(
                        phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Dashes and spaces are stripped, so 138-0000 1111 becomes 13800001111 before
                    // encoding.
                    var strPhoneNumber: String = phoneNumber.replace("-", "", false)
                    strPhoneNumber = strPhoneNumber.replace(" ", "", false);
                    list.add(KeyFlagListActivity.Contact(name, strPhoneNumber));
                }
                phones?.close();
            } while (cursor.moveToNext());
        }
    } finally {
        cursor?.close();
    }

    LogUtils.d(list.toString())
    // 40 bytes per contact: 24 for the name, 16 for the phone number
    val bytes = ByteArray(list.size * 40)
    // Contact i owns bytes i*40 to i*40+39; name bytes past 24 and phone bytes past 16 are
    // dropped, and unused bytes stay zero. Contact 1 puts its name at 40..63 and its phone at
    // 64..79; with no contacts the result is empty.
    for (i in list.indices) {
        list[i].name.toByteArray().forEachIndexed { index, byte ->
            if (index < 24) {
                bytes[i * 40 + index] = byte
            }
        }

        list[i].phone.toByteArray().forEachIndexed { index, byte ->
            if (index < 16) {
                bytes[i * 40 + 24 + index] = byte
            }
        }
    }
    LogUtils.d(bytes.mHexString)
    return bytes
}
