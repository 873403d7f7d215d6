// Stand-in for the ad SDK's factory (an ad service, not rebuilt); not shipped in the jar.
// init always succeeds; loadAd requests at once and answers with a ready ad on the main looper,
// as a network answer would come later.
package cn.sirius.nga;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.sirius.nga.properties.NGAdProperties;

import java.util.Map;

public class NGASDKFactory {
    private static final NGASDK sdk = new NGASDK() {
        @Override
        public void init(Activity activity, Map<String, Object> options, InitCallback callback) {
            callback.success();
        }

        @Override
        public void loadAd(final NGAdProperties properties) {
            properties.getListener().onRequestAd();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    properties.getListener().onReadyAd(properties.newController());
                }
            });
        }
    };

    public static NGASDK getNGASDK() {
        return sdk;
    }
}
