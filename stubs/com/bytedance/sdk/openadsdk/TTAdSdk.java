// Stand-in for the Pangle ad SDK: its manager asks for the phone state permission that ads use,
// only when it is not granted yet.
package com.bytedance.sdk.openadsdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public static class TTAdManager {
        public void requestPermissionIfNecessary(Context context) {
            String permission = Manifest.permission.READ_PHONE_STATE;
            if (context instanceof Activity
                    && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                ((Activity) context).requestPermissions(new String[]{permission}, 0);
            }
        }
    }
}
