// Stand-in for Unity's UnityPlayer, the engine that hosts this plug-in; not shipped in the jar.
// A message that the game's scripts would receive is logged under the tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * Unlike Unity's, this calls no script method on the GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + " " + method + " " + message);
    }
}
