/*
 * Application that prepares the process before any activity starts. attachBaseContext installs
 * MultiDex first, and onCreate starts the Xiaomi game center SDK with the app id and key. When the
 * SDK reports that init has finished, ActiveUnity runs, and here it only logs.
 */
package com.unity3d.player;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class AppMain extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load when the SDK starts.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("Init Activity", "onCreate:  初始化");
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            public void finishInitProcess(List<String> list, int loginType) {
                ActiveUnity();
            }

            public void onMiSplashEnd() {

            }
        });
    }
    protected void ActiveUnity() {
        Log.e("Init Activity", "初始化完成！");
    }
}
