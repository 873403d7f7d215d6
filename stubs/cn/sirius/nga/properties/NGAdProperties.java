// Stand-in for the ad SDK's request settings (an ad service, not rebuilt); not shipped in the jar.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class NGAdProperties {
    final Activity activity;
    final ViewGroup container;
    private NGAdListener listener;

    NGAdProperties(Activity activity, String appId, String positionId, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void setListener(NGAdListener listener) {
        this.listener = listener;
    }

    public NGAdListener getListener() {
        return listener;
    }

    /** The controller of the ad that a load of these settings makes ready. */
    public abstract NGAdController newController();
}
