/*
 * Shows a short toast of msg from any thread by posting it to the UI thread of Unity's current
 * activity.
 */
package com.galrovel.helper;

import android.app.Activity;
import android.widget.Toast;

public class Helper {
    public static void ShowToast(final String msg) {
        final Activity activity = U3dPlugin.getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
