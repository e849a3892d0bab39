/*
 * Shared setup for the Robolectric tests. Before each test it empties Unity's message record and
 * installs a recording default crash handler. launch then builds PlatformActivity through its full
 * start-up and exposes its PlatformSdk. Meta-data changes must come before launch. unity() reads
 * back the newest message sent under an id, and withoutExit turns a process exit into an
 * exception.
 */
package com.zenvivel.platformsdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Launches PlatformActivity from the manifest as Android does, and reads what Unity was sent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlatformTestBase {

    protected final Context app = RuntimeEnvironment.getApplication();
    /** The handler that stood before launch; PlatformSdk hands crashes on to it. */
    protected final List<Throwable> earlierHandlerGot = new ArrayList<Throwable>();
    /**
     * Both stay null until launch is called.
     */
    protected PlatformActivity activity;
    protected PlatformSdk sdk;

    /**
     * Every message must go to the AndroidNative object's HandleMessage method. UnityPlayer
     * records such a line as the object and method joined by a dot, then a space, then the JSON.
     */
    private static final String UNITY_TARGET = "AndroidNative.HandleMessage ";

    @Before
    public void clearUnity() {
        // The message record is static and kept across tests, so it is emptied first.
        UnityPlayer.sent.clear();
        // Installed before launch so that PlatformSdk captures this handler as the one to pass
        // crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> earlierHandlerGot.add(ex));
        // FileProvider keeps each authority's roots for the process; every test has new folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Sets one meta-data value before launch, as another build's manifest would. */
    protected void setMetaData(String name, String value) {
        // Edits the package's own application meta-data, which is read when the activity launches.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(name, value);
    }

    protected void launch() {
        // The launch intent resolves PlatformActivity from the manifest. setup() then runs create,
        // start and resume, and makes the activity visible.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(PlatformActivity.class, start).setup().get();
        sdk = activity.getPlatformSdk();
    }

    /** Runs what would end the process, with System.exit throwing SecurityException instead. */
    protected static <T> T withoutExit(Callable<T> run) throws Exception {
        SecurityManager before = System.getSecurityManager();
        // Every permission is allowed except exit, which throws with the status in its message;
        // UnityHost matches that message's "System.exit" prefix. On Java 18 and later,
        // setSecurityManager works only when the JVM runs with java.security.manager=allow.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            return run.call();
        } finally {
            // The earlier manager is put back even when run throws.
            System.setSecurityManager(before);
        }
    }

    /** The whole message of the last one Unity got under this id, as {"Id":…,"Param":…}. */
    protected JSONObject unity(String id) throws JSONException {
        // Scans newest first, so after two takePhoto results the later one is returned. Every line
        // passed over must still start with the target.
        for (int i = UnityPlayer.sent.size() - 1; i >= 0; i--) {
            String line = UnityPlayer.sent.get(i);
            assertTrue(line, line.startsWith(UNITY_TARGET));
            JSONObject message = new JSONObject(line.substring(UNITY_TARGET.length()));
            if (id.equals(message.getString("Id"))) {
                return message;
            }
        }
        throw new AssertionError("Unity got no " + id + " in " + UnityPlayer.sent);
    }
}
