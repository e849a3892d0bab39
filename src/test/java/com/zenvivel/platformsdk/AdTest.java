/*
 * Drives ad objects through PlatformSdk by id and checks which notifications each step sends to
 * Unity. It covers the manifest's default ad network, a plain ad SDK named through meta-data,
 * failing loads and shows, an ad type that keeps no object, and an ad SDK class that cannot be
 * built.
 */
package com.zenvivel.platformsdk;

import static org.junit.Assert.assertEquals;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;

public class AdTest extends PlatformTestBase {

    /**
     * The ad type code these tests pass to createAdObject; type 0, used below, keeps no object.
     */
    private static final int REWARD_VIDEO = 1;

    @Test
    public void rewardVideoThroughMimoReachesUnity() throws Exception {
        launch();
        sdk.createAdObject(7, REWARD_VIDEO, "rewardVideoPosId");
        sdk.initAdObject(7);
        sdk.loadAdObject(7);
        assertEquals(7, unity("NotifyAdObjectOnReady").getJSONObject("Param").getInt("Id"));
        // RewardVideoAd plays the whole ad inside showAd, so the show, reward and close
        // notifications are all sent before this call returns.
        sdk.showAdObject(7);
        assertEquals(7, unity("NotifyAdObjectOnShow").getJSONObject("Param").getInt("Id"));
        assertEquals(7, unity("NotifyAdObjectOnReward").getJSONObject("Param").getInt("Id"));
        assertEquals(7, unity("NotifyAdObjectOnClose").getJSONObject("Param").getInt("Id"));
        sdk.destroyAdObject(7);
    }

    @Test
    public void withoutNetworkLoadIsReadyAndShowRewards() throws Exception {
        setMetaData("adSdk", "com.zenvivel.adsdk.AdSdk");
        launch();
        sdk.createAdObject(3, REWARD_VIDEO, "rewardVideoPosId");
        // There is no initAdObject call here, yet the plain ad SDK still answers the load with
        // ready.
        sdk.loadAdObject(3);
        assertEquals(3, unity("NotifyAdObjectOnReady").getJSONObject("Param").getInt("Id"));
        sdk.showAdObject(3);
        assertEquals(3, unity("NotifyAdObjectOnReward").getJSONObject("Param").getInt("Id"));
    }

    @Test
    public void failuresAndTypesThatStoreNothing() throws Exception {
        launch();
        // A slot name the manifest lacks gives the network an empty slot id.
        sdk.createAdObject(1, REWARD_VIDEO, "noSuchSlot");
        sdk.loadAdObject(1);
        assertEquals("100001", unity("NotifyAdObjectOnFail").getJSONObject("Param").getString("Code"));

        sdk.createAdObject(2, REWARD_VIDEO, "rewardVideoPosId");
        // Object 2 is shown without a load, so the network fails with only a message and the
        // notification carries the code -1.
        sdk.showAdObject(2);
        assertEquals(2, unity("NotifyAdObjectOnFail").getJSONObject("Param").getInt("Id"));
        assertEquals("-1", unity("NotifyAdObjectOnFail").getJSONObject("Param").getString("Code"));

        int sent = UnityPlayer.sent.size();
        // Type 0 keeps no object, so every later call on id 9 is ignored and Unity is sent
        // nothing.
        sdk.createAdObject(9, 0, "rewardVideoPosId");
        sdk.initAdObject(9);
        sdk.loadAdObject(9);
        sdk.showAdObject(9);
        sdk.destroyAdObject(9);
        assertEquals(sent, UnityPlayer.sent.size());
    }

    @Test
    public void adSdkThatCannotBeBuiltGivesWayToPlainOne() throws Exception {
        setMetaData("adSdk", "com.zenvivel.NoSuchAdSdk");
        launch();
        // Id 4 was never created, yet the fallback ad SDK still answers its load with ready.
        sdk.loadAdObject(4);
        assertEquals(4, unity("NotifyAdObjectOnReady").getJSONObject("Param").getInt("Id"));
    }
}
