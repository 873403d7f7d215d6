/*
 * Initializes the ad SDK with the app id and debug mode off, and only on success starts the
 * banner, interstitial and video classes, in that order. On failure it logs the message, and none
 * of the ad types start.
 */
package com.galrovel.helper.Ads;

import android.util.Log;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;

import com.galrovel.helper.U3dPlugin;

import java.util.HashMap;
import java.util.Map;

public class GalrovelUCAds {
    private static String TAG = "= GalrovelAds = ";

    public static void onCreate() {
        // Replaces the initial tag with the shared value, which holds the same text.
        TAG = GalrovelIEvnValues.TAG;

        NGASDK sdk = NGASDKFactory.getNGASDK();


        Map<String, Object> options = new HashMap<String, Object>();
        options.put("appId", GalrovelIEvnValues.appId);
        options.put("debugMode", false);


        sdk.init(U3dPlugin.getActivity(), options,
                new NGASDK.InitCallback() {
                    @Override
                    public void success() {
                        Log.e(TAG, "广告sdk 初始化成功准备开始初始化广告类型");
                        GalrovelBannerAds.onCreate();
                        GalroVelInterstitialAds.onCreate();
                        GalrovelMediationAds.onCreate();

                    }

                    @Override
                    public void fail(Throwable throwable) {
                        Log.e(TAG, "SDk 初始化失败：" + throwable.getMessage());
                    }
                });
    }
}
