/*
 * Connects a plugin-facing Adapter to a CRP BLE smartwatch client: it scans for devices, connects
 * and bonds, forwards phone notifications, pushes watch settings, requests history data and runs
 * firmware upgrades. The Context constructor creates the client and asks for permissions. setUp
 * must run before connect, because the connection listener and most query methods pass the
 * callbackWrapper it builds. connect assigns mBleDevice and mBleConnection, and almost every later
 * call dereferences them. The state listener keeps mConnectState current for isConnecting and
 * isAvailable. Notifications arrive through onReceiveMessage and are filtered by the
 * messageAuthorList switches.
 */
package com.soltemex.uniapp.ble.plugin.impl;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.caltenex.ble.CRPBleClient;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.CRPBleDevice;
import com.caltenex.ble.conn.bean.CRPAlarmInfo;
import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo;
import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo;
import com.caltenex.ble.conn.bean.CRPMessageInfo;
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo;
import com.caltenex.ble.conn.bean.CRPTodayWeatherInfo;
import com.caltenex.ble.conn.bond.CRPBtBluetoothBondManager;
import com.caltenex.ble.conn.callback.CRPDeviceFirmwareVersionCallback;
import com.caltenex.ble.conn.callback.CRPDeviceNewFirmwareVersionCallback;
import com.caltenex.ble.conn.callback.CRPDeviceOtherMessageCallback;
import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener;
import com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.conn.type.CRPVibrationStrength;
import com.caltenex.ble.ota.sifli.SifliDfuController;
import com.caltenex.ble.scan.bean.CRPScanDevice;
import com.soltemex.uniapp.ble.plugin.adapter.Adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class BleAdapterTwo implements Adapter, NotifyListener {

    /**
     * Scan duration in milliseconds: 10 * 1000 = 10000 ms, handed to scanDevice in scan.
     */
    private static final int SCAN_PERIOD = 10 * 1000;

    /**
     * Created only by the Context constructor; the no-argument constructor leaves it null, so
     * scan, connect, disConnect and stopScan need the Context constructor.
     */
    CRPBleClient mBleClient;
    /**
     * Replaced on every connect and disConnect with the device for the given MAC; bondDevice,
     * unBondDevice, bind and scUpdate all read it.
     */
    CRPBleDevice mBleDevice;
    /**
     * Assigned only in connect; the send, query and sync methods below dereference it, so they
     * depend on connect having run first.
     */
    CRPBleConnection mBleConnection;
    CRPBtBluetoothBondManager mBondManager;

    /**
     * Built by setUp; the connection registers it as a data listener and it is passed as the
     * callback to the query methods, so setUp has to precede connect.
     */
    private BleHandleCallbackWrapperTwo callbackWrapper;

    /**
     * Starts true; set true when checkFirmwareVersion reports a newer version and false when the
     * device is already on the latest.
     */
    boolean isUpgrade = true;

    /**
     * Current firmware version, filled asynchronously by syncFirmwareVersion; it stays null until
     * the device answers, and syncNewFirmwareVersion sends it as the version to compare against.
     */
    String mVersion;
    String mNewVersion;

    /**
     * Last state from the connection listener: 0 disconnected, 1 connecting, 2 connected; it
     * starts at 0, so isAvailable is false before any callback.
     */
    private int mConnectState;
    private Context contextSave;
    private static final String TAG = "BleAdapter";
    private boolean hasSetUp;

    /**
     * Checked and requested as one batch in the constructor.
     */
    private static final String[] PERMISSION_UPDATEBANDCONFIG = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
    };
    /**
     * Request code 4 handed to requestPermissions; the activity receives it back in its permission
     * result callback.
     */
    private static final int REQUEST_UPDATEBANDCONFIG = 4;
    /**
     * Set true by bondDevice and false by unBondDevice whatever the reflective call returned;
     * isBound reports only this flag.
     */
    private boolean mIsBound;
    private int status;
    /**
     * Seven per-source forwarding switches, indexed 0 to 6; sendMessage reads indexes 0, 3, 4 and
     * 6.
     */
    private boolean[] messageAuthorList;

    /**
     * The context is cast to Activity only when a permission is missing, so in that case a
     * non-Activity context throws ClassCastException.
     */
    public BleAdapterTwo(Context contextSave) {
        // All seven switches start enabled until initMessageAuthor replaces the array or a toggle
        // method changes an entry.
        messageAuthorList = new boolean[]{true, true, true, true, true, true, true};

        mBleClient = CRPBleClient.create(contextSave);
        if (!PermissionUtils.hasSelfPermissions(contextSave, PERMISSION_UPDATEBANDCONFIG)) {
            ActivityCompat.requestPermissions((Activity) contextSave, PERMISSION_UPDATEBANDCONFIG, REQUEST_UPDATEBANDCONFIG);
        }

        this.contextSave = contextSave;

    }

    public BleAdapterTwo() {


    }


    @Override
    public void setUp(BleCallbackAdapterTwo callback) {
        // The single wrapper kept here is the one the connection listener notifies and the query
        // methods receive.
        callbackWrapper = new BleHandleCallbackWrapperTwo(callback);

        hasSetUp = true;
    }

    /**
     * Registers the state listener on mBleConnection, so connect must assign it first; connect
     * calls this right after opening the connection.
     */
    public void setUpAfterConnected() {
        Log.d(TAG, "Enter Func: setUpAfterConnected");
        mBleConnection.setConnectionStateListener(new CRPBleConnectionStateListener() {
            @Override
            public void onConnectionStateChange(int newState) {
                // 2 = 连接成功
                // 1 = 连接中
                // 0 = 断开
                Log.d(TAG, "onConnectionStateChange: " + newState);
                // Any other state value matches no case, leaves mConnectState unchanged and only
                // falls through to the listener registration below.
                switch (newState) {
                    case 2:
                        Log.d("BleAdapter", "onConnectionStateChange: " + "已连接" + newState);
                        // Callers are told before mConnectState changes, so isAvailable may still
                        // report the previous state inside the callback.
                        callbackWrapper.onDeviceConnected();
                        mConnectState = newState;
                        // Every transition to state 2 requests bonding again, in addition to the
                        // bondDevice call made in connect.
                        bondDevice();
                        System.out.println("已连接");
                        break;
                    case 0:
                        Log.d(TAG, "onConnectionStateChange: " + "断开" + newState);
                        callbackWrapper.onDeviceConnecting(false);
                        mConnectState = newState;
                        // Removing the bond on disconnect also clears mIsBound, so isBound turns
                        // false.
                        unBondDevice();
                        System.out.println("断开");
                        break;

                    case 1:
                        Log.d(TAG, "onConnectionStateChange: " + "连接中" + newState);
                        callbackWrapper.onDeviceConnecting(true);
                        mConnectState = newState;
                        System.out.println("连接中");
                        break;
                }

                // Runs after the switch on every state change, disconnect included, so the same
                // wrapper is registered again as the listener for each data stream each time.
                mBleConnection.setStepChangeListener(callbackWrapper);
                mBleConnection.setHeartRateChangeListener(callbackWrapper);
                mBleConnection.setBloodOxygenChangeListener(callbackWrapper);
                mBleConnection.setBloodPressureChangeListener(callbackWrapper);
                mBleConnection.setSleepChangeListener(callbackWrapper);
                mBleConnection.setWeatherChangeListener(callbackWrapper);
                //Listen mobile phone
                mBleConnection.setFindPhoneListener(callbackWrapper);

            }
        });

    }


    /**
     * Orders by MAC address string, lexicographically; for example "11:22:33:44:55:66" sorts
     * before "AA:BB:CC:DD:EE:FF".
     */
    private static final Comparator<CRPScanDevice> SORTING_COMPARATOR = new Comparator<CRPScanDevice>() {
        @Override
        public int compare(final CRPScanDevice lhs, final CRPScanDevice rhs) {
            return lhs.getDevice().getAddress().compareTo(rhs.getDevice().getAddress());
        }
    };

    /**
     * Holds one entry per BluetoothDevice, because addScanResult replaces a device that is already
     * present instead of adding it again.
     */
    public final List<CRPScanDevice> devicelist = new ArrayList<>();

    /**
     * Adds the newly comer to the list.
     *
     * @param device the result just obtained.
     */
    public void addScanResult(final CRPScanDevice device) {
        // if the device is already in the list then "replace" it and don't add new
        for (int i = 0; i < devicelist.size(); ++i) {
            // Entries are matched by BluetoothDevice equality, which compares hardware addresses.
            if (devicelist.get(i).getDevice().equals(device.getDevice())) {
                // Replacing in place skips the sort; the address is unchanged, so the list stays
                // ordered.
                devicelist.set(i, device);
                return;
            }
        }
        devicelist.add(device);

        // Sorting after each insert keeps the list ordered by address; adding "11:…" to ["22:…"]
        // gives ["11:…", "22:…"].
        Collections.sort(devicelist, SORTING_COMPARATOR);
    }

    public void clearScanResults() {
        devicelist.clear();
    }

    @Override
    public int scanResultCount() {
        return devicelist.size();
    }

    @Override
    public boolean scan(BleCallbackAdapterTwo callback) {
        if (isScanning()) {
            ToastUtils.showShort("已经在扫描中");
            return true;
        }
        Log.d(TAG, "蓝牙开始扫描...");

        //扫描蓝牙设备
        BleHandleCallbackWrapperTwo callbackWrapper = new BleHandleCallbackWrapperTwo(callback);
        mBleClient.scanDevice(callbackWrapper, SCAN_PERIOD);

        return true;
    }

    @Override
    public boolean connect(String mac) {
        // Looks the device up by MAC and overwrites any earlier mBleDevice, so later calls act on
        // this device.
        mBleDevice = mBleClient.getBleDevice(mac);

        // setUpAfterConnected attaches its state listener to the connection object returned here;
        // state changes then arrive through that listener.
        mBleConnection = mBleDevice.connect();

        setUpAfterConnected();

        // Bonding is requested at once, and again when the listener later reports state 2.
        bondDevice();

        // Registers this adapter for phone notifications; onReceiveMessage is reached only after a
        // connect.
        NotifyHelper.getInstance().setNotifyListener(this);

        System.out.println("链接到设备"+mac);
        // Always returns true; the real outcome arrives later through the state listener.
        return true;
    }

    /**
     * Calls the hidden createBond method on BluetoothDevice by reflection; any exception is
     * swallowed and leaves result false.
     */
    public boolean bondDevice() {
        Log.d(TAG, "bondDevice");
        BluetoothDevice bluetoothDevice = mBleDevice.getBluetoothDevice();

        Class btClass = null;
        Boolean result = false;
        // Autoboxing
        try {

            btClass = Class.forName("android.bluetooth.BluetoothDevice");
            // invoke returns Object, so it is cast to Boolean; that value is what this method
            // returns.
            result = (Boolean) btClass.getMethod("createBond").invoke(bluetoothDevice);
        } catch (Exception e) {
        }
        // The flag is set even when result is false or the call threw.
        mIsBound = true;
        return result;
    }


    /**
     * Mirror of bondDevice that calls the hidden removeBond by reflection; failures are swallowed
     * and give false.
     */
    public boolean unBondDevice() {
        BluetoothDevice bluetoothDevice = mBleDevice.getBluetoothDevice();
        boolean result = false;
        try {
            // Looks the method up on the instance's own class, and the cast unboxes the returned
            // Boolean into the primitive.
            result = (boolean) bluetoothDevice.getClass().getMethod("removeBond").invoke(bluetoothDevice);
        } catch (Exception e) {
        }


        mIsBound = false;
        return result;

    }


    /**
     * Bonds through the library's singleton bond manager instead of reflection; the listener below
     * only logs events and shows toasts, apart from onBleDisconnect.
     */
    public boolean bind() {
        Log.d(TAG, "进入bind函数");
        BluetoothDevice bluetoothDevice = mBleDevice.getBluetoothDevice();
        mBondManager = CRPBtBluetoothBondManager.getInstance();
        mBondManager.createBond(bluetoothDevice);
        mBondManager.setBluetoothBondStateListener(new CRPBtBluetoothBondManager.BluetoothBondStateListener() {
            @Override
            public void onConnectionState(BluetoothDevice device, int profile, int state) {
                Log.d(TAG, "onConnectionStat: " + state);
                ToastUtils.showShort("连接profile:" + profile);
                ToastUtils.showShort("连接state:" + state);
            }

            @Override
            public void onBondStateChanged(BluetoothDevice device, int bondState) {
                // Only BOND_BONDED and BOND_NONE are logged; other states such as BOND_BONDING
                // pass silently.
                if (bondState == BluetoothDevice.BOND_BONDED) {
                    Log.d(TAG, "绑定成功");
                } else if (bondState == BluetoothDevice.BOND_NONE) {
                    Log.d(TAG, "解绑成功");
                }
            }

            @Override
            public void onBleDisconnect() {
                Log.d(TAG, "断开并关闭 Gatt");
                ToastUtils.showShort("断开并关闭 Gatt......");
                // Closes whichever connection mBleConnection holds when the library reports the
                // disconnect.
                mBleConnection.close();
            }
        });

        return true;
    }


    @Override
    public boolean isBound() {
        // Reports the flag from the last bond or unbond call, not the system's bond state.
        return mIsBound;
    }

    @Override
    public boolean disConnect(String mac) {
        // mBleDevice is replaced here as well, so bond helpers and scUpdate afterwards target this
        // MAC.
        mBleDevice = mBleClient.getBleDevice(mac);
        String Address = mBleDevice.getBluetoothDevice().getAddress();

        //断开连接
        Log.d(TAG, "断开链接...");
        // Disconnects and unbonds only when the device reports it is connected; otherwise nothing
        // happens and true is still returned.
        if (mBleDevice.isConnected()){
            mBleDevice.disconnect();
            unBondDevice();
        }
        return true;
    }


    @Override
    public boolean isScanning() {
        return false;
    }

    @Override
    public boolean isConnecting() {
        // State 1 from the connection listener means connecting.
        return mConnectState == 1;
    }

    @Override
    public boolean isAvailable() {
        // State 2 from the connection listener means connected.
        return mConnectState == 2;
    }

    /**
     * Syncs the time, turns on other-message forwarding on the watch, queries that setting and
     * only logs the reply, then sends one fixed test message of type 3.
     */
    public void init() {
        ToastUtils.showShort("########手表初始化##########");

        mBleConnection.syncTime();
        mBleConnection.sendOtherMessageState(true);

        mBleConnection.queryOtherMessageState(new CRPDeviceOtherMessageCallback() {
            @Override
            public void onOtherMessage(boolean enable) {
                Log.d(TAG, "onOtherMessage: "+enable);
            }
        });


        CRPMessageInfo crpMessageInfo = new CRPMessageInfo();
        crpMessageInfo.setMessage("李白：噫吁嚱，危乎高哉！蜀道之難，難於上青天！\n蠶叢及魚鳧，開國何茫然！\n");
        crpMessageInfo.setType(3);
        // Same version code, 307, and screen flags that sendMessage uses for forwarded
        // notifications.
        crpMessageInfo.setVersionCode(307);
        crpMessageInfo.setHs(false);
        crpMessageInfo.setSmallScreen(true);
        mBleConnection.sendMessage(crpMessageInfo);
    }


    @Override
    public boolean syncBleTime() {
        mBleConnection.syncTime();
        return true;
    }

    @Override
    public boolean syncBleZone() {
        mBleConnection.sendDeviceVersion((byte) 0);
        return true;
    }

    @Override
    public boolean syncLanguage() {
        // Always sends language code 1; sendDeviceLanguage accepts other codes.
        mBleConnection.sendDeviceLanguage((byte) 1);
        return true;
    }

    @Override
    public boolean deleteSchedule(int schedId) {
        return false;
    }

    @Override
    public boolean syncContact() {
        return false;
    }

    @Override
    public boolean deleteAlarm(int alarmId) {
        return false;
    }

    @Override
    public void stopScan() {
        mBleClient.cancelScan();
    }


    public void readHeartRate() {
        Log.d(TAG, "readHeartRate: ");
        // The history query methods take no callback; any data comes back through the listeners
        // registered on the connection.
        mBleConnection.queryHistoryHeartRate();
    }

    public void readActivity() {
        Log.d(TAG, "readActivity: ");
        // Asks only for today's step history.
        mBleConnection.queryHistoryStep(CRPHistoryDay.TODAY);
    }

    public void readBloodOxygen() {
        Log.d(TAG, "readBloodOxygen: ");
        mBleConnection.queryHistoryBloodOxygen();
    }

    public void readBloodPressure() {
        Log.d(TAG, "readBloodPressure: ");
        mBleConnection.queryHistoryBloodPressure();
    }

    public void readSleep() {
        Log.d(TAG, "readSleep: ");
        // Sleep history is also limited to today.
        mBleConnection.queryHistorySleep(CRPHistoryDay.TODAY);
    }

    public void pressureTest() {
        mBleConnection.startMeasureBloodPressure();
    }


    //获取通知
    public void openNotificationListenSettings() {
        // Opens the system notification-listener settings screen; any exception is printed and
        // ignored.
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= 22) {
                intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            } else {
                intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            }
            ActivityUtils.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isNotificationListenerEnabled() {
        // Enabled means this app's package name appears among the packages granted
        // notification-listener access; it needs contextSave, so the Context constructor must have
        // been used.
        Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(contextSave);
        if (packageNames.contains(contextSave.getPackageName())) {
            return true;
        }
        return false;
    }


    // 按来源应用转发通知到手表
    public void sendMessage(StatusBarNotification sbn) {
        System.out.println("AAA");
        boolean author = false;
        // With author false, a notification from any package not listed below is dropped; type 1
        // is the default.
        int type = 1;

        System.out.println(1);
        switch (sbn.getPackageName()) {
            // Gated by switch index 3 and sent as type 3.
            case "com.tencent.mobileqq":
                author = messageAuthorList[3];
                type = 3;
                System.out.println("AAA");
                break;

            // Gated by switch index 4 and sent as type 2.
            case "com.tencent.mm":
                author = messageAuthorList[4];
                type = 2;

                break;

            // The three phone and call packages share switch index 6 and type 0.
            case "com.android.contacts":
            case "com.android.dialer":
            case "com.android.incallui":
                author = messageAuthorList[6];
                type = 0;

                break;

            // Gated by switch index 0 and sent as type 1.
            case "com.android.mms":
                author = messageAuthorList[0];
                type = 1;
                break;

        }
        if (author) {
            Log.d(TAG, sbn.getNotification() + "" + sbn.getNotification().extras.get(Notification.EXTRA_TITLE) + "\n" + sbn.getNotification().extras.get(Notification.EXTRA_TEXT));

            CRPMessageInfo crpMessageInfo = new CRPMessageInfo();
            // The message text is title, newline, then body; extras.get returns Object, so a
            // missing extra is concatenated as the text "null".
            crpMessageInfo.setMessage(sbn.getNotification().extras.get(Notification.EXTRA_TITLE) + "\n" + sbn.getNotification().extras.get(Notification.EXTRA_TEXT));
            crpMessageInfo.setType(type);
            crpMessageInfo.setVersionCode(307);
            crpMessageInfo.setHs(false);
            crpMessageInfo.setSmallScreen(true);
            // Needs mBleConnection, which exists only after connect, the same call that registers
            // this adapter for notifications.
            mBleConnection.sendMessage(crpMessageInfo);
        }

    }

    @Override
    public void onReceiveMessage(StatusBarNotification statusBarNotification) {
        System.out.println("SMMD1#######################");
        sendMessage(statusBarNotification);
        System.out.println(statusBarNotification.getPackageName());
        System.out.println("SMMD3#####################");
    }

    @Override
    public void onRemovedMessage(int id) {
    }


    /**
     * Keeps the caller's array itself, so the toggle methods and the caller share it; it needs at
     * least seven entries, or sendMessage throws at index 6 for phone notifications.
     */
    public void initMessageAuthor(boolean[] messageAuthorList) {
        this.messageAuthorList = messageAuthorList;
        System.out.println("Mlist");
        System.out.println(messageAuthorList);
    }

    /**
     * Index 0 gates the SMS case in sendMessage.
     */
    public void openMessageAuthorone() {
        this.messageAuthorList[0] = true;
    }

    public void closeMessageAuthorone() {
        this.messageAuthorList[0] = false;
    }

    public void openMessageAuthortwo() {
        this.messageAuthorList[1] = true;
    }

    public void closeMessageAuthortwo() {
        this.messageAuthorList[1] = false;
    }

    public void openMessageAuthorthree() {
        this.messageAuthorList[2] = true;
    }

    public void closeMessageAuthorthree() {
        this.messageAuthorList[2] = false;
    }

    /**
     * Index 3 gates the first package case in sendMessage.
     */
    public void openMessageAuthorfour() {
        this.messageAuthorList[3] = true;
    }

    public void closeMessageAuthorfour() {
        this.messageAuthorList[3] = false;
    }

    /**
     * Index 4 gates the second package case in sendMessage.
     */
    public void openMessageAuthorfive() {
        this.messageAuthorList[4] = true;
    }

    public void closeMessageAuthorfive() {
        this.messageAuthorList[4] = false;
    }

    public void openMessageAuthorsix() {
        this.messageAuthorList[5] = true;
    }

    public void closeMessageAuthorsix() {
        this.messageAuthorList[5] = false;
    }

    /**
     * Index 6 gates the three phone and call packages in sendMessage.
     */
    public void openMessageAuthorseven() {
        this.messageAuthorList[6] = true;
    }

    public void closeMessageAuthorseven() {
        this.messageAuthorList[6] = false;
    }

    @Override
    public long toTimeMillis(int seconds) {
        return 0;
    }

    @Override
    public void release() {
    }


    public void sendTimeSystem(int mode) {

        // Only mode 0 sends 0; any other value, such as 5, sends 1.
        if (mode == 0) {
            mBleConnection.sendTimeSystem((byte) 0);
        } else {
            mBleConnection.sendTimeSystem((byte) 1);
        }
    }

    public void queryTimeSystem() {
        // The reply is delivered to callbackWrapper, so setUp must have run.
        mBleConnection.queryTimeSystem(callbackWrapper);

    }


    /**
     * Hours and minutes go into the period object without range checks.
     */
    public void sendDoNotDistrubTime(int startH, int startM, int endH, int endM) {
        CRPPeriodTimeInfo crpPeriodTimeInfo = new CRPPeriodTimeInfo();
        crpPeriodTimeInfo.setStartHour(startH);
        crpPeriodTimeInfo.setStartMinute(startM);
        crpPeriodTimeInfo.setEndHour(endH);
        crpPeriodTimeInfo.setEndMinute(endM);
        System.out.println(crpPeriodTimeInfo);
        mBleConnection.sendDoNotDistrubTime(crpPeriodTimeInfo);
    }

    public void queryDoNotDistrubTime() {
        mBleConnection.queryDoNotDistrubTime(callbackWrapper);

    }

    public void sendDeviceLanguage(int mode) {
        mBleConnection.sendDeviceLanguage((byte) mode);

    }

    public void sendNewAlarm(int alarmId, int hour, int minute, int repeatMode, int enable) {
        CRPAlarmInfo crpAlarmInfo = new CRPAlarmInfo();
        crpAlarmInfo.setId(alarmId);
        crpAlarmInfo.setHour(hour);
        crpAlarmInfo.setMinute(minute);
        crpAlarmInfo.setRepeatMode(repeatMode);
        // Only enable == 1 turns the alarm on; 0, 2 or any other value leaves it off.
        crpAlarmInfo.setEnable(enable == 1);
        mBleConnection.sendNewAlarm(crpAlarmInfo);
    }

    public void queryAllNewAlarm() {
        mBleConnection.queryAllNewAlarm(callbackWrapper);
    }

    public void deleteNewAlarm(int alarmId) {
        mBleConnection.deleteNewAlarm(alarmId);
    }

    public void deleteAllNewAlarm() {
        mBleConnection.deleteAllNewAlarm();
    }


    /**
     * Sends fixed values: period and menstrual lengths of 1, today as the start date and the
     * reminder switched on.
     */
    public void sendPhysiologcalPeriod() {

        Date today_date = new Date();


        CRPPhysiologcalPeriodInfo crpPhysiologcalPeriodInfo = new CRPPhysiologcalPeriodInfo();
        crpPhysiologcalPeriodInfo.setPhysiologcalPeriod(1);
        crpPhysiologcalPeriodInfo.setMenstrualPeriod(1);
        crpPhysiologcalPeriodInfo.setStartDate(today_date);
        crpPhysiologcalPeriodInfo.setMenstrualReminder(true);
        mBleConnection.sendPhysiologcalPeriod(crpPhysiologcalPeriodInfo);
    }

    public void queryPhysiologcalPeriod() {
        mBleConnection.queryPhysiologcalPeriod(callbackWrapper);
    }

    public void queryQuickView() {
        mBleConnection.queryQuickView(callbackWrapper);
    }

    public void sendQuickView(int mode) {

        // Only mode 1 enables it; every other value disables it.
        boolean enabled = mode == 1;
        mBleConnection.sendQuickView(enabled);
    }

    public void querySedentaryReminder() {
        mBleConnection.querySedentaryReminder(callbackWrapper);
    }

    public void sendSedentaryReminder(int mode) {
        boolean enabled = mode == 1;
        mBleConnection.sendSedentaryReminder(enabled);
    }

    /**
     * Each int is narrowed to a byte, so values above 127 wrap; for example a step count of 200
     * becomes -56.
     */
    public void sendSedentaryReminderPeriod(int startH, int endH, int period, int step) {
        CRPSedentaryReminderPeriodInfo crpSedentaryReminderPeriodInfo = new CRPSedentaryReminderPeriodInfo();
        crpSedentaryReminderPeriodInfo.setStartHour((byte) startH);
        crpSedentaryReminderPeriodInfo.setEndHour((byte) endH);
        crpSedentaryReminderPeriodInfo.setPeriod((byte) period);
        crpSedentaryReminderPeriodInfo.setSteps((byte) step);
        mBleConnection.sendSedentaryReminderPeriod(crpSedentaryReminderPeriodInfo);
    }

    public void querySedentaryReminderPeriod() {
        mBleConnection.querySedentaryReminderPeriod(callbackWrapper);
    }


    public void sendMetricSystem(int mode) {
        // Mode 1 sends 1; anything else sends 0.
        if (mode == 1) {
            mBleConnection.sendMetricSystem((byte) 1);

        } else {
            mBleConnection.sendMetricSystem((byte) 0);
        }
    }


    public void queryMetricSystem() {
        mBleConnection.queryMetricSystem(callbackWrapper);
    }


    public void sendVibrationStrength(int strength) {
        CRPVibrationStrength mode = CRPVibrationStrength.LOW;
        // 0, 1 and 2 map to LOW, MEDIUM and STRONG; any other value keeps the LOW default.
        switch (strength) {
            case 0:
                mode = CRPVibrationStrength.LOW;
                break;

            case 1:
                mode = CRPVibrationStrength.MEDIUM;
                break;

            case 2:
                mode = CRPVibrationStrength.STRONG;
                break;
        }
        mBleConnection.sendVibrationStrength(mode);

    }

    public void queryVibrationStrength() {

        mBleConnection.queryVibrationStrength(callbackWrapper);
    }


    public void findDevice() {


        mBleConnection.findDevice();

    }


    public void queryDisplayTime() {
        mBleConnection.queryDisplayTime(callbackWrapper);
    }


    public void sendDisplayTime(int displayTime) {

        mBleConnection.sendDisplayTime(displayTime);
    }

    public void sendTodayWeather(String city, int temperature) {


        // Only the city and temperature are filled in on the today-weather object.
        CRPTodayWeatherInfo crpTodayWeatherInfo = new CRPTodayWeatherInfo();
        crpTodayWeatherInfo.setCity(city);
        crpTodayWeatherInfo.setTemp(temperature);
        mBleConnection.sendTodayWeather(crpTodayWeatherInfo);

    }

    public void sendFutureWeather(List<String> weatherArray) {

        CRPFutureWeatherInfo crpFutureWeatherInfo = new CRPFutureWeatherInfo();
        List<CRPFutureWeatherInfo.FutureBean> weatherList = new ArrayList<>();


        for (String day : weatherArray) {
            // Each entry reads "weatherId/high/low"; for example "3/28/19" gives id 3, high 28 and
            // low 19. Fewer than three parts or a non-numeric part throws, and nothing is sent.
            String[] parts = day.split("/");
            // 格式：天气id/高温/低温
            CRPFutureWeatherInfo.FutureBean futureBean = new CRPFutureWeatherInfo.FutureBean();
            futureBean.setWeatherId(Integer.parseInt(parts[0]));
            futureBean.setLowTemperature(Integer.parseInt(parts[2]));
            futureBean.setHighTemperature(Integer.parseInt(parts[1]));
            weatherList.add(futureBean);
        }

        crpFutureWeatherInfo.setFuture(weatherList);
        System.out.println(crpFutureWeatherInfo);
        mBleConnection.sendFutureWeather(crpFutureWeatherInfo);


    }


    public void queryBtAddress() {
        mBleConnection.queryBtAddress(callbackWrapper);
    }

    public void oldBleBond(String mac) {
        // Builds a fresh client from contextSave and does not touch mBleDevice or mBleConnection;
        // the listener set below does nothing with any event.
        CRPBleDevice mCrpBleDevice = CRPBleClient.create(contextSave).getBleDevice(mac);
        BluetoothDevice bluetoothDevice = mCrpBleDevice.getBluetoothDevice();
        CRPBtBluetoothBondManager bondManager = CRPBtBluetoothBondManager.getInstance();
        bondManager.setBluetoothBondStateListener(new CRPBtBluetoothBondManager.BluetoothBondStateListener() {
            @Override
            public void onBleDisconnect() {


            }

            @Override
            public void onBondStateChanged(BluetoothDevice devices, int bondState) {


            }

            @Override
            public void onConnectionState(BluetoothDevice device, int rc, int rcState) {
            }
        });

        bondManager.createBond(bluetoothDevice);


    }

    /**
     * 开始查找手机
     */
    public void startFindPhone() {
        mBleConnection.startFindPhone();
    }

    /**
     * 停止查找手机
     */
    public void stopFindPhone() {
        mBleConnection.stopFindPhone();
    }

    /**
     * 同步新固件版本
     */
    @Override
    public boolean syncNewFirmwareVersion() {
        Log.d(TAG, "检测最新版本");
        // Asynchronous: this returns true before either callback runs, and it compares against
        // mVersion, which syncFirmwareVersion must already have filled.
        mBleConnection.checkFirmwareVersion(new CRPDeviceNewFirmwareVersionCallback() {

            @Override
            public void onNewFirmwareVersion(CRPFirmwareVersionInfo firmwareVersionInfo) {
                System.out.println("新的版本"+firmwareVersionInfo.getVersion());
                mNewVersion = firmwareVersionInfo.getVersion();
                isUpgrade = true;

            }

            @Override
            public void onLatestVersion() {
                Log.d(TAG, "已经是最新版本了");
              // When the device is already on the latest version, getNewFirmwareVersion returns
              // the same value as getFirmwareVersion.
              mNewVersion = mVersion;
                isUpgrade = false;

            }
        }, mVersion, 0);
        return true;
    }

    @Override
    public String getNewFirmwareVersion() {
        // Stays null until checkFirmwareVersion answers.
        return mNewVersion;
    }

    //固件刷新
    public void scUpdate() {
        // Runs a firmware upgrade through the DFU controller singleton for the connected device's
        // MAC; only progress is forwarded to callbackWrapper, and the other events print or show
        // toasts.
        SifliDfuController mSifliDfuController = SifliDfuController.getInstance();
        mSifliDfuController.setUpgradeListener(new CRPBleFirmwareUpgradeListener() {
            /**
             * 正在进行固件下载-开始
             */
            @Override
            public void onFirmwareDownloadStarting() {
                System.out.println("开始下载");
                ToastUtils.showShort("固件下载开始");
            }

            /**
             * 正在进行固件下载-结束
             */
            @Override
            public void onFirmwareDownloadComplete() {
                System.out.println("下载完成");
                ToastUtils.showShort("固件下载完成");
            }

            /**
             * 升级进度开始
             *
             * @param isSendInitPacketEnd true 设备签名验证完成
             */
            @Override
            public void onUpgradeProgressStarting(boolean isSendInitPacketEnd) {
                System.out.println("安装开始");
                ToastUtils.showShort("固件安装开始");
            }


            /**
             * 升级进度变化
             *
             * @param percent
             * @param speed
             */
            @Override
            public void onUpgradeProgressChanged(int percent, float speed) {
                System.out.println("安装进度" + percent + "==" + speed);
                ToastUtils.showShort("固件安装进度:" + percent + "%");
                // The only upgrade event passed on to the plugin callback.
                callbackWrapper.onUpgradeProgressChanged(percent,speed);
            }

            /**
             * 升级完成
             */
            @Override
            public void onUpgradeCompleted() {
                System.out.println("安装完成");
                ToastUtils.showShort("固件安装完成");
            }

            /**
             * 升级终止
             */
            @Override
            public void onUpgradeAborted() {

            }

            /**
             * 错误
             *
             * @param i      错误号
             * @param errStr 错误信息
             */
            @Override
            public void onError(int i, String errStr) {
                System.out.println("安装错误" + i + "错误" + errStr);
            }
        });

        System.out.println(mBleDevice.getMacAddress());
        // Targets mBleDevice, so connect must have run first.
        mSifliDfuController.start(mBleDevice.getMacAddress());

    }



    @Override
    public String getFirmwareVersion() {
        return mVersion;
    }

    /**
     * 查询当前固件版本
     */
    @Override
    public boolean syncFirmwareVersion() {
        // Asynchronous; mVersion is set only when the device replies, after this method has
        // already returned true.
        mBleConnection.queryFrimwareVersion(new CRPDeviceFirmwareVersionCallback() {

            @Override
            public void onDeviceFirmwareVersion(String version) {
                mVersion = version;
                System.out.println("我的版本"+mVersion);

            }
        });
        return true;
    }

    @Override
    public void updateStart() {

        System.out.println("开始升级");
        // Starting an update delegates straight to scUpdate.
        scUpdate();
    }

    public void updateFinish() {

    }

    @Override
    public boolean gotoOta() {
        return false;
    }


}
