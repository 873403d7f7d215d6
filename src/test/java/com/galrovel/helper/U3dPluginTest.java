/*
 * Drives U3dPlugin through Robolectric's activity lifecycle and checks what comes out: messages to
 * Unity read back from the log tag "Unity", banner views found among window roots, and toasts,
 * permission requests and log lines. Every test gets a fresh activity from launch. Time moves only
 * when a test calls idle, which runs main-looper posts, so ad loads land only then. The ad classes
 * keep static state, so end resets the banner and destroys the activity before the next test.
 */
package com.galrovel.helper;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManagerGlobal;
import android.widget.RelativeLayout;

import com.galrovel.helper.Ads.GalroVelInterstitialAds;
import com.galrovel.helper.Ads.GalrovelBannerAds;
import com.galrovel.helper.Ads.GalrovelMediationAds;
import com.galrovel.helper.Pay.GalrovelPay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs the plug-in as Android launches it and reads what the game and the player would see. */
@RunWith(RobolectricTestRunner.class)
public class U3dPluginTest {
    /**
     * These are the same two permissions, in the same order, that Android_RequestPermissions asks
     * for; assertArrayEquals compares order too.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ActivityController<U3dPlugin> controller;
    private U3dPlugin activity;

    @Before
    public void launch() {
        // setup runs create, start and resume, so onCreate has started the pay and ad parts before
        // any test body runs.
        controller = Robolectric.buildActivity(U3dPlugin.class).setup();
        activity = controller.get();
    }

    /** The plug-in keeps its ads in statics: the game hides the banner and the activity ends. */
    @After
    public void end() {
        GalrovelBannerAds.HideBanner();
        // A test that has already destroyed the activity is not destroyed a second time.
        if (!activity.isDestroyed()) {
            controller.destroy();
        }
    }

    private static void idle(long millis) {
        // Runs the main-looper tasks that fall due within millis while the clock advances; the ad
        // SDK delivers loaded ads this way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What Unity received since the last call, as "method message". */
    private static List<String> unity() {
        List<String> received = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            // Strips the GameObject name, so "GalrovelHelper Android_GetVideoADCallBack 2" becomes
            // "Android_GetVideoADCallBack 2".
            received.add(item.msg.replaceFirst("^GalrovelHelper ", ""));
        }
        // Clearing the log makes each call return only what arrived since the previous call, so a
        // test can check in stages.
        ShadowLog.clear();
        return received;
    }

    /** The banner containers in the window now, one a window of their own. */
    private static List<ViewGroup> bannerWindows() {
        List<ViewGroup> containers = new ArrayList<>();
        // Any RelativeLayout among the window manager's root views is taken as a banner container.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root instanceof RelativeLayout) {
                containers.add((ViewGroup) root);
            }
        }
        return containers;
    }

    /** The banner ad on show, or null. */
    private static View bannerOnShow() {
        for (ViewGroup container : bannerWindows()) {
            // Only a container whose first child is shown counts, so a hidden or emptied container
            // gives null.
            if (container.getChildCount() > 0 && container.getChildAt(0).isShown()) {
                return container.getChildAt(0);
            }
        }
        return null;
    }

    private static boolean productLogged() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("= Galrovel = ")) {
            // Looks for the drawit_vip product line among the lines logged under Logger's tag.
            if (item.msg.contains("按7天订阅====40.00======drawit_vip")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startLoadsBannerAtOnceAndInterstitialAndVideoAfterTenSeconds() {
        // After 200 ms the banner shows at once. Before 10 s the interstitial sends nothing; after
        // a further 10 s both it and the video answer with code 2.
        idle(200);
        GalrovelBannerAds.ShowBanner();
        assertNotNull(bannerOnShow());
        GalroVelInterstitialAds.ShowPopAD();
        assertEquals(Arrays.asList(), unity());
        idle(10000);
        GalroVelInterstitialAds.ShowPopAD();
        GalrovelMediationAds.OpenVideoIsLoad();
        assertEquals(Arrays.asList("Android_InterstitialFinishedADCallBack 2",
                "Android_GetVideoADCallBack 2"), unity());
    }

    @Test
    public void bannerShowsAndReportsAClick() {
        idle(200);
        GalrovelBannerAds.ShowBanner();
        // performClick runs the ad view's click listener, which should reach Unity as a click with
        // code 2.
        bannerOnShow().performClick();
        assertEquals(Arrays.asList("Android_BannerAdClickCallBack 2"), unity());
    }

    @Test
    public void bannerAskedForEarlyShowsOnceReadyAndAfterHidingShowsANewOne() {
        GalrovelBannerAds.ShowBanner();
        // A banner asked for before its load lands shows nothing yet; idling lets it appear.
        assertNull(bannerOnShow());
        idle(200);
        ViewParent first = bannerOnShow().getParent();
        GalrovelBannerAds.HideBanner();
        assertNull(bannerOnShow());
        idle(200);
        GalrovelBannerAds.ShowBanner();
        // After hiding and reloading, the new ad sits in a different container, and the old
        // container's window is gone.
        assertNotSame(first, bannerOnShow().getParent());
        assertEquals(1, bannerWindows().size());
    }

    @Test
    public void bannerHiddenAndShownAgainFromTheGameThreadStaysOnShow() throws InterruptedException {
        idle(200);
        GalrovelBannerAds.ShowBanner();
        // Hiding and showing again from a non-UI thread must still leave the banner on show once
        // the main looper has run.
        Thread game = new Thread(() -> {
            GalrovelBannerAds.HideBanner();
            GalrovelBannerAds.ShowBanner();
        });
        game.start();
        game.join();
        idle(200);
        assertNotNull(bannerOnShow());
    }

    @Test
    public void interstitialReportsItsCloseOnceAndWaitsForANewLoad() {
        idle(10000);
        GalroVelInterstitialAds.ShowPopAD();
        // A second show without a new load sends nothing more; the later check shows that another
        // 10 s load brings a callback again.
        GalroVelInterstitialAds.ShowPopAD();
        assertEquals(Arrays.asList("Android_InterstitialFinishedADCallBack 2"), unity());
        idle(10000);
        GalroVelInterstitialAds.ShowPopAD();
        assertEquals(Arrays.asList("Android_InterstitialFinishedADCallBack 2"), unity());
    }

    @Test
    public void videoWatchedReportsTwoAndTheTag() {
        idle(10000);
        GalrovelMediationAds.ShowMedia("revive");
        assertEquals(Arrays.asList("Android_PlayVideoADEndCallBack 2|revive"), unity());
    }

    @Test
    public void videoReadyReportsNothingUntilAVideoIsLoadedThenTwo() {
        idle(10000);
        GalrovelMediationAds.ShowMedia("revive");
        // Throws away the end-of-video message, so the next check sees only OpenVideoIsLoad's
        // answer.
        unity();
        // Showing used up the loaded video, so nothing is reported until the next load lands 10 s
        // later.
        GalrovelMediationAds.OpenVideoIsLoad();
        assertEquals(Arrays.asList(), unity());
        idle(10000);
        GalrovelMediationAds.OpenVideoIsLoad();
        assertEquals(Arrays.asList("Android_GetVideoADCallBack 2"), unity());
    }

    @Test
    public void purchaseAsksForPermissionsUntilGrantedThenLogsTheProduct() {
        // A denied result leaves IsPermissionsAllow false, so billing is expected to toast, ask
        // again with request code 2, and skip logging the product.
        activity.onRequestPermissionsResult(2, PERMISSIONS, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        GalrovelPay.GalrovelPayBilling("drawit_vip");
        assertEquals("请您允许以下权限，为了保证游戏的支付体验", ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        assertEquals(2, request.requestCode);
        assertFalse(productLogged());

        activity.onRequestPermissionsResult(2, PERMISSIONS, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        GalrovelPay.GalrovelPayBilling("drawit_vip");
        assertTrue(productLogged());
    }

    @Test
    public void permissionsAreAllowedOnlyWhenEveryOneIsGranted() {
        U3dPlugin.Android_RequestPermissions("7");
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(7, PERMISSIONS, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertTrue(U3dPlugin.IsPermissionsAllow);
        // A single denial among grants is enough to turn the flag false.
        activity.onRequestPermissionsResult(7, PERMISSIONS, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertFalse(U3dPlugin.IsPermissionsAllow);
    }

    @Test
    public void teardownClosesTheBannerAndInterstitialAndDestroysTheVideo() {
        idle(10000);
        GalrovelBannerAds.ShowBanner();
        // After destroy, the banner window is gone, the interstitial sends nothing, and the
        // video's show and load both answer with code 1.
        controller.destroy();
        idle(200);
        assertEquals(0, bannerWindows().size());
        GalroVelInterstitialAds.ShowPopAD();
        GalrovelMediationAds.ShowMedia("revive");
        GalrovelMediationAds.OpenVideoIsLoad();
        assertEquals(Arrays.asList("Android_PlayVideoADEndCallBack 1|revive",
                "Android_GetVideoADCallBack 1"), unity());
    }

    @Test
    public void exitGameFinishesTheActivity() {
        GalrovelPay.ExitGame();
        assertTrue(activity.isFinishing());
    }
}
