/*
 * Connects a Unity game to Android services, and sends results and events back to Unity as JSON
 * through handleMessage. init must run before the other methods, since they use _activity,
 * _appInfo and _adSdk, which init fills. init stores the activity, installs this object as the
 * default uncaught-exception handler, reads manifest meta-data and builds the ad SDK by
 * reflection. Ad calls are forwarded to _adSdk, which reports back through the AdProxy notify
 * methods. Crashes and other operations are reported by HTTP GET to _reportOperationUrl, using the
 * values set by the three setters.
 */
package com.zenvivel.platformsdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import com.unity3d.player.UnityPlayer;
import com.zenvivel.adsdk.AdProxy;
import com.zenvivel.adsdk.AdSdk;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.DecimalFormat;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformSdk implements Thread.UncaughtExceptionHandler, AdProxy {
    private static String LOG_TAG = "Unity";

    /**
     * Result codes, sent to Unity under ResultKey; onActivityResult uses SuccessCode and
     * CancelCode.
     */
    protected static final int SuccessCode = 1;
    protected static final int FailCode = 2;
    protected static final int CancelCode = 3;

    protected static final String ResultKey = "Result";
    protected static final String Base64StrBytesKey = "Base64StrBytes";
    /**
     * Reason number that uncaughtException passes to ReportOperation.
     */
    protected static final int OperationReason_AppCrash = 105;

    /**
     * Holds the most recently constructed instance. It stays null until a constructor runs, and a
     * second construction replaces it; Receiver reaches the SDK only through this field.
     */
    private static PlatformSdk _instance;

    public static PlatformSdk getInstance() {
        return _instance;
    }

    public PlatformSdk() {
        _instance = this;
    }

    protected Activity _activity;
    private ApplicationInfo _appInfo;
    /**
     * The handler that was in place before init; uncaughtException passes each crash on to it
     * after reporting.
     */
    protected Thread.UncaughtExceptionHandler _defaultUncaughtExceptionHandler;
    /**
     * Stays null until setReportOperationUrl is called, and while null every ReportOperation call
     * returns at once.
     */
    protected String _reportOperationUrl;
    protected int _platformId;
    protected String _appUniqueId;
    protected AdSdk _adSdk;

    /**
     * Requested in one batch with request code 0, only on API 23 and later and only when init is
     * asked to; the grant result is not read in this class.
     */
    private static String[] NEED_PERMISSIONS = {
            "android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE", "android.permission.REQUEST_INSTALL_PACKAGES" };

    public void init(Activity activity, boolean requestPermissions) {
        _activity = activity;

        // Saved before being replaced, so the previous handler can still run after this one has
        // reported a crash.
        _defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        if (requestPermissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            _activity.requestPermissions(NEED_PERMISSIONS, 0);
        }

        try {
            Log.v(LOG_TAG, "---try get _appInfo Begin");
            // initAdSdk, called below, reads meta-data through _appInfo, so this lookup has to
            // come first.
            _appInfo = _activity.getPackageManager().getApplicationInfo(_activity.getPackageName(), PackageManager.GET_META_DATA);
            Log.v(LOG_TAG, "---try get _appInfo End");
        } catch (PackageManager.NameNotFoundException e) {
            Log.v(LOG_TAG, "---_appInfo catch  PackageManager.NameNotFoundException");
            e.printStackTrace();
        }

        initAdSdk();
    }

    private String getMetaData(String name) {
        // A missing key, or no meta-data at all, gives "". Any other value is returned with every
        // ':' removed, so "a:b" becomes "ab".
        String value = _appInfo.metaData == null ? null : _appInfo.metaData.getString(name);
        Log.v(LOG_TAG, "---getMetaData name:" + name + ", value:" + value);

        if (value == null) {
            return "";
        }

        return value.replace(":", "");
    }

    private void initAdSdk(){
        Log.v(LOG_TAG, "---initAdSdk  ");

        // Both keys go through getMetaData, so an absent key gives "", and an empty class name
        // makes Class.forName fail and falls to the plain AdSdk.
        String sdkName = getMetaData("adSdk");
        String adAppId = getMetaData("adAppId");
        Log.v(LOG_TAG, "---initAdSdk sdkName:" + sdkName + ", adAppId:" + adAppId);
        try {
            Log.v(LOG_TAG, "---try new _adSdk Begin");
            // The class name comes from the "adSdk" meta-data and needs a public no-arg
            // constructor. On any failure the plain AdSdk, which needs no network, is used.
            _adSdk = (AdSdk) Class.forName(sdkName).newInstance();
            _adSdk.init(_activity, this, adAppId);
            Log.v(LOG_TAG, "---try new _adSdk End");
        } catch (Exception e) {
            Log.v(LOG_TAG, "---catch new _adSdk e:" + e.getMessage());
            e.printStackTrace();
            _adSdk = new AdSdk();
            _adSdk.init(_activity, this, adAppId);
        }
    }

    /**
     * Every message to Unity goes through here, wrapped as {"Id": id, "Param": param} and sent to
     * the "HandleMessage" method of the "AndroidNative" object. A null param removes the mapping
     * in org.json, so notifyPayFail sends only {"Id":"NotifyPayFail"}.
     */
    public void handleMessage(String id, JSONObject param) throws JSONException {
        JSONObject message = new JSONObject();
        message.put("Id", id);
        message.put("Param", param);
        UnityPlayer.UnitySendMessage("AndroidNative", "HandleMessage", message.toString());
    }

    /**
     * Returns false unconditionally in this class, as does isWeiXinInstalled.
     */
    public boolean isQQInstalled() {
        return false;
    }

    public boolean isWeiXinInstalled() {
        return false;
    }

    public void setReportOperationUrl(String url) {
        _reportOperationUrl = url;
    }

    public void setPlatformId(int platformId) {
        _platformId = platformId;
    }

    public void setAppUniqueId(String appUniqueId) {
        _appUniqueId = appUniqueId;
    }

    /**
     * Request code that onActivityResult matches to turn the picked image into a "takePhoto"
     * message.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 100;
    private static final String HANDLE_TAKE_PHOTO = "takePhoto";
    private static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Opens an image picker rather than the camera. The image reaches Unity only when
     * onActivityResult is later called with request code 100.
     */
    public void takePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(IMAGE_UNSPECIFIED);
        _activity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * Builds a multi-line text report. Width and height are the real display size in pixels, and
     * the CPU part reads "null" when /proc/cpuinfo cannot be read.
     */
    public String getDeviceInfo() {
        return "序列号: " + Build.SERIAL + "\n品牌: " + Build.BRAND + "\n型号: " + Build.MODEL + "\n系统版本: Android " + Build.VERSION.RELEASE + "\nSDK:  " + Build.VERSION.SDK_INT + "\nCPU名称: " + getCpuName() + "\n屏幕分辨率: " + getScreenWidth(_activity) + "*" + getScreenHeight(_activity) + "\nDPI: " + getScreenDensityDpi() + "\n\n" + getMemoInfo(_activity);
    }

    /**
     * 求具体存储空间的文件大小
     */
    public String getFileSizeDescription(long size) {
        // Uses binary units with one decimal. For example 1536 gives 1536/1024.0 = 1.5, shown as
        // "1.5KB"; 1572864 gives "1.5MB"; 500 gives "500B"; zero or a negative size gives "0B".
        // Each branch divides only values of at least 1 in its unit, so the "###.0" pattern never
        // has to print a value below one.
        StringBuilder fileSize = new StringBuilder();
        DecimalFormat oneDecimal = new DecimalFormat("###.0");
        if (size >= 1024 * 1024 * 1024) {
            fileSize.append(oneDecimal.format(size / (1024.0 * 1024 * 1024))).append("GB");
        } else if (size >= 1024 * 1024) {
            fileSize.append(oneDecimal.format(size / (1024.0 * 1024))).append("MB");
        } else if (size >= 1024) {
            fileSize.append(oneDecimal.format(size / 1024.0)).append("KB");
        } else if (size <= 0) {
            fileSize.append(0).append("B");
        } else {
            fileSize.append(size).append("B");
        }
        return fileSize.toString();
    }

    /**
     * 获取运行内存大小
     * getAvailMemory 1.可用内存 2.minfo.totalMem 总内存
     */
    public String getMemoInfo(Context context) {
        // The first two lines are system-wide memory from ActivityManager; the last three describe
        // this VM's heap as seen by Runtime.
        ActivityManager.MemoryInfo minfo = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.getMemoryInfo(minfo);

        Runtime rt = Runtime.getRuntime();

        return "MemoryInfo.availMem = " + getFileSizeDescription(minfo.availMem)
                + "\nMemoryInfo.totalMem = " + getFileSizeDescription(minfo.totalMem)
                + "\n\nRuntime.maxMemory() = " + getFileSizeDescription(rt.maxMemory())
                + "\nRuntime.totalMemory() = " + getFileSizeDescription(rt.totalMemory())
                + "\nRuntime.freeMemory() = " + getFileSizeDescription(rt.freeMemory()) + "\n";
    }

    /**
     * 获取CPU型号
     */
    public String getCpuName() {
        // Returns the text after the first colon and its following whitespace on the first line of
        // /proc/cpuinfo. For example "Processor\t: AArch64 rev 4" gives "AArch64 rev 4". It
        // returns null when the file cannot be opened or read.
        try (FileReader fileReader = new FileReader("/proc/cpuinfo");
             BufferedReader reader = new BufferedReader(fileReader)) {
            String firstLine = reader.readLine();
            String[] cpuNames = firstLine.split(":\\s+", 2);
            return cpuNames[1];
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取屏幕密度
     */
    public int getScreenDensityDpi() {
        // Reads the system resources rather than the activity's, so per-activity overrides do not
        // affect the value.
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point outPoint = new Point();
        // From API 17 getRealSize includes the system bars; the older getSize leaves out screen
        // decorations, so values from the two paths can differ on the same device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(outPoint);
        } else {
            wm.getDefaultDisplay().getSize(outPoint);
        }
        return outPoint.x;
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point outPoint = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(outPoint);
        } else {
            wm.getDefaultDisplay().getSize(outPoint);
        }
        return outPoint.y;
    }

    /**
     * 获取手机sim卡运营商
     */
    public String getNetworkOperatorName() {
        // Returns "unknown" when there is no SIM operator, when the code matches none of the lists
        // below, or when any exception is thrown.
        try {
            Context appContext = _activity.getApplication().getApplicationContext();
            if (!hasSim(appContext)) return "unknown";

            TelephonyManager tel = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tel.getSimOperator();
            // The SIM operator code is compared with three fixed lists, and each list maps to one
            // carrier label.
            if ("46001".equals(operator) || "46006".equals(operator) || "46009".equals(operator)) {
                return "中国联通";
            }
            else if ("46000".equals(operator) || "46002".equals(operator) || "46004".equals(operator) || "46007".equals(operator)) {
                return "中国移动";
            }
            else if ("46003".equals(operator) || "46005".equals(operator) || "46011".equals(operator)) {
                return "中国电信";
            }
        } catch (Exception ex) {
        }

        return "unknown";
    }

    /**
     * Treats a null or empty SIM operator string as meaning no SIM is present.
     */
    private boolean hasSim(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager.getSimOperator();
        if (TextUtils.isEmpty(operator)) {
            return false;
        }

        return true;
    }

    /**
     * 数据流量开关状态
     */
    public boolean isMobileDataEnabled() {
        boolean dataEnabled = false;
        try {
            // getMobileDataEnabled is not public API and is reached by reflection. Any failure,
            // such as the method being absent, is swallowed and gives false.
            Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            ConnectivityManager cm = (ConnectivityManager) _activity.getApplication().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            dataEnabled = (boolean) method.invoke(cm);
        } catch (Throwable e) {
        }
        return dataEnabled;
    }

    /**
     * Context string from the latest share call, echoed to Unity by notifyShare; a new share
     * overwrites it before an earlier callback arrives.
     */
    private String _shareContext;
    public void share(String filePath, String descriptionText, String context) {
        _shareContext = context;

        File fileIn = new File(filePath);
        Uri uFile = null;
        // The provider authority is the package name plus ".fileprovider", which must match the
        // FileProvider declared for the app; installApk uses the same authority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //兼容7.0的uri格式  解决 报错android.os.FileUriExposedException: file:///...
            uFile = FileProvider.getUriForFile(_activity.getApplicationContext(), _activity.getApplicationContext().getPackageName() + ".fileprovider", fileIn);
        } else {
            uFile = Uri.fromFile(fileIn);
        }

        Intent it = new Intent();
        String extension = MimeTypeMap.getFileExtensionFromUrl(uFile.toString());
        if (null != extension) {
            it.setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        }

        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//必须添加 不然 无法启动应用
        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时赋予读取Uri的权限，这样别的app才有权限打开
        it.setAction(Intent.ACTION_SEND);
        it.putExtra(Intent.EXTRA_STREAM, uFile);
        it.setType("image/*");
        it.putExtra("Kdescription", descriptionText);

        // From API 22 the chooser reports the user's pick by sending the broadcast to Receiver,
        // which calls notifyShare(true). Older versions start a plain chooser and no share
        // callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent intent = new Intent(_activity,Receiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(_activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Intent chooserIntent = Intent.createChooser(it, "请选择", pendingIntent.getIntentSender());
            _activity.startActivity(chooserIntent);
        } else {
            _activity.startActivity(Intent.createChooser(it, descriptionText));
        }
    }

    /**
     * Copies the file into the MediaStore images collection, then asks the media scanner to index
     * the path. insertImage throws FileNotFoundException when the path cannot be opened.
     */
    public void saveImage(String path, String descriptionText) throws FileNotFoundException {
        MediaStore.Images.Media.insertImage(_activity.getContentResolver(), path, "", "");
        Uri uriFile = Uri.fromFile(new File(path));
        _activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uriFile));
    }

    public void installApk(String path){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From API 24 the APK is handed over as a content URI with a read grant; older versions
        // pass a file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(_activity.getApplicationContext(),
                    _activity.getApplicationContext().getPackageName() + ".fileprovider",
                    new File(path));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时赋予读取Uri的权限，这样别的app才有权限打开
            intent.setDataAndType(contentUri,"application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Started from the application context, which is why both branches set
        // FLAG_ACTIVITY_NEW_TASK.
        _activity.getApplicationContext().startActivity(intent);
    }

    /**
     * Starts this activity's class as the root of a fresh task, then ends the process. The finally
     * block makes the exit happen even if starting the activity throws.
     */
    public void restartProcess() {
        try {
            Intent intent = new Intent(_activity, _activity.getClass());

            ComponentName cn = intent.getComponent();
            Intent mainIntent = Intent.makeRestartActivityTask(cn);
            _activity.startActivity(mainIntent);
        } finally {
            System.exit(0);
        }
    }

    /**
     * Picks a vendor settings screen by lowercased manufacturer and falls back to this app's
     * details page in system settings. Returns false when starting the activity throws, for
     * example when that component does not exist on the device.
     */
    public boolean showAutostartSetting() {
        try {
            String manufacturer = Build.MANUFACTURER;

            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            switch (manufacturer.toLowerCase()) {
                case "huawei":
                    intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"));
                    break;
                case "xiaomi":
                    intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                    break;
                case "vivo":
                    intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"));
                    break;
                case "oppo":
                    intent.setComponent(new ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"));
                    break;
                case "yulong":
                case "360":
                    intent.setComponent(new ComponentName("com.yulong.android.coolsafe", "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity"));
                    break;
                case "meizu":
                    intent.setComponent(new ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"));
                    break;
                case "oneplus":
                    intent.setComponent(new ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"));
                    break;
                case "samsung":
                    intent.setComponent(new ComponentName("com.samsung.android.sm", "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity"));
                    break;
                case "letv":
                    intent.setAction("com.letv.android.permissionautoboot");
                default:
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", _activity.getPackageName(), null));
                    break;
            }
            _activity.startActivity(intent);
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Handles only request code 100. Null data is reported as CancelCode; otherwise the picked
     * image's bytes are sent Base64-encoded with SuccessCode. An IOException or JSONException is
     * only printed, and then no message reaches Unity.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO: {
                JSONObject param = new JSONObject();
                try {
                    if (data != null) {
                        Uri selectedImageUri = data.getData();
                        InputStream imgInputStream = _activity.getContentResolver().openInputStream(selectedImageUri);

                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte[] buf = new byte[255];
                        int count = 0;

                        try {
                            // read returns -1 at end of stream, which ends the loop; a zero-byte
                            // read would end it too.
                            while((count = imgInputStream.read(buf, 0, buf.length)) > 0) {
                                bos.write(buf, 0, count);
                            }
                        } finally {
                            imgInputStream.close();
                        }

                        byte[] bytes = bos.toByteArray();
                        // Base64.DEFAULT inserts line breaks into the encoded text, so the
                        // receiving side has to accept them.
                        String strBytes = Base64.encodeToString(bytes, Base64.DEFAULT);
                        param.put(Base64StrBytesKey, strBytes);
                        param.put(ResultKey, SuccessCode);
                    } else {
                        param.put(ResultKey, CancelCode);
                    }
                    handleMessage(HANDLE_TAKE_PHOTO, param);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    public void onDestroy() {
        // The lifecycle calls are only forwarded to the ad SDK; each needs init to have run, since
        // _adSdk is set only there.
        _adSdk.onDestroy();
    }

    public void onResume() {
        _adSdk.onResume();
    }

    public void onPause() {
        _adSdk.onPause();
    }

    private static final String Login_NotifyKey = "NotifyLogin";
    /**
     * The user id is sent under "Account" and the access token under "RawRequest".
     */
    public void notifyLogin(boolean bind, boolean success, int accountType, String userId, String accessToken) {
        try {
            JSONObject param = new JSONObject();
            param.put("Bind", bind);
            param.put("Success", success);
            param.put("AccountType", accountType);
            param.put("Account", userId);
            param.put("RawRequest", accessToken);
            handleMessage(Login_NotifyKey, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static final String PaySuccess_NotifyKey = "NotifyPaySuccess";
    public void notifyPaySuccess(String rawRequest) {
        try {
            JSONObject param = new JSONObject();
            param.put("RawRequest", rawRequest);
            handleMessage(PaySuccess_NotifyKey, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static final String PayFail_NotifyKey = "NotifyPayFail";
    public void notifyPayFail() {
        try {
            handleMessage(PayFail_NotifyKey, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static final String PayCancel_NotifyKey = "NotifyPayCancel";
    public void notifyPayCancel() {
        try {
            handleMessage(PayCancel_NotifyKey, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a blocking HTTP GET and ignores the response. The remarks are URL-encoded as UTF-8, so
     * "a b" becomes "a+b", while the base URL and device id go in as given. A null remark makes
     * URLEncoder throw, and that exception, like any other here, is only printed, so no report is
     * sent.
     */
    public void ReportOperation(int reason, String remark1, String remark2, String remark3, String remark4) {
        if (_reportOperationUrl == null) return;

        try {
            String url = String.format("%s?platformId=%d&os=Android&device=%s&reason=%d&remark1=%s&remark2=%s&remark3=%s&remark4=%s", _reportOperationUrl, _platformId, _appUniqueId, reason, URLEncoder.encode(remark1, "UTF-8"), URLEncoder.encode(remark2, "UTF-8"), URLEncoder.encode(remark3, "UTF-8"), URLEncoder.encode(remark4, "UTF-8"));
            DefaultHttpClient client = new DefaultHttpClient();
            HttpGet get = new HttpGet(url);
            client.execute(get);
            client.getConnectionManager().shutdown();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The shorter overloads fill each missing remark with "", so ReportOperation(7) sends four
     * empty remarks.
     */
    public void ReportOperation(int reason, String remark1, String remark2, String remark3) {
        ReportOperation(reason, remark1, remark2, remark3, "");
    }

    public void ReportOperation(int reason, String remark1, String remark2) {
        ReportOperation(reason, remark1, remark2, "");
    }

    public void ReportOperation(int reason, String remark1) {
        ReportOperation(reason, remark1, "");
    }

    public void ReportOperation(int reason) {
        ReportOperation(reason, "");
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Each stack frame goes on its own line and is sent as remark2, with the exception message
        // as remark1.
        StringBuilder sb = new StringBuilder();
        for(StackTraceElement traceElement : ex.getStackTrace()) {
            sb.append(traceElement.toString()).append('\n');
        }
        // The crashing thread may be the main one, where network is refused, so the report is
        // sent from a thread of its own and awaited. A null message is sent as "null".
        final String message = String.valueOf(ex.getMessage());
        Thread report = new Thread(() -> ReportOperation(OperationReason_AppCrash, message, sb.toString()));
        report.start();
        try {
            report.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // After the report, the crash goes to the handler saved in init; with none saved the
        // process exits with status 0.
        if (_defaultUncaughtExceptionHandler != null) {
            _defaultUncaughtExceptionHandler.uncaughtException(thread, ex);
        }
        else {
            System.exit(0);
        }
    }

    /**
     * The third argument names a meta-data key, not an ad id; its value is read through
     * getMetaData, giving "" when the key is absent. Type is passed before id to the ad SDK.
     */
    public void createAdObject(final int id, final int type, String adObjectIdMetaDataName) {
        _adSdk.createAdObject(type, id, this.getMetaData(adObjectIdMetaDataName));
    }

    public void destroyAdObject(final int id) {
        _adSdk.destroyAdObject(id);
    }

    public void initAdObject(final int id) {
        _adSdk.initAdObject(id);
    }

    public void loadAdObject(final int id) {
        _adSdk.loadAdObject(id);
    }

    public void showAdObject(final int id) {
        _adSdk.showAdObject(id);
    }

    private static final String AdObjectOnReady_NotifyKey = "NotifyAdObjectOnReady";
    @Override
    public void notifyAdObjectOnReady(int id) {
        try {
            JSONObject param = new JSONObject();
            param.put("Id", id);
            handleMessage(AdObjectOnReady_NotifyKey, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static final String AdObjectOnFail_NotifyKey = "NotifyAdObjectOnFail";
    @Override
    public void notifyAdObjectOnFail(int id, String errorCode, String errorMsg) {
        try {
            JSONObject param = new JSONObject();
            param.put("Id", id);
            param.put("Code", errorCode);
            param.put("Msg", errorMsg);
            handleMessage(AdObjectOnFail_NotifyKey, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static final String AdObjectOnClicked_NotifyKey = "NotifyAdObjectOnClicked";
    @Override
    public void notifyAdObjectOnClicked(int id) {
        try {
            JSONObject param = new JSONObject();
            param.put("Id", id);
            handleMessage(AdObjectOnClicked_NotifyKey, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static final String AdObjectOnShow_NotifyKey = "NotifyAdObjectOnShow";
    @Override
    public void notifyAdObjectOnShow(int id) {
        try {
            JSONObject param = new JSONObject();
            param.put("Id", id);
            handleMessage(AdObjectOnShow_NotifyKey, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static final String AdObjectOnClose_NotifyKey = "NotifyAdObjectOnClose";
    @Override
    public void notifyAdObjectOnClose(int id) {
        try {
            JSONObject param = new JSONObject();
            param.put("Id", id);
            handleMessage(AdObjectOnClose_NotifyKey, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static final String AdObjectOnReward_NotifyKey = "NotifyAdObjectOnReward";
    @Override
    public void notifyAdObjectOnReward(int id) {
        try {
            JSONObject param = new JSONObject();
            param.put("Id", id);
            handleMessage(AdObjectOnReward_NotifyKey, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //分享后的回调
    private static final String Share_Notify = "NotifyShare";
    /**
     * Sends the context saved by share. If it is null, the "Context" key is dropped from the
     * message.
     */
    public void notifyShare(boolean success) {
        try {
            JSONObject param = new JSONObject();
            param.put("Success", success);
            param.put("Context", _shareContext);
            handleMessage(Share_Notify, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
