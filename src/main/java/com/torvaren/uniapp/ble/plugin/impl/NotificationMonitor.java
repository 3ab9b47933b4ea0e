/*
 * Forwards each posted notification that has both a title and a text extra to the NotifyHelper
 * singleton.
 */
package com.torvaren.uniapp.ble.plugin.impl;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

public class NotificationMonitor extends NotificationListenerService {
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // A notification missing either extra is dropped here; removals, below, are only logged
        // and never forwarded.
        if( (sbn.getNotification().extras.get("android.title"))==null) {
            return;
        }
        if( (sbn.getNotification().extras.get("android.text"))==null) {
            return;
        }
        NotifyHelper.getInstance().onReceive(sbn);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i("SevenNLS", "Notification removed");

    }
}
