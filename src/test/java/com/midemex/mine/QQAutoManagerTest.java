/*
 * Robolectric tests of QQAutoManager's login flow against the stubbed QQ SDK and Unity player.
 * Each test starts a Unity activity and calls init with the object name GameManager before calling
 * Login. The helpers open the login screen from the intent that Login fires, press its buttons by
 * position and read the messages sent to Unity back from the "Unity" log tag. The login cache
 * lives in SharedPreferences under LoginActivity.QQ_LOGIN_TOKEN, and tests seed or inspect it
 * there.
 */
package com.midemex.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.midemex.qq_library.LoginActivity;
import com.midemex.qq_library.QQLoginManager;
import com.midemex.qq_library.SPUtils;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QQAutoManagerTest {
    /**
     * A cached login answer. Its expires_in is in seconds, so 7776000 / 86400 = 90 days, which
     * keeps the restored stub token valid.
     */
    private static final String CACHED = "{\"ret\":0,\"openid\":\"OPENID1\",\"access_token\":\"TOKEN1\",\"expires_in\":7776000}";
    private Activity unity;
    private QQAutoManager qq;

    @Before
    public void setUp() {
        // setup() drives create, start and resume, so the activity can start other activities.
        unity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        qq = new QQAutoManager();
        qq.init("GameManager", unity);
    }

    /**
     * With no cache, Login() starts LoginActivity. Robolectric only records the intent, so this
     * helper builds the screen from the intent itself.
     */
    private LoginActivity loginScreen() {
        qq.Login();
        Intent intent = shadowOf(unity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * The button is picked by its index among the children of the layout's root view. The tests
     * use 0 for the QQ button and 1 for the tourist button.
     */
    private static void press(LoginActivity screen, int button) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(button).performClick();
    }

    private static List<String> sentToUnity() {
        // This prefix is 20 characters long (11 + 1 + 7 + 1), so substring(20) leaves only the
        // JSON that was passed to UnitySendMessage.
        String prefix = "GameManager onLogin ";
        return ShadowLog.getLogsForTag("Unity").stream()
                .map(item -> item.msg.substring(prefix.length())).collect(Collectors.toList());
    }

    private String cache() {
        return SPUtils.getInstance(unity).getString(LoginActivity.QQ_LOGIN_TOKEN);
    }

    @Test
    public void qqButtonCachesTheLoginAndSendsItsOpenIdToUnity() throws Exception {
        LoginActivity screen = loginScreen();
        press(screen, 0);

        // The cache holds the raw login answer, including the token and its expiry.
        JSONObject cached = new JSONObject(cache());
        assertTrue(cached.has("access_token") && cached.has("expires_in"));
        List<String> sent = sentToUnity();
        assertEquals(1, sent.size());
        JSONObject user = new JSONObject(sent.get(0));
        assertEquals(0, user.getInt("ret"));
        // The openid under the cached key openid must reach Unity under the bean's key openId.
        assertEquals(cached.getString("openid"), user.getString("openId"));
        // The progress dialog must be dismissed once login ends.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cachedLoginSkipsTheScreen() throws Exception {
        SPUtils.getInstance(unity).putString(LoginActivity.QQ_LOGIN_TOKEN, CACHED);
        qq.Login();

        // No started activity proves that the cached login was used instead of the screen.
        assertNull(shadowOf(unity).getNextStartedActivity());
        JSONObject user = new JSONObject(sentToUnity().get(0));
        assertEquals(0, user.getInt("ret"));
        assertEquals("OPENID1", user.getString("openId"));
    }

    @Test
    public void badIncompleteOrExpiredCacheIsDroppedAndReported() {
        // Four bad caches: text that is not JSON, a missing openid key, an empty openid, and
        // expires_in 0. With 0, the stub token expires at once, so the user info request answers
        // ret 100014.
        String[] caches = {"not json", CACHED.replace("\"openid\"", "\"other\""), CACHED.replace("OPENID1", ""),
                CACHED.replace("7776000", "0")};
        for (String bad : caches) {
            SPUtils.getInstance(unity).putString(LoginActivity.QQ_LOGIN_TOKEN, bad);
            qq.Login();
            assertNull(shadowOf(unity).getNextStartedActivity());
            // Each bad cache must be removed before the next one is tried.
            assertEquals("", cache());
        }
        // Each bad cache must give exactly one message, and none of them may report success.
        assertEquals(caches.length, sentToUnity().size());
        assertFalse(sentToUnity().toString().contains("\"ret\":0"));
    }

    @Test
    public void touristButtonSendsTouristModeAndCloses() {
        LoginActivity screen = loginScreen();
        press(screen, 1);

        // The tourist path sends exactly one fixed message and shows no toast.
        assertEquals("[{\"ret\":-22222,\"msg\":\"游客模式登录\"}]", sentToUnity().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void logoutForgetsTheLoginAndReopensTheScreen() {
        SPUtils.getInstance(unity).putString(LoginActivity.QQ_LOGIN_TOKEN, CACHED);
        qq.Login();
        qq.Logout();

        assertEquals("", cache());
        // Logout must clear the openid of the token held by the shared QQLoginManager.
        assertNull(QQLoginManager.getInstance().getTencent().getQQToken().getOpenId());
        // With the cache gone, Login must open the screen again; loginScreen asserts that.
        loginScreen();
    }
}
