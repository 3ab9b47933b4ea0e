/*
 * Extends Ability with scan, connect and lifecycle calls, plus typed send methods. Each send pairs
 * a BleKey with a BleKeyFlag and an optional payload and reports success as a boolean.
 */
package com.torvaren.uniapp.ble.plugin.adapter;

import com.torvaren.uniapp.ble.plugin.impl.BleCallbackAdapter;
import com.bestmafen.baseble.data.BleBuffer;
import com.valrevia.smable3.BleKey;
import com.valrevia.smable3.BleKeyFlag;

public interface Adapter extends Ability {
    /**
     * Takes the callback that scan and connection events are forwarded to. In BleAdapter, sends
     * still run without it but log an error.
     */
    void setUp(BleCallbackAdapter adapter);

    boolean isBound();

    boolean isScanning();

    boolean scan();

    void stopScan();

    boolean connect(String str);

    boolean isConnecting();

    boolean isAvailable();

    void disConnect();

    void release();

    boolean sendData(BleKey bleKey, BleKeyFlag bleKeyFlag);

    boolean sendBoolean(BleKey bleKey, BleKeyFlag bleKeyFlag, boolean z);

    boolean sendInt8(BleKey bleKey, BleKeyFlag bleKeyFlag, int i);

    boolean sendInt16(BleKey bleKey, BleKeyFlag bleKeyFlag, int i);

    boolean sendInt32(BleKey bleKey, BleKeyFlag bleKeyFlag, int i);

    boolean sendObject(BleKey bleKey, BleKeyFlag bleKeyFlag, BleBuffer bleBuffer);
}
