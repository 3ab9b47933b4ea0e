/*
 * Extends Ability with a Bluetooth device session: setUp and scan each take the
 * BleCallbackAdapterTwo that receives events, and connect, disConnect, stopScan and release manage
 * the link. Status getters sit beside sync methods, most returning a boolean result.
 */
package com.soltemex.uniapp.ble.plugin.adapter;

import com.soltemex.uniapp.ble.plugin.impl.BleCallbackAdapterTwo;

public interface Adapter extends Ability {
    void setUp(BleCallbackAdapterTwo deviceCallback);

    void release();

    boolean scan(BleCallbackAdapterTwo deviceCallback);

    boolean connect(String macAddress);

    boolean disConnect(String macAddress);

    void stopScan();

    boolean isAvailable();

    boolean isScanning();

    boolean isConnecting();

    boolean isBound();

    String getFirmwareVersion();

    boolean syncFirmwareVersion();

    String getNewFirmwareVersion();

    boolean syncNewFirmwareVersion();

    boolean syncBleTime();

    boolean syncLanguage();

    boolean syncBleZone();

    void updateStart();
}
