/*
 * Reports a chosen share target to Unity by calling notifyShare(true) on the last constructed
 * PlatformSdk.
 */
package com.zenvivel.platformsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Receiver extends BroadcastReceiver {
    private static String LOG_TAG = "Unity";

    @Override
    public void onReceive(Context context, Intent intent) {
        PlatformSdk.getInstance().notifyShare(true);
    }
}
