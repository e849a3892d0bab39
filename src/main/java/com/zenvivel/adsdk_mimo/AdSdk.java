/*
 * Adapts the Mimo SDK to the base AdSdk calls. init starts MimoSdk on the stored activity, and ad
 * objects live in a map keyed by caller-chosen ids. Callers create an object, then load and show
 * it by id. A lookup that misses is ignored, so unlike the base class no callback fires. The inner
 * reward video object turns Mimo load and interaction callbacks into ready, fail, show, reward,
 * close and clicked events on the shared AdProxy, tagged with its own id.
 */
package com.zenvivel.adsdk_mimo;

import android.app.Activity;
import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.zenvivel.adsdk.AdObject;
import com.zenvivel.adsdk.AdProxy;

import java.util.HashMap;

public class AdSdk extends com.zenvivel.adsdk.AdSdk {

    /**
     * Holds every created ad object; an entry leaves only through destroyAdObject.
     */
    private HashMap<Integer, AdObject> _adObjects = new HashMap<Integer, AdObject>();

    @Override
    public void init(Activity activity, AdProxy adProxy, String appId) {
        // super.init must come first because MimoSdk.init reads _activity, which the base init
        // sets.
        super.init(activity, adProxy, appId);

        Log.v(TAG, "--- MimoSdk.init begin ");
        MimoSdk.init(_activity);
        Log.v(TAG, "--- MimoSdk.init end");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void createAdObject(int type, int id, String posId) {
        // Only reward video is stored; other types create nothing, so later calls with that id
        // do nothing. A repeated id replaces the earlier object without destroying it.
        if (type == AdType_RewardVideo) {
            _adObjects.put(id, new RewardVideoAdObject(id, posId));
        }
    }

    @Override
    public void destroyAdObject(int id) {
        // RewardVideoAdObject.destroy has an empty body, so for stored objects this mostly drops
        // the map entry; a missing id is simply removed again with no effect.
        AdObject adObject = _adObjects.get(id);
        if (adObject != null) adObject.destroy();
        _adObjects.remove(id);
    }

    @Override
    public void initAdObject(int id) {
        AdObject adObject = _adObjects.get(id);
        // Reward video objects have an empty init, and they are the only type stored, so this
        // changes nothing today.
        if (adObject != null) adObject.init();
    }

    @Override
    public void loadAdObject(int id) {
        AdObject adObject = _adObjects.get(id);
        if (adObject != null) adObject.load();
    }

    @Override
    public void showAdObject(int id) {
        AdObject adObject = _adObjects.get(id);
        if (adObject != null) adObject.show();
    }

    /**
     * Inner class so its listeners can reach the outer _adProxy and _activity; each instance owns
     * its own RewardVideoAd, built when the object is.
     */
    private class RewardVideoAdObject extends AdObject {

        final private RewardVideoAd rewardVideoAd = new RewardVideoAd();

        public RewardVideoAdObject(int id, String posId) {
            super(id, posId);
        }

        @Override
        public void init() {
        }

        @Override
        public void load() {
            Log.v(TAG, "---rewardVideoAd loadAd posId " + getPosId());
            rewardVideoAd.loadAd(
                    getPosId(),
                    new RewardVideoAd.RewardVideoLoadListener() {

                @Override
                public void onAdLoadSuccess() {
                    _adProxy.notifyAdObjectOnReady(getId());
                }

                @Override
                public void onAdLoadFailed(int err, String msg) {
                    // The numeric error becomes the string code, e.g. err 3 is reported as code
                    // "3".
                    _adProxy.notifyAdObjectOnFail(getId(), String.valueOf(err), msg);
                }

                // A request success alone is not reported; only onAdLoadSuccess counts as ready.
                @Override
                public void onAdRequestSuccess() {
                }
            });
        }

        @Override
        public void show() {
            // Uses the activity stored by init, so init must have run before show.
            rewardVideoAd.showAd(_activity, new RewardVideoAd.RewardVideoInteractionListener() {

                @Override
                public void onAdPresent() {
                }

                @Override
                public void onReward() {
                    _adProxy.notifyAdObjectOnReward(getId());
                }

                // Show is reported when the video starts, not when onAdPresent fires.
                @Override
                public void onVideoStart() {
                    _adProxy.notifyAdObjectOnShow(getId());
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onAdDismissed() {
                    _adProxy.notifyAdObjectOnClose(getId());
                }

                @Override
                public void onAdFailed(String msg) {
                    // Show failures carry no numeric code, so the fixed code "-1" is sent with the
                    // message.
                    _adProxy.notifyAdObjectOnFail(getId(), "-1", msg);
                }

                @Override
                public void onAdClick() {
                    _adProxy.notifyAdObjectOnClicked(getId());
                }

                @Override
                public void onPicAdEnd() {
                }
            });
        }

        @Override
        public void destroy() {
        }
    }
}
