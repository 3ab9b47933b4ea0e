/*
 * Receives posted status bar notifications and removals identified by an int key.
 */
package com.soltemex.uniapp.ble.plugin.impl;

import android.service.notification.StatusBarNotification;

public interface NotifyListener {
    void onReceiveMessage(StatusBarNotification sbn);

    void onRemovedMessage(int key);
}
