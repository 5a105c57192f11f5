// Stand-in for the QQ Connect SDK's user info request: it answers the profile of the token's
// openid, with a nickname made from the openid, or ret 100014 for an expired token.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Answers at once from the local token; the QQ SDK instead asks QQ's server and calls back
     * later.
     */
    public void getUserInfo(IUiListener listener) {
        try {
            JSONObject response = new JSONObject();
            if (!token.isSessionValid()) {
                listener.onComplete(response.put("ret", 100014).put("msg", "token expired"));
                return;
            }
            response.put("ret", 0);
            response.put("msg", "");
            response.put("nickname", "QQ" + token.getOpenId().substring(0, 6));
            response.put("gender", "男");
            response.put("figureurl_qq_2", "");
            listener.onComplete(response);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
