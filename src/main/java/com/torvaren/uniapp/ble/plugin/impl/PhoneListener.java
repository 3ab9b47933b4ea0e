/*
 * One-method callback that receives each phone-state broadcast's context and intent as they
 * arrive.
 */
package com.torvaren.uniapp.ble.plugin.impl;

import android.content.Context;
import android.content.Intent;

public interface PhoneListener {
    void onReceive(Context context, Intent intent);
}
