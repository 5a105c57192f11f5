/*
 * Full-screen activity that offers QQ login or tourist mode and reports to whichever listener was
 * last set through setLoginListener. The listener is static, so the caller can install it without
 * holding the activity. The QQ SDK delivers its result to that listener through onActivityResult.
 * While alive, the activity is registered with ActivityTaskManager, so a finishAllActivity call
 * elsewhere closes it.
 */
package com.midemex.qq_library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class LoginActivity extends Activity {
    public static final String QQ_LOGIN_TOKEN = "qq_login_token";
    private Tencent mTencent;
    /**
     * Static, so only one listener exists at a time, and a later setLoginListener replaces the
     * earlier one.
     */
    private static LoginListener mLoginListener;

    public static void setLoginListener(LoginListener loginListener) {
        mLoginListener = loginListener;
    }

    public static void onIntent(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTaskManager.addActivity(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        mTencent = QQLoginManager.getInstance().getTencent();

    }

    public void onQQLogin(View view) {
        onLogin();
    }

    private void onLogin() {
        // With a null client the tap does nothing and the listener is never called.
        if (mTencent == null) {
            return;
        }
        //授权简单登录
        mTencent.login(this, "all", mLoginListener);
    }

    public void onTouristMode(View view) {
        if (mLoginListener != null) {
            mLoginListener.onTouristListener();
        }
        // Closes this screen together with every other tracked activity after the tourist result
        // is reported.
        ActivityTaskManager.finishAllActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**登录授权回调*/
        if (requestCode == 11101 || requestCode == 10102) {
            // Only these two request codes are handed to the SDK, which reports the login result
            // to the listener.
            Tencent.onActivityResultData(requestCode, resultCode, data, mLoginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTaskManager.removeActivity(this);
    }

    public interface LoginListener extends IUiListener {
        void onTouristListener();
    }
}
