// Stand-in for Unity's player: it logs each message a plug-in sends to the game (tag "Unity").
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        // Unity calls the named method on the named GameObject; this stub only logs the message.
        Log.i("Unity", gameObject + " " + methodName + " " + message);
    }
}
