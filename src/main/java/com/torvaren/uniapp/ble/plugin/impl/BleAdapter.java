/*
 * Wraps a BLE scanner and a BleConnector behind the Adapter interface, and forwards phone
 * notifications and incoming calls to the connected watch. The constructor builds both components
 * and routes scanner events to a callback wrapper that only exists after setUp. It also registers
 * this object with NotifyHelper and PhoneStateReceiver. Commands pass through checkAvailable
 * before reaching the connector, while forwarded notifications and calls go to the connector
 * directly. Seven on/off slots in messageAuthorList, set by setMessageAuthor, decide which sources
 * are forwarded.
 */
package com.torvaren.uniapp.ble.plugin.impl;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.torvaren.uniapp.ble.plugin.adapter.Adapter;
import com.bestmafen.baseble.data.BleBuffer;
import com.bestmafen.baseble.scanner.AbsBleScanner;
import com.bestmafen.baseble.scanner.BleDevice;
import com.bestmafen.baseble.scanner.BleScanCallback;
import com.bestmafen.baseble.scanner.BleScanFilter;
import com.bestmafen.baseble.scanner.ScanMode;
import com.bestmafen.baseble.scanner.ScannerFactory;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valrevia.androidblesdk3.FunctionsKt;
import com.valrevia.androidblesdk3.firmware.FirmwareHelper;
import com.valrevia.androidblesdk3.tools.ExtentionKt;
import com.valrevia.androidblesdk3.tools.FunctionKt;
import com.valrevia.smable3.BleKey;
import com.valrevia.smable3.BleKeyFlag;
import com.valrevia.smable3.component.BleCache;
import com.valrevia.smable3.component.BleConnector;
import com.valrevia.smable3.entity.BleAlarm;
import com.valrevia.smable3.entity.BleNotification;
import com.valrevia.smable3.entity.BleSchedule;

import java.nio.ByteOrder;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Connects the scanner and BleConnector to the plugin. It also forwards phone notifications and
 * incoming calls to the watch when the matching slot in messageAuthorList is on.
 */
public class BleAdapter implements Adapter,NotifyListener,PhoneListener {
    private static final String TAG = "BleAdapter";

    private final Context mContext;
    private final AbsBleScanner mAbsBleScanner;
    private final BleConnector mBleConnector;
    /**
     * Null until setUp runs; the scan callbacks check it, so events that arrive earlier are
     * dropped instead of throwing.
     */
    private BleHandleCallbackWrapper callbackWrapper;
    /**
     * Read only by checkAvailable, which logs when this is false but still lets the command
     * through.
     */
    private boolean hasSetUp;
    /**
     * One flag per forwarding source, by the indexes read below: 0 for com.android.mms
     * notifications, 3 and 4 for the other two packages matched in sendMessage, 6 for incoming
     * calls.
     */
    private boolean[] messageAuthorList = new boolean[7];
    public BleAdapter(Context context) {
        // Every source starts enabled until setMessageAuthor overwrites the slots.
        messageAuthorList[0]=true;
        messageAuthorList[1]=true;
        messageAuthorList[2]=true;
        messageAuthorList[3]=true;
        messageAuthorList[4]=true;
        messageAuthorList[5]=true;
        messageAuthorList[6]=true;
        mContext = context;
        FunctionKt.setContext(context);

        mAbsBleScanner = ScannerFactory.INSTANCE.newInstance(null, ScanMode.LOW_LATENCY);
        mBleConnector = new BleConnector.Builder(mContext)
                .supportLauncher(true)
                .supportFilterEmpty(true)
                .supportMtkOta(true)
                .supportRealtekDfu(true)
                .build();
        // The filter returns true for every device, so each scan result reaches onDeviceFound.
        mAbsBleScanner.setScanDuration(10).setScanFilter(new BleScanFilter() {
            @Override
            public boolean match(BleDevice device) {
                return true;
            }
        });
        // Each scanner event is passed on to callbackWrapper only when setUp has already created
        // it.
        mAbsBleScanner.setBleScanCallback(new BleScanCallback() {
            @Override
            public void onBluetoothDisabled() {
                if (callbackWrapper!=null) {
                    callbackWrapper.onBluetoothDisabled();
                }
            }

            @Override
            public void onDeviceFound(BleDevice bleDevice) {
                if (callbackWrapper!=null) {
                    callbackWrapper.onDeviceFound(bleDevice);
                }
            }

            @Override
            public void onScan(boolean isScanning) {
                if (callbackWrapper!=null) {
                    callbackWrapper.onScan(isScanning);
                }
            }
        });
        //通知
        NotifyHelper.getInstance().setNotifyListener(this);
        //电话监听
        PhoneStateReceiver.register(mContext);
        // The receiver is registered with the context first, then this object is set to receive
        // onReceive for incoming calls.
        PhoneStateReceiver.getInstance().setPhoneListener(this);
    }

    @Override
    public void setUp(BleCallbackAdapter callbackBleHandle) {
        // Each call wraps the given callback and adds it to the connector; an earlier wrapper
        // stays added, and release removes only the latest one.
        callbackWrapper = new BleHandleCallbackWrapper(callbackBleHandle);
        mBleConnector.addHandleCallback(callbackWrapper);
        hasSetUp = true;
    }

    //=========================================扫描连接=====================================================

    @Override
    public boolean isBound() {
        return mBleConnector.isBound();
    }

    @Override
    public boolean isScanning() {
        return mAbsBleScanner.isScanning();
    }

    @Override
    public boolean scan() {
        // The start toast shows even when a scan is already running; in that case a second toast
        // says scanning is in progress and nothing else happens.
        ToastUtils.showShort("开始扫描...");
        if (isScanning()) {
            ToastUtils.showShort("正在扫描");
            return true;
        }
       // Scanning starts only inside the permission callback, so scan returns true before the
       // result is known. On denial the scanner gets scan(false), the same call stopScan makes.
       checkPermission(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isAllGranted) {
                mAbsBleScanner.scan(isAllGranted);
                return null;
            }
        });
        return true;
    }

    @Override
    public void stopScan() {
        mAbsBleScanner.scan(false);
    }

    @Override
    public boolean connect(String macAddress) {
        // Any running scan is stopped before connecting, even when the method returns early below.
        stopScan();
        // Returns true without starting a new connection when one is already in progress or bound;
        // the toasts say it is connecting or already connected.
        if (isConnecting()) {
            ToastUtils.make().show("正在链接中");
            return true;
        }
        if (isBound()) {
            ToastUtils.make().show("设备已链接");
            return true;
        }
        // The connection starts only in the permission callback and only when every permission is
        // granted. A denial does nothing, and connect still returns true.
        checkPermission(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isAllGranted) {
                if (isAllGranted) {
                    // getRemoteDevice throws IllegalArgumentException when macAddress is not a
                    // valid uppercase colon-separated address such as 00:11:22:AA:BB:CC.
                    BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
                    BleDevice bleDevice = new BleDevice(bluetoothDevice, 0, null, bluetoothDevice.getName(), 0);
                    mBleConnector.setBleDevice(bleDevice, 0).connect(true);
                }
                return null;
            }
        });
        return true;
    }

    @Override
    public boolean isConnecting() {
        return mBleConnector.isConnecting();
    }

    @Override
    public boolean isAvailable() {
        return mBleConnector.isAvailable();
    }

    @Override
    public void disConnect() {
        // Does nothing when the device is unavailable.
        if (isAvailable()) {
            // The IDENTITY DELETE command goes out first, and unbind follows 2000 ms later. The
            // Handler binds to the calling thread's Looper, so this must run on a thread that has
            // one, such as the main thread.
            sendData(BleKey.IDENTITY,BleKeyFlag.DELETE);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mBleConnector.unbind();
                }
            }, 2_000);
        }
    }

    @Override
    public void release() {
        // Stops scanning and shuts down the connector and scanner, then detaches the callback
        // wrapper if setUp ran.
        mAbsBleScanner.scan(false);
        mBleConnector.exit();
        mAbsBleScanner.exit();
        if (callbackWrapper!=null) {
            mBleConnector.removeHandleCallback(callbackWrapper);
        }
    }

    //=========================================命令================================================
    @Override
    public boolean sendData(final BleKey bleKey, final BleKeyFlag bleKeyFlag) {
        Log.d(TAG, "sendData: ");
        // Every send method returns false without touching the connector when checkAvailable
        // fails; otherwise it returns the connector's own result.
        if (!checkAvailable()) {
            return false;
        }
        return mBleConnector.sendData(bleKey, bleKeyFlag, null, false, false);
    }

    @Override
    public boolean sendBoolean(BleKey bleKey, BleKeyFlag bleKeyFlag, boolean value) {
        Log.d(TAG, "sendBoolean: ");
        if (!checkAvailable()) {
            return false;
        }
        return mBleConnector.sendBoolean(bleKey, bleKeyFlag, value, false, false);
    }

    @Override
    public boolean sendInt32(BleKey bleKey, BleKeyFlag bleKeyFlag, int value) {
        Log.d(TAG, "sendInt32: ");
        if (!checkAvailable()) {
            return false;
        }
        // The value is passed with ByteOrder.BIG_ENDIAN, the same as sendInt16; for an Int16 of
        // 258 that order puts the high byte 0x01 before the low byte 0x02.
        return mBleConnector.sendInt32(bleKey, bleKeyFlag, value, ByteOrder.BIG_ENDIAN, false, false);
    }

    @Override
    public boolean sendInt16(BleKey bleKey, BleKeyFlag bleKeyFlag, int value) {
        Log.d(TAG, "sendInt16: ");
        if (!checkAvailable()) {
            return false;
        }
        return mBleConnector.sendInt16(bleKey, bleKeyFlag, value, ByteOrder.BIG_ENDIAN, false, false);
    }

    @Override
    public boolean sendInt8(BleKey bleKey, BleKeyFlag bleKeyFlag, int value) {
        Log.d(TAG, "sendInt8: ");
        if (!checkAvailable()) {
            return false;
        }
        return mBleConnector.sendInt8(bleKey, bleKeyFlag, value, false, false);
    }

    @Override
    public boolean sendObject(BleKey bleKey, BleKeyFlag bleKeyFlag, BleBuffer bleBuffer) {
        Log.d(TAG, "sendObject: ");
        if (!checkAvailable()) {
            return false;
        }
        return mBleConnector.sendObject(bleKey, bleKeyFlag, bleBuffer, false, false);
    }

    //============================================================================

    private void checkPermission(Function1<Boolean, Unit> onCheckResult) {
        // On Android 12 (API 31, S) and later the three runtime Bluetooth permissions are added to
        // the location and phone groups. Older versions ask only for location and phone. Both
        // paths hand the grant result to onCheckResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] permissions = {PermissionConstants.LOCATION, PermissionConstants.PHONE, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE};
            ExtentionKt.require(PermissionUtils.permission(permissions), permissions, onCheckResult);
        } else {
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, PermissionConstants.PHONE};
            ExtentionKt.require(PermissionUtils.permission(PermissionConstants.LOCATION, PermissionConstants.PHONE), permissions, onCheckResult);
        }
    }

    private boolean checkAvailable() {
        // A missing setUp is only logged; availability alone decides the result.
        if (!hasSetUp) {
            LogUtils.e(TAG, "has not call init yet");
        }
        if (!isAvailable()) {
            LogUtils.d("设备不可用");
            return false;
        }
        return true;
    }

    //==========================================================================

    @Override
    public boolean gotoOta() {
        if (!checkAvailable()) {
            return false;
        }
        // Returns true once the OTA helper is started; the outcome of the upgrade is not reported
        // here.
        FirmwareHelper.INSTANCE.gotoOta(mContext);
        return true;
    }

    @Override
    public boolean deleteAlarm(int index) {
        if (!checkAvailable()) {
            return false;
        }
        // The list comes from the cache of alarms read earlier, so index refers to that cached
        // order. It must be within 0 to size-1, or get throws IndexOutOfBoundsException.
        List<BleAlarm> bleAlarms = BleCache.INSTANCE.getList(BleKey.ALARM, BleAlarm.class, BleKeyFlag.READ);
        BleAlarm bleAlarm = bleAlarms.get(index);
        // The delete carries the alarm's mId as an Int8, not the index: index 2 holding an alarm
        // with mId 7 sends 7. sendInt8 repeats the availability check.
        return sendInt8(BleKey.ALARM,BleKeyFlag.DELETE,bleAlarm.getMId());
    }

    @Override
    public boolean deleteSchedule(int index) {
        if (!checkAvailable()) {
            return false;
        }
        List<BleSchedule> bleSchedules = BleCache.INSTANCE.getList(BleKey.SCHEDULE, BleSchedule.class, BleKeyFlag.READ);
        BleSchedule bleSchedule = bleSchedules.get(index);
        // Same lookup as deleteAlarm, against the cached schedule list and its mId.
        return sendInt8(BleKey.SCHEDULE,BleKeyFlag.DELETE,bleSchedule.getMId());
    }

    @Override
    public boolean syncContact() {
        if (!checkAvailable()) {
            return false;
        }
        // Returns true as soon as the device is available. Reading and streaming the contacts
        // happens later in the permission callback, and a denial sends nothing.
        ExtentionKt.require(PermissionUtils.permission(PermissionConstants.CONTACTS), new String[]{Manifest.permission.READ_CONTACTS}, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isAllGranted) {
                if (isAllGranted) {
                    byte[] value = FunctionKt.getContactBytes(mContext);
                    // An empty byte array is not streamed; only a log line records it.
                    if (value.length!=0) {
                        mBleConnector.sendStream(BleKey.CONTACT, value,0);
                    } else {
                        LogUtils.d("contact is empty");
                    }
                }
                return null;
            }
        });
        return true;
    }

    @Override
    public long toTimeMillis(int timestamp) {
        return FunctionsKt.toTimeMillis(timestamp);
    }

    @Override
    public void onReceiveMessage(StatusBarNotification sbn) {
        System.out.println("SMMD1#######################");
        // Prints markers to standard output around the forward; sendMessage decides whether
        // anything is sent.
        sendMessage(sbn);
        System.out.println("SMMD3#####################");
    }

    /**
     * Removing a notification on the phone sends nothing to the watch.
     */
    @Override
    public void onRemovedMessage(int id) {

    }

    //根据包名把通知转发到手环
    public void sendMessage(StatusBarNotification sbn){
        // Only three package names are recognised; any other leaves send false, so nothing is
        // sent.
        String packageName = sbn.getPackageName();
        boolean send=false;
        String packageNameNew="";
        switch (packageName) {
            case "com.tencent.mobileqq":
                packageNameNew = "com.tencent.mobileqq";
                send = messageAuthorList[3];
                System.out.println("AAA");
                break;
            case "com.android.mms":
                packageNameNew = "com.android.mms";
                send = messageAuthorList[0];
                break;
            case "com.tencent.mm":
                packageNameNew = "com.tencent.mm";
                send = messageAuthorList[4];
                break;
        }
            // Unlike sendData and the typed sends, this goes straight to the connector without
            // checkAvailable, and its result is ignored.
            if (send == true) {
                // Concatenating with an empty string turns a missing title or text extra into the
                // literal text "null".
                String title = sbn.getNotification().extras.get("android.title") + "";
                String content = sbn.getNotification().extras.get("android.text") + "";
                long createTime = new Date().getTime();
                // Every forwarded app notification uses the fixed event id 127, while incoming
                // calls use 1.
                int eventId = 127;
                BleNotification bleNotification = new BleNotification(
                        eventId,
                        createTime,
                        packageNameNew,
                        title,
                        content
                );
                mBleConnector.sendObject(
                        BleKey.NOTIFICATION,
                        BleKeyFlag.UPDATE,
                        bleNotification,
                        false,
                        false
                );
            }
    }
    //连接经典蓝牙并打开通知读取权限设置
    public void openNotificationListenSettings() {
        // Starts the classic Bluetooth connection before opening the notification-access settings
        // screen. Any exception from starting the activity is printed and swallowed.
        mBleConnector.connectClassic();
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            } else {
                intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            }
            ActivityUtils.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开启经典蓝牙连接
    public void yangTest(){
        System.out.println("SSSSSSSSSSSSSS");
        // Only triggers connectClassic, with console markers before and after it.
        mBleConnector.connectClassic();
        System.out.println("DDDDDDDDDDDDDD");
    }
    //来电时把号码转发到手环
    @Override
    public void onReceive(Context context, Intent intent) {
        // The number comes from the incoming_number extra; when it is absent, or slot 6 is off,
        // nothing is sent.
        String phone = intent.getStringExtra("incoming_number");
        System.out.println(phone);
        if (phone!=null&&messageAuthorList[6]==true) {
            long createTime = new Date().getTime();
            int eventId = 1;
            // The call goes out as a notification under com.android.mms, with the number as both
            // title and content.
            BleNotification bleNotification = new BleNotification(
                    eventId,
                    createTime,
                    "com.android.mms",
                    phone,
                    phone
            );
            // Sent directly to the connector without the availability check, and the result is
            // ignored.
            mBleConnector.sendObject(
                    BleKey.NOTIFICATION,
                    BleKeyFlag.UPDATE,
                    bleNotification,
                    false,
                    false
            );
        }
    }
///////////////////////////////////////////////////////////////////////////////////////////////
    //判断是否有通知读取权限
    public boolean isNotificationListenerEnabled() {
        // True only when this app's own package is among the enabled notification listeners, the
        // access that openNotificationListenSettings leads the user to.
        Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(this.mContext);
        if (packageNames.contains(mContext.getPackageName())) {
            return true;
        }
        return false;
    }
    public void setMessageAuthor(String authorList){
            char[] ch = new char[7];
            // authorList must have at least 7 characters, or getChars throws
            // StringIndexOutOfBoundsException; characters after the seventh are ignored.
            authorList.getChars(0,7,ch,0);
        for (int i=0;i<7;i++){
            // Only '1' enables a slot and any other character disables it. For example, "1001101"
            // enables slots 0, 3, 4 and 6: the three matched notification packages and incoming
            // calls.
            if (ch[i]=='1'){
                messageAuthorList[i]=true;
            }else {
                messageAuthorList[i]=false;
            }
        }
    }
}
