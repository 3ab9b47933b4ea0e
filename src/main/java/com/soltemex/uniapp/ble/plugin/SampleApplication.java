/*
 * Builds a single BLE client in onCreate and exposes it through a static lookup on the application
 * context.
 */
package com.soltemex.uniapp.ble.plugin;

import android.app.Application;
import android.content.Context;

import com.caltenex.ble.CRPBleClient;

public class SampleApplication extends Application {

    /**
     * Throws ClassCastException unless this class is the running application, and returns null
     * before onCreate has run.
     */
    public static CRPBleClient getBleClient(Context context) {
        SampleApplication application = (SampleApplication) context.getApplicationContext();
        return application.mBleClient;
    }

    private CRPBleClient mBleClient;

    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("进来了BleAdaptercc");
        mBleClient = CRPBleClient.create(this);
    }
}
