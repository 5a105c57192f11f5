/*
 * Holds a login result that Gson maps to and from JSON by field name, so the JSON keys are exactly
 * these field names (openId, not openid).
 */
package com.midemex.mine;

import com.google.gson.Gson;

/**
 * The JSON that Unity's onLogin receives: the result, the openid and the profile fields of QQ's
 * get_user_info answer, under that answer's names.
 */
public class QQUserBean {
    private int ret;
    private String msg;
    private String openId;
    private String nickname;
    private String gender;
    private String figureurl_qq_2;

    /**
     * Gson leaves out null fields by default, so a bean built here serializes as only ret and msg,
     * as in the tourist test's {"ret":-22222,"msg":...}.
     */
    public QQUserBean(int ret, String msg) {
        this.ret = ret;
        this.msg = msg;
    }

    public static QQUserBean forBean(String json) {
        return new Gson().fromJson(json, QQUserBean.class);
    }

    public static String toGson(QQUserBean userBean) {
        return new Gson().toJson(userBean);
    }

    public int getRet() {
        return ret;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
