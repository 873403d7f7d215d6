// Stand-in for the ad SDK's rewarded video settings (an ad service, not rebuilt); not shipped in the jar.
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAVideoProperties extends NGAdProperties {
    public NGAVideoProperties(Activity activity, String appId, String positionId) {
        super(activity, appId, positionId, null);
    }

    @Override
    public NGAdController newController() {
        return new NGAVideoController((NGAVideoListener) getListener());
    }
}
