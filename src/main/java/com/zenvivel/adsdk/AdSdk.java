/*
 * Base ad SDK that keeps the activity, callback proxy and app id from init for subclasses to use.
 * Its default load and show report ready and reward at once through the proxy, with no ad shown.
 */
package com.zenvivel.adsdk;

import android.app.Activity;

public class AdSdk {

    protected static final String TAG = "Unity";

    protected static final int AdType_Interstitial = 0;
    protected static final int AdType_RewardVideo = 1;

    protected Activity _activity;
    protected AdProxy _adProxy;
    protected String _appId;

    public void init(final Activity activity, AdProxy adProxy, String appId) {
        _activity = activity;
        _adProxy = adProxy;
        _appId = appId;
    }

    public void onDestroy() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void createAdObject(int type, int id, String posId) {
    }

    public void destroyAdObject(int id) {
    }

    public void initAdObject(int id) {
    }

    /**
     * init must run first: _adProxy stays null until then, and this dereferences it.
     */
    public void loadAdObject(int id) {
        _adProxy.notifyAdObjectOnReady(id);
    }

    /**
     * Only a reward is reported here; no show or close event follows.
     */
    public void showAdObject(int id) {
        _adProxy.notifyAdObjectOnReward(id);
    }
}
