/*
 * Relays phone-state broadcasts to one static PhoneListener: register attaches a static receiver
 * for the phone-state action, and onReceive forwards each intent to the current listener, doing
 * nothing while none is set.
 */
package com.torvaren.uniapp.ble.plugin.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class PhoneStateReceiver extends BroadcastReceiver {

    private static final String PHONE_STATE_RECEIVED = "android.intent.action.PHONE_STATE";
    /**
     * Static, so setPhoneListener called on any instance, including the one from getInstance,
     * changes the listener used by the registered receiver, which is a separate object.
     */
    private static PhoneListener phoneListener;
    private static PhoneStateReceiver instance;
    private static int previousState;
    private static PhoneStateReceiver receiver = new PhoneStateReceiver();

    public static PhoneStateReceiver getInstance() {
        if (instance == null)
            instance = new PhoneStateReceiver();

        return instance;
    }

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.setPriority(Integer.MAX_VALUE);
        filter.addAction(PHONE_STATE_RECEIVED);
        context.registerReceiver(receiver, filter);
    }

    public static void unregister(Context context) {
        // Android throws IllegalArgumentException when the receiver is not registered, so each
        // call must follow a register.
        context.unregisterReceiver(receiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (phoneListener != null) {
            phoneListener.onReceive(context, intent);
        }
    }



    public void setPhoneListener(PhoneListener listener) {
        phoneListener = listener;
    }
}
