/*
 * Holds one process-wide Tencent client: getTencent returns null until initSDK has run, and
 * calling initSDK again replaces the client and its token.
 */
package com.midemex.qq_library;

import android.content.Context;

import com.tencent.tauth.Tencent;

public class QQLoginManager {
    private static final QQLoginManager instance = new QQLoginManager();
    private Tencent mTencent;

    public static QQLoginManager getInstance() {
        return instance;
    }

    public void initSDK(Context context) {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }

    public Tencent getTencent() {
        return mTencent;
    }
}
