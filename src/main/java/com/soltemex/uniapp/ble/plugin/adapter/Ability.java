/*
 * Declares device actions such as alarm and schedule deletion, OTA entry, contact sync and time
 * conversion.
 */
package com.soltemex.uniapp.ble.plugin.adapter;

public interface Ability {
    int scanResultCount();

    long toTimeMillis(int value);

    boolean deleteAlarm(int id);

    boolean deleteSchedule(int id);

    boolean gotoOta();

    boolean syncContact();
}
