/*
 * Checks MiMoADTools against the Xiaomi stubs: ad init, the two ad configs it builds, the exit
 * callback, and the phone state permission request. Each static helper takes the activity and
 * returns or reports its result directly, so each test calls one helper and reads the result back.
 */
package com.unity3d.player;

import android.Manifest;
import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.unity3d.player.AppTest.logs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MiMoADToolsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity with no
     * granted permissions.
     */
    private final Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

    @Test
    public void initAdGivesTheAppNameAndLogsSuccess() {
        MiMoADTools.InitAD(activity);
        // The stub SDK logs the app ID and app name it was given, so this checks what InitAD
        // passes.
        assertTrue(logs("MiMoNewSdk").contains("init YOUR_MI_APP_ID Security"));
        assertTrue(logs("Init Activity").contains("广告初始化成功"));
    }

    @Test
    public void configsCarryTheirSizesAndActivity() {
        MMAdConfig insert = MiMoADTools.CreateAdConfig(activity);
        assertTrue(insert.supportDeeplink);
        // The four sizes are joined into one string, so a failure shows all of them: image
        // 1080x1920, view 450x300.
        assertEquals("1080x1920 450x300", insert.imageWidth + "x" + insert.imageHeight + " " + insert.viewWidth + "x" + insert.viewHeight);
        assertSame(activity, insert.insertActivity);

        MMAdConfig video = MiMoADTools.CreateViewConfig(activity);
        assertTrue(video.supportDeeplink);
        // The reward video config uses 1080x1920 for both image and view.
        assertEquals("1080x1920 1080x1920", video.imageWidth + "x" + video.imageHeight + " " + video.viewWidth + "x" + video.viewHeight);
        // Reward count 1, reward name "award", user ID "user".
        assertEquals("1 award user", video.rewardCount + " " + video.rewardName + " " + video.userId);
        assertSame(activity, video.rewardVideoActivity);
    }

    @Test
    public void exitHandsTheGameCenterOutcomeToTheListener() {
        // A one-element array, so the lambda can write the result.
        final int[] outcome = {0};
        MiMoADTools.ExitGame(activity, code -> outcome[0] = code);
        // The stub exit always reports MI_XIAOMI_EXIT, so this proves that ExitGame forwards the
        // code unchanged.
        assertEquals(MiCommplatform.MI_XIAOMI_EXIT, outcome[0]);
    }

    @Test
    public void adPermissionIsAskedOnlyWhenNotGranted() {
        MiMoADTools.RequestAdPermission(activity);
        // The fresh activity lacks the permission, so exactly READ_PHONE_STATE must be requested.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // The permission is granted application-wide and a new activity is used; a null last
        // request means none was made.
        Activity granted = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MiMoADTools.RequestAdPermission(granted);
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }
}
