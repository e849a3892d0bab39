/*
 * Callback sink through which ad code reports each ad object's events, keyed by its creation id.
 */
package com.zenvivel.adsdk;

public interface AdProxy {

    void notifyAdObjectOnReady(int id);
    void notifyAdObjectOnFail(int id, String code, String desc);
    void notifyAdObjectOnShow(int id);
    void notifyAdObjectOnReward(int id); // 奖励广告
    void notifyAdObjectOnClose(int id);
    void notifyAdObjectOnClicked(int id);
}
