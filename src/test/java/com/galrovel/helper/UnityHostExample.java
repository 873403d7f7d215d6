/*
 * Plays one game session and prints what happens instead of asserting it. ShadowLog streams every
 * log line, including the messages to Unity, to standard output. Eleven seconds of idle time let
 * every ad load before the game's calls begin. The first purchase is expected to raise a toast and
 * a permission request. That request is then granted, so the second purchase goes through before
 * the banner is hidden and the game exits.
 */
package com.galrovel.helper;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import com.galrovel.helper.Ads.GalroVelInterstitialAds;
import com.galrovel.helper.Ads.GalrovelBannerAds;
import com.galrovel.helper.Ads.GalrovelMediationAds;
import com.galrovel.helper.Pay.GalrovelPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * The start: Unity's part and no more. It launches the game's activity, then calls the plug-in as
 * the game's scripts would. What Unity receives is logged under the tag "Unity".
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        U3dPlugin activity = Robolectric.buildActivity(U3dPlugin.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        GalrovelBannerAds.ShowBanner();
        GalrovelMediationAds.OpenVideoIsLoad();
        GalrovelMediationAds.ShowMedia("level_end_reward");
        GalroVelInterstitialAds.ShowPopAD();
        GalrovelPay.GalrovelPayBilling("drawit_vip");

        // Reads back the permission request the first purchase raised, with its permissions and
        // request code.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + "; asks for "
                + Arrays.toString(request.requestedPermissions) + ", code " + request.requestCode);
        // Answers with the same code and permissions that were requested, both granted, as Android
        // would after the player accepts.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        GalrovelPay.GalrovelPayBilling("drawit_vip");

        GalrovelBannerAds.HideBanner();
        GalrovelPay.ExitGame();
        System.out.println("finishing: " + activity.isFinishing());
    }
}
