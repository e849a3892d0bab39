/*
 * Checks PlatformSdk's services one at a time on a launched PlatformActivity. These are operation
 * and crash reports sent to a local HTTP server, device facts and size formatting, carrier names,
 * photo picking, sharing, saving images, installing packages, restarting, autostart settings,
 * login and payment notifications, and passing lifecycle calls to the ad SDK. Android's side is
 * read through Robolectric shadows of started activities, broadcasts and inserts. Unity's side is
 * read through the messages the base class reads back.
 */
package com.zenvivel.platformsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpServer;
import com.zenvivel.adsdk.AdSdk;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class PlatformSdkTest extends PlatformTestBase {

    /**
     * Only reportUrl creates this, so it stays null in tests that send no report. JUnit makes a
     * new instance for each test.
     */
    private HttpServer server;
    /**
     * The server's handler thread fills this and the test thread reads it, so it is a blocking,
     * thread-safe queue.
     */
    private final BlockingQueue<String> queries = new LinkedBlockingQueue<String>();

    /** An HTTP server of the test's own on 127.0.0.1 that keeps each request's query. */
    private String reportUrl() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            // The raw query keeps its percent-encoding, so the tests can check how PlatformSdk
            // encoded each value.
            queries.add(exchange.getRequestURI().getRawQuery());
            // A length of -1 sends the 200 response with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/report";
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Writes into the activity's files folder, so launch must have run first.
     */
    private File file(String name, byte[] bytes) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void operationReportIsOneGetWithEncodedRemarks() throws Exception {
        launch();
        sdk.setReportOperationUrl(reportUrl());
        sdk.setPlatformId(3);
        sdk.setAppUniqueId("dev1");
        sdk.ReportOperation(2, "a b", "c&d");
        // The fields arrive in this fixed order. The space becomes '+', '&' becomes %26, and the
        // two unset remarks are empty. The poll waits up to ten seconds because the request may
        // arrive after ReportOperation returns. The empty check then shows that only one request
        // came.
        assertEquals("platformId=3&os=Android&device=dev1&reason=2&remark1=a+b&remark2=c%26d&remark3=&remark4=",
                queries.poll(10, TimeUnit.SECONDS));
        assertTrue(queries.isEmpty());
    }

    @Test
    public void crashIsReportedThenHandedToEarlierHandler() throws Exception {
        launch();
        sdk.setReportOperationUrl(reportUrl());
        RuntimeException crash = new RuntimeException("boom");
        Map<String, String> query = crashReport(crash);
        assertEquals("105", query.get("reason"));
        assertEquals("boom", query.get("remark1"));
        // remark2 holds the stack trace one frame per line, starting with the frame that threw.
        assertTrue(query.get("remark2").startsWith(crash.getStackTrace()[0] + "\n"));
        // After it reports the crash, PlatformSdk passes it on to the handler that was the default
        // before launch.
        assertEquals(List.of(crash), earlierHandlerGot);

        // A crash with a null message is reported as the text "null".
        assertEquals("null", crashReport(new NullPointerException()).get("remark1"));
    }

    private Map<String, String> crashReport(RuntimeException crash) throws Exception {
        // The exception escapes this thread, so the default uncaught handler receives it; since
        // launch that handler is PlatformSdk.
        Thread thread = new Thread(() -> {
            throw crash;
        });
        thread.start();
        // The handler runs on the dying thread before that thread ends, so join returns only after
        // the crash has been handled.
        thread.join();

        Map<String, String> query = new HashMap<String, String>();
        String got = queries.poll(10, TimeUnit.SECONDS);
        assertTrue("no report", got != null);
        for (String pair : got.split("&")) {
            // The limit of 2 keeps any '=' that sits inside a value. URLDecoder then turns '+'
            // back into a space.
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], URLDecoder.decode(nameValue[1], "UTF-8"));
        }
        return query;
    }

    @Test
    public void deviceFactsAreComputed() {
        launch();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // availMem is 1536 MiB, so 1536 / 1024 gives "1.5GB". totalMem is 2 GiB, shown as "2.0GB".
        memory.availMem = 1536L << 20;
        memory.totalMem = 2L << 30;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        String info = sdk.getDeviceInfo();
        assertTrue(info, info.contains("\nCPU名称: " + sdk.getCpuName() + "\n"));
        // 320*470 is the size of Robolectric's default display.
        assertTrue(info, info.contains("\n屏幕分辨率: 320*470\nDPI: " + sdk.getScreenDensityDpi() + "\n"));
        assertTrue(info, info.contains("MemoryInfo.availMem = 1.5GB\nMemoryInfo.totalMem = 2.0GB\n"));
    }

    @Test
    public void fileSizeRanges() {
        launch();
        // Below 1024 the size is shown as whole bytes. From there each unit is 1024 times the one
        // before and has one decimal: 1536 / 1024 = 1.5KB, 2^20 = 1.0MB, 3 * 2^30 = 3.0GB.
        assertEquals("0B", sdk.getFileSizeDescription(0));
        assertEquals("500B", sdk.getFileSizeDescription(500));
        assertEquals("1.5KB", sdk.getFileSizeDescription(1536));
        assertEquals("1.0MB", sdk.getFileSizeDescription(1 << 20));
        assertEquals("3.0GB", sdk.getFileSizeDescription(3L << 30));
    }

    @Test
    public void simOperatorCodesNameTheCarrier() {
        launch();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // These codes are SIM operator MCC+MNC values. An empty code, or a code other than the
        // three named ones, gives "unknown".
        String[][] cases = { { "", "unknown" }, { "46001", "中国联通" }, { "46000", "中国移动" },
                { "46003", "中国电信" }, { "31026", "unknown" } };
        for (String[] simAndName : cases) {
            shadowOf(telephony).setSimOperator(simAndName[0]);
            // The code is passed as the assertion message, so a failure names its case.
            assertEquals(simAndName[0], simAndName[1], sdk.getNetworkOperatorName());
        }
    }

    @Test
    public void pickedPhotoReachesUnityAndBackingOutCancels() throws Exception {
        launch();
        File photo = file("photo.jpg", new byte[] { 1, 2, 3 });
        sdk.takePhoto();
        // takePhoto starts a picker for a result. The same intent is handed back below to deliver
        // each answer.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Plays the picker's answer, delivering the file's Uri to the activity's result handling.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        JSONObject picked = unity("takePhoto").getJSONObject("Param");
        assertEquals(1, picked.getInt("Result"));
        // The bytes 1, 2, 3 encode to "AQID". The trailing newline is what android.util.Base64
        // writes under its DEFAULT flags.
        assertEquals("AQID\n", picked.getString("Base64StrBytes"));

        // A cancelled pick sends Result 3 with no data, against 1 for a picked photo.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(3, unity("takePhoto").getJSONObject("Param").getInt("Result"));
    }

    @Test
    public void sharedFileGoesOutAndPickedTargetReachesUnity() throws Exception {
        launch();
        File image = file("shot.png", new byte[] { 1 });
        sdk.share(image.getPath(), "look", "ctx1");

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The file goes out through the app's FileProvider authority, under its "files" root and
        // the file's name.
        assertEquals(Uri.parse("content://com.zenvivel.kxllx.fileprovider/files/shot.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The chooser carries an IntentSender that Android fires once a target is chosen. Firing
        // it here plays that choice.
        IntentSender sender = chooser.getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER");
        sender.sendIntent(activity, 0, null, null, null);
        // Idling the main looper runs the delivery that sendIntent queued. Without it, NotifyShare
        // would not yet have been sent.
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject shared = unity("NotifyShare").getJSONObject("Param");
        assertTrue(shared.getBoolean("Success"));
        // The context string given to share comes back unchanged, so Unity can tell shares apart.
        assertEquals("ctx1", shared.getString("Context"));

        // Below Android 7 the file goes out as a file:// Uri.
        int sdkInt = Build.VERSION.SDK_INT;
        // Android 7 is API 24; M is 23, which puts the device just below it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            sdk.share(image.getPath(), "look", "ctx2");
        } finally {
            // Restored even when share throws, because SDK_INT is a static field.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdkInt);
        }
        chooser = shadowOf(activity).getNextStartedActivity();
        send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void savedImageIsInsertedAndScanned() throws Exception {
        launch();
        File image = new File(activity.getFilesDir(), "save.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Writes a genuine 4-by-4 PNG, so the file holds a decodable image rather than
            // arbitrary bytes.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        sdk.saveImage(image.getPath(), "saved");

        // The first insert goes to the shared external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(image), scan.getData());
    }

    @Test
    public void apkInstallViewsProviderUriWithReadGrant() throws Exception {
        launch();
        sdk.installApk(file("game.apk", new byte[] { 1 }).getPath());

        // This start is read from the application's shadow rather than from the activity's.
        Intent view = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("content://com.zenvivel.kxllx.fileprovider/files/game.apk"), view.getData());
        assertEquals("application/vnd.android.package-archive", view.getType());
        // The read grant lets the installer open the provider's content Uri.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void restartStartsActivityTaskThenExits() throws Exception {
        launch();
        // Here System.exit throws instead of ending the JVM, so assertThrows proves that exit was
        // called. The activity start read next came before it.
        withoutExit(() -> assertThrows(SecurityException.class, sdk::restartProcess));

        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlatformActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TASK makes the restarted activity begin in a fresh task.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void autostartOpensVendorScreenElseAppDetails() {
        launch();
        ShadowBuild.setManufacturer("Xiaomi");
        // Each call returns true and leaves exactly one started activity to read.
        assertTrue(sdk.showAutostartSetting());
        assertEquals("com.miui.securitycenter",
                shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        // For Letv no vendor screen is opened, and the app's details page in Settings is used
        // instead.
        ShadowBuild.setManufacturer("Letv");
        assertTrue(sdk.showAutostartSetting());
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.zenvivel.kxllx", details.getDataString());
    }

    @Test
    public void loginAndPaymentResultsReachUnity() throws Exception {
        launch();
        // The first boolean lands in Bind and the second in Success. The 2 passes through as
        // AccountType and the token as RawRequest.
        sdk.notifyLogin(true, false, 2, "user1", "token1");
        JSONObject login = unity("NotifyLogin").getJSONObject("Param");
        assertTrue(login.getBoolean("Bind"));
        assertFalse(login.getBoolean("Success"));
        assertEquals(2, login.getInt("AccountType"));
        assertEquals("user1", login.getString("Account"));
        assertEquals("token1", login.getString("RawRequest"));

        sdk.notifyPaySuccess("order1");
        assertEquals("order1", unity("NotifyPaySuccess").getJSONObject("Param").getString("RawRequest"));
        sdk.notifyPayFail();
        // The fail and cancel messages carry only their Id, with no Param.
        assertFalse(unity("NotifyPayFail").has("Param"));
        sdk.notifyPayCancel();
        assertFalse(unity("NotifyPayCancel").has("Param"));
    }

    /** An ad SDK that the meta-data can name, keeping which hooks it was handed. */
    public static class HookRecordingAdSdk extends AdSdk {
        /**
         * This is static because the SDK builds its own instance from the class name, so the test
         * cannot hold that instance.
         */
        static final List<String> hooks = new ArrayList<String>();

        @Override
        public void onResume() {
            hooks.add("resume");
        }

        @Override
        public void onPause() {
            hooks.add("pause");
        }

        @Override
        public void onDestroy() {
            hooks.add("destroy");
        }
    }

    @Test
    public void lifecycleIsHandedToAdSdk() {
        HookRecordingAdSdk.hooks.clear();
        // The nested class's binary name, which contains '$', is what goes into the meta-data.
        setMetaData("adSdk", HookRecordingAdSdk.class.getName());
        launch();
        sdk.onResume();
        sdk.onPause();
        sdk.onDestroy();
        // The three hooks reach the ad SDK in the order they were called.
        assertEquals(List.of("resume", "pause", "destroy"), HookRecordingAdSdk.hooks);
    }
}
