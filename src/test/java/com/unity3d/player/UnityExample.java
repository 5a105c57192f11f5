/*
 * Runs the plug-ins in the order a game would: the launcher hands off to the Unity activity, then
 * the vibrator, ads and QQ login run, ending with a press of the QQ button. It asserts nothing, so
 * it passes unless a call throws; its results show in the log.
 */
package com.unity3d.player;

import android.app.Activity;
import android.view.ViewGroup;

import com.midemex.mine.QQAutoManager;
import com.midemex.qq_library.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tool.midemex.unitytools.Vibrator;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does Unity's part, which has no host here: Android (Robolectric) starts AppMain and the launcher,
 * then this calls the plug-ins as a game script would. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void run() {
        InitActivity launcher = Robolectric.buildActivity(InitActivity.class).setup().get();
        // The Unity activity is built from the intent the launcher fired, as Android would start
        // it.
        Activity unity = Robolectric.buildActivity(UnityPlayerActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();

        Vibrator vibrator = new Vibrator();
        // Init must come first; without it StartVibrator does nothing, as VibratorTest shows.
        vibrator.Init(unity);
        vibrator.StartVibrator(200);
        MiMoADTools.InitAD(unity);
        MiMoADTools.RequestAdPermission(unity);
        QQAutoManager qq = new QQAutoManager();
        // init must come before Login; it names the GameObject whose onLogin receives the result.
        qq.init("GameManager", unity);
        qq.Login();

        // The player presses the QQ button of the login screen that Login() opened.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(unity).getNextStartedActivity()).setup().get();
        // Child 0 of the layout's root is the QQ button; the result reaches Unity's log under the
        // tag "Unity".
        ViewGroup content = login.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
    }
}
