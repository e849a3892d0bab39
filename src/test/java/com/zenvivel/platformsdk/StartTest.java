/*
 * Checks what launching PlatformActivity does on its own. PlatformSdk becomes the default crash
 * handler and keeps the handler that came before it, the listed permissions are requested, and the
 * manifest's ad SDK is built with its app id and the activity.
 */
package com.zenvivel.platformsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zenvivel.adsdk.AdSdk;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class StartTest extends PlatformTestBase {

    @Test
    public void launchInitsSdkBehindEarlierHandlerAndBuildsNamedAdSdk() {
        // This is the recording handler that the base class installed before the test.
        Thread.UncaughtExceptionHandler earlier = Thread.getDefaultUncaughtExceptionHandler();
        launch();

        assertSame(sdk, Thread.getDefaultUncaughtExceptionHandler());
        assertSame(earlier, sdk._defaultUncaughtExceptionHandler);
        // assertArrayEquals checks order, so the permissions must be requested in exactly this
        // sequence.
        assertArrayEquals(new String[] {
                "android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE", "android.permission.REQUEST_INSTALL_PACKAGES" },
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(sdk._adSdk instanceof com.zenvivel.adsdk_mimo.AdSdk);
        // The manifest's "2021:0001" loses its ':' on the way.
        assertEquals("20210001", ReflectionHelpers.getField(sdk._adSdk, "_appId"));
        assertSame(activity, ReflectionHelpers.getField(sdk._adSdk, "_activity"));
    }
}
