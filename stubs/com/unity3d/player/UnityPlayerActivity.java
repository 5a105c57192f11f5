// Stand-in for Unity's player activity: a plain screen where the game would run.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unity's activity hosts the player view; this one is empty.
 */
public class UnityPlayerActivity extends Activity {
}
