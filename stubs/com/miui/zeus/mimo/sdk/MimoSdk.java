package com.miui.zeus.mimo.sdk;

import android.content.Context;

/**
 * Stand-in for the Mimo ad network's SDK, which is not rebuilt here.
 */
public class MimoSdk {

    public static void init(Context context) {
    }
}
