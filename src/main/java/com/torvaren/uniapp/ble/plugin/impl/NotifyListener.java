/*
 * Callback contract for a posted notification, and for a removal identified by an int key.
 */
package com.torvaren.uniapp.ble.plugin.impl;

import android.service.notification.StatusBarNotification;

public interface NotifyListener {

    void onReceiveMessage(StatusBarNotification sbn);

    void onRemovedMessage(int key);
}
