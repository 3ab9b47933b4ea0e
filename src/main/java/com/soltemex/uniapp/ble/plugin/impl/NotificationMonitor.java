/*
 * Android notification listener that hands each posted notification carrying both a title and a
 * text extra to the NotifyHelper singleton; removals are only logged.
 */
package com.soltemex.uniapp.ble.plugin.impl;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

public class NotificationMonitor extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Notifications lacking a title or text extra are dropped, so NotifyHelper receives only
        // ones carrying both.
        if (sbn.getNotification().extras.get("android.title") == null) {
            return;
        }
        if (sbn.getNotification().extras.get("android.text") == null) {
            return;
        }
        NotifyHelper.getInstance().onReceive(sbn);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i("SevenNLS", "Notification removed");
    }

}
