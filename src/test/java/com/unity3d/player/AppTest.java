/*
 * Checks start-up under Robolectric. The application is AppMain, and starting it logs the MultiDex
 * install and the Mi init message. The launcher activity starts UnityPlayerActivity, then
 * finishes, and pressing back does not finish it.
 */
package com.unity3d.player;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Returns the messages logged under one tag, in order; MiMoADToolsTest imports this helper
     * too.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void appStartInstallsMultiDexThenActivatesUnityFromTheMiInit() {
        // Robolectric creates the manifest's application before each test, so its start-up logs
        // already exist here.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppMain);
        assertTrue(logs("MultiDex").contains("install done"));
        assertTrue(logs("Init Activity").contains("初始化完成！"));
    }

    @Test
    public void launchScreenStartsUnityFinishesAndIgnoresBack() {
        InitActivity launcher = Robolectric.buildActivity(InitActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Only constructed, never started, so onBackPressed is tested apart from the launch
        // hand-off.
        InitActivity notLaunched = Robolectric.buildActivity(InitActivity.class).get();
        notLaunched.onBackPressed();
        assertFalse(notLaunched.isFinishing());
    }
}
