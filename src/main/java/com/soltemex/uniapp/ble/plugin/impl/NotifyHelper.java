package com.soltemex.uniapp.ble.plugin.impl;

import android.service.notification.StatusBarNotification;

/**
 * Hands each notification that NotificationMonitor receives to the listener that connect registered.
 */
public class NotifyHelper {

    private static final NotifyHelper instance = new NotifyHelper();

    private NotifyListener notifyListener;

    public static NotifyHelper getInstance() {
        return instance;
    }

    public void setNotifyListener(NotifyListener notifyListener) {
        this.notifyListener = notifyListener;
    }

    public void onReceive(StatusBarNotification sbn) {
        if (notifyListener != null) {
            notifyListener.onReceiveMessage(sbn);
        }
    }
}
