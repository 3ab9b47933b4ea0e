/*
 * Device actions: firmware upgrade, alarm and schedule deletion, contact sync, time conversion.
 */
package com.torvaren.uniapp.ble.plugin.adapter;

public interface Ability {
    boolean gotoOta();

    boolean deleteAlarm(int i);

    boolean deleteSchedule(int i);

    boolean syncContact();

    long toTimeMillis(int i);
}
