// Stand-in for the ad SDK's entry interface (an ad service, not rebuilt); not shipped in the jar.
package cn.sirius.nga;

import android.app.Activity;

import cn.sirius.nga.properties.NGAdProperties;

import java.util.Map;

public interface NGASDK {
    interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    void init(Activity activity, Map<String, Object> options, InitCallback callback);

    void loadAd(NGAdProperties properties);
}
