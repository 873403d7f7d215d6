// Stand-in for Unity's UnityPlayerActivity, the engine's activity; not shipped in the jar.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike Unity's, this creates no player view; it only sets currentActivity.
        UnityPlayer.currentActivity = this;
    }
}
