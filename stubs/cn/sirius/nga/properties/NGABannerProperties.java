// Stand-in for the ad SDK's banner settings (an ad service, not rebuilt); not shipped in the jar.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGABannerProperties extends NGAdProperties {
    public NGABannerProperties(Activity activity, String appId, String positionId, ViewGroup container) {
        super(activity, appId, positionId, container);
    }

    @Override
    public NGAdController newController() {
        return new NGABannerController(this);
    }
}
