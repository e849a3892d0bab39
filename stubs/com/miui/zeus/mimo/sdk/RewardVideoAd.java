package com.miui.zeus.mimo.sdk;

import android.app.Activity;

/**
 * Stand-in for the Mimo ad network's rewarded video, which is not rebuilt here: a load with an
 * empty slot id fails, any other succeeds; a show before a successful load fails, one after it
 * plays the whole ad at once.
 */
public class RewardVideoAd {

    private static final int ERROR_NO_SLOT = 100001;

    private boolean loaded;

    public interface RewardVideoLoadListener {
        void onAdLoadSuccess();
        void onAdLoadFailed(int errorCode, String errorMsg);
        void onAdRequestSuccess();
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();
        void onReward();
        void onVideoStart();
        void onVideoPause();
        void onVideoComplete();
        void onAdDismissed();
        void onAdFailed(String msg);
        void onAdClick();
        void onPicAdEnd();
    }

    /**
     * Answers at once on the calling thread without any network request. The real Mimo ad fetches
     * over the network and calls back later.
     */
    public void loadAd(String slotId, RewardVideoLoadListener listener) {
        if (slotId == null || slotId.isEmpty()) {
            listener.onAdLoadFailed(ERROR_NO_SLOT, "no slot id");
            return;
        }
        listener.onAdRequestSuccess();
        loaded = true;
        listener.onAdLoadSuccess();
    }

    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        if (!loaded) {
            listener.onAdFailed("no ad loaded");
            return;
        }
        loaded = false;
        listener.onAdPresent();
        listener.onVideoStart();
        listener.onVideoComplete();
        listener.onReward();
        listener.onAdDismissed();
    }
}
