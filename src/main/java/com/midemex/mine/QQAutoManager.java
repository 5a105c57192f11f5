/*
 * Bridges QQ login into a Unity game. init binds an activity and the shared Tencent client. Login
 * then either reuses a cached login response or opens LoginActivity. Every outcome ends in
 * onSendUnityMessage, which sends JSON to the Unity object's onLogin method. The cached response
 * under QQ_LOGIN_TOKEN is the shared state: Login writes it, initOpenidAndToken reads it to set
 * the token and openid, and each failure path removes it so the next Login shows the login screen
 * again. init must run before any other method, because they all use the activity or the Tencent
 * client it sets.
 */
package com.midemex.mine;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.midemex.qq_library.ActivityTaskManager;
import com.midemex.qq_library.LoginActivity;
import com.midemex.qq_library.QQLoginManager;
import com.midemex.qq_library.SPUtils;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class QQAutoManager {
    private UserInfo userInfo;
    private Tencent mTencent;
    /**
     * Name of the Unity GameObject that receives every onLogin message.
     */
    private String objectName;
    /**
     * Holds only the latest dialog from onShowLoginDialog. It stays null until the first
     * interactive login, which is why onDismiss checks for null.
     */
    private ProgressDialog mProgressDialog;
    private Activity activity;

    public QQAutoManager() {
    }

    public void init(String objectName, Activity activity) {
        this.activity = activity;
        this.objectName = objectName;
        QQLoginManager.getInstance().initSDK(activity.getApplicationContext());
        this.mTencent = QQLoginManager.getInstance().getTencent();
    }

    /**
     * Ends the SDK session and drops the cached response, so the next Login opens LoginActivity.
     */
    public void Logout() {
        this.mTencent.logout(this.activity);
        SPUtils.getInstance(this.activity).remove(LoginActivity.QQ_LOGIN_TOKEN);
    }

    public void Login() {

        String token = SPUtils.getInstance(this.activity).getString(LoginActivity.QQ_LOGIN_TOKEN);
        // A cached response skips the login screen. If it turns out stale, initOpenidAndToken or
        // the ret check in onGetUserInfo removes it.
        if (token != null && !token.equals("")) {
            this.initOpenidAndToken();
        } else {
            LoginActivity.onIntent(this.activity);
            // The static listener replaces any earlier one. LoginActivity uses it only when a
            // button is tapped, so it is in place by then. Cancel, error and a null response send
            // nothing to Unity.
            LoginActivity.setLoginListener(new LoginActivity.LoginListener() {
                public void onComplete(Object o) {
                    if (o != null) {
                        onShowLoginDialog();
                        //保存登录Token
                        // The response is stored whole; initOpenidAndToken later reads
                        // access_token, expires_in and openid from it.
                        SPUtils.getInstance(activity).putString(LoginActivity.QQ_LOGIN_TOKEN, o.toString());
                        initOpenidAndToken();
                    }
                }

                public void onCancel() {
                }

                public void onError(UiError uiError) {
                }

                // The tourist result carries -22222 rather than 0, so onSendUnityMessage neither
                // shows the toast nor finishes activities. LoginActivity.onTouristMode finishes
                // them itself.
                public void onTouristListener() {
                    onSendUnityMessage(QQUserBean.toGson(new QQUserBean(-22222, "游客模式登录")));
                }
            });
        }

    }

    private void onShowLoginDialog() {
        this.mProgressDialog = new ProgressDialog(this.activity);
        this.mProgressDialog.setMessage("登录中......");
        this.mProgressDialog.show();
    }

    public void onGetUserInfo(final String openId) {
        // Relies on the access token and openid that initOpenidAndToken set on mTencent just
        // before this call.
        this.userInfo = new UserInfo(this.activity, this.mTencent.getQQToken());
        this.userInfo.getUserInfo(new IUiListener() {
            public void onComplete(Object o) {
                JSONObject json = (JSONObject) o;
                try {
                    // QQ refused the token: the cache is dropped and the reply forwarded.
                    if (json.getInt("ret") != 0) {
                        SPUtils.getInstance(activity).remove(LoginActivity.QQ_LOGIN_TOKEN);
                        onSendUnityMessage(json.toString());
                    } else {

                        QQUserBean userBean = QQUserBean.forBean(o.toString());
                        // The openid from the cached login is attached before the bean goes to
                        // Unity.
                        userBean.setOpenId(openId);
                        onSendUnityMessage(QQUserBean.toGson(userBean));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply without an integer ret lands here and is reported through this
                    // listener's own onError, as the -1 failure.
                    onError(null);
                }
            }

            public void onCancel() {
            }

            public void onError(UiError uiError) {
                onSendUnityMessage(QQUserBean.toGson(new QQUserBean(-1, "获取用户信息失败")));
            }
        });
    }

    private void onToast(String str) {
        Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
    }


    private void onDismiss() {
        if (this.mProgressDialog != null) {
            this.mProgressDialog.dismiss();
        }
    }

    /**
     * A missing cache, bad JSON, an absent field or an empty value drop the cache, and Unity gets
     * ret -1.
     */
    public void initOpenidAndToken() {
        try {
            String jsonString = SPUtils.getInstance(activity).getString(LoginActivity.QQ_LOGIN_TOKEN);
            JSONObject jsonObject = new JSONObject(jsonString);
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");

            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(expires) || TextUtils.isEmpty(openId)) {
                // Empty strings pass getString without error, so they are thrown here to reach the
                // same catch.
                throw new JSONException("empty login value");
            }
            mTencent.setAccessToken(token, expires);
            mTencent.setOpenId(openId);

            onGetUserInfo(openId);

        } catch (Exception e) {
            SPUtils.getInstance(activity).remove(LoginActivity.QQ_LOGIN_TOKEN);
            onSendUnityMessage(QQUserBean.toGson(new QQUserBean(-1, "登录失败")));
        }
    }


    public void onSendUnityMessage(String json) {
        QQUserBean userBean = QQUserBean.forBean(json);
        int ret = userBean.getRet();
        // Every result dismisses the dialog and is forwarded. Only ret 0 closes the tracked
        // activities and shows the toast.
        this.onDismiss();
        if (ret == 0) {
            ActivityTaskManager.finishAllActivity();
            onToast("登录成功");
        }
        // The Unity object named in init must define onLogin to receive this JSON.
        UnityPlayer.UnitySendMessage(this.objectName, "onLogin", json);
    }
}
