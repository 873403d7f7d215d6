/*
 * Extends Unity's activity, so by the time onCreate starts the pay and ad parts, Unity has already
 * set currentActivity, which getActivity and Helper read. Permission requests leave through
 * Android_RequestPermissions, and their outcome lands in the shared static IsPermissionsAllow.
 * Each callback method forwards one string to the method of the same name on the GalrovelHelper
 * GameObject.
 */
package com.galrovel.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.galrovel.helper.Ads.GalroVelInterstitialAds;
import com.galrovel.helper.Ads.GalrovelBannerAds;
import com.galrovel.helper.Ads.GalrovelMediationAds;
import com.galrovel.helper.Ads.GalrovelUCAds;
import com.galrovel.helper.Pay.GalrovelPay;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's activity: it starts the plug-in's parts and hands each lifecycle step to them. The
 * Android_ methods carry the plug-in's answers to the game's GameObject.
 */
public class U3dPlugin extends UnityPlayerActivity {
    private static final String UNITY_OBJECT = "GalrovelHelper";
    /**
     * A shared static that stays false until a permission result arrives; each later result
     * overwrites it, whatever its request code.
     */
    public static boolean IsPermissionsAllow;

    public static Activity getActivity() {
        return UnityPlayer.currentActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run first, because Unity's onCreate sets currentActivity before the plug-in
        // parts start.
        super.onCreate(savedInstanceState);
        GalrovelPay.initProducts();
        GalrovelPay.onCreate();
        GalrovelUCAds.onCreate();
    }

    @Override
    protected void onDestroy() {
        // The plug-in's parts are closed while the activity is still alive, before super.onDestroy
        // runs.
        GalrovelBannerAds.onDestroy();
        GalroVelInterstitialAds.onDestroy();
        GalrovelMediationAds.onDestroy();
        GalrovelPay.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        GalroVelInterstitialAds.onBackPressed();
        super.onBackPressed();
    }

    public static void Android_RequestPermissions(String code) {
        // code becomes the request code, so a string that is not an integer throws
        // NumberFormatException.
        getActivity().requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, Integer.parseInt(code));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result counts as denied; otherwise every entry must be granted, so {GRANTED,
        // DENIED} gives false.
        boolean allow = grantResults.length > 0;
        for (int result : grantResults) {
            allow &= result == PackageManager.PERMISSION_GRANTED;
        }
        IsPermissionsAllow = allow;
    }

    public static void Android_BannerAdClickCallBack(String code) {
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, "Android_BannerAdClickCallBack", code);
    }

    public static void Android_InterstitialFinishedADCallBack(String code) {
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, "Android_InterstitialFinishedADCallBack", code);
    }

    public static void Android_GetVideoADCallBack(String code) {
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, "Android_GetVideoADCallBack", code);
    }

    public static void Android_PlayVideoADEndCallBack(String code, String tag) {
        // Both values go as one message joined by "|", so 2 and revive send "2|revive".
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, "Android_PlayVideoADEndCallBack", code + "|" + tag);
    }
}
