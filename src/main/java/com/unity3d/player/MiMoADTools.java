/*
 * Stateless static helpers for Xiaomi ad mediation and the game center. InitAD starts the ad SDK,
 * and the two Create methods build request configs bound to an activity. ExitGame and
 * RequestAdPermission hand off to the game center exit flow and the TTAdSdk permission prompt.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;

public class MiMoADTools {
    public static void InitAD(final Context context){
        MIMOAdSdkConfig sdkConfig = new MIMOAdSdkConfig(false, false);
        sdkConfig.setDebug(false);
        sdkConfig.setStaging(false);
        // The init outcome is only logged, with the failure code, so callers cannot learn whether
        // ads are ready.
        MiMoNewSdk.init(context, "YOUR_MI_APP_ID", context.getString(R.string.app_name), sdkConfig, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                Log.e("Init Activity", "广告初始化成功");
            }

            @Override
            public void onFailed(int code) {
                Log.e("Init Activity", "广告初始化失败：" + code);
            }
        });
    }
    /**
     * Config for insert ads: portrait 1080 by 1920 images shown in a 450 by 300 view.
     */
    public static  MMAdConfig CreateAdConfig(Activity activity) {
            MMAdConfig adConfig = new MMAdConfig();
            adConfig.supportDeeplink = true;
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.viewWidth = 450;
            adConfig.viewHeight = 300;
            adConfig.setInsertActivity(activity);

        return adConfig;
    }
    /**
     * Config for reward video: a full 1080 by 1920 view granting one reward named award.
     */
    public static  MMAdConfig CreateViewConfig(Activity activity) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 1;
        adConfig.rewardName = "award";
        // The same fixed user id is sent for every player.
        adConfig.userId = "user";
        adConfig.setRewardVideoActivity(activity);

        return adConfig;
    }

    public static  void ExitGame(Activity activity, OnExitListner exitListen) {
        MiCommplatform.getInstance().miAppExit(activity, exitListen);
    }

    public static void RequestAdPermission(Activity activity) {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
    }
}
