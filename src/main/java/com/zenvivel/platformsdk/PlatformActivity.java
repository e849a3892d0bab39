/*
 * Unity player activity that creates and initializes a single PlatformSdk during onCreate, after
 * the Unity base setup, then hands each activity result to it and exposes it to callers through
 * getPlatformSdk.
 */
package com.zenvivel.platformsdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

public class PlatformActivity extends UnityPlayerActivity {
    private static String LOG_TAG = "Unity";
    private PlatformSdk _platformSdk;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Log.v(LOG_TAG,"---PlatformActivity onCreate Begin");

        super.onCreate(savedInstanceState);

        _platformSdk = new PlatformSdk();
        _platformSdk.init(this,true);

        Log.v(LOG_TAG,"---PlatformActivity onCreate End");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the SDK receives the result; the superclass handler is not called.
        _platformSdk.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns null until onCreate has run.
     */
    public PlatformSdk getPlatformSdk(){
        return _platformSdk;
    }
}
