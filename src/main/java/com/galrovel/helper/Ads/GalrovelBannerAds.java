/*
 * Shows a bottom banner ad in its own window overlay, loaded through the ad SDK and toggled by the
 * game. onCreate sets one shared listener and schedules LoadBanner 100 ms later on the main
 * thread. Each load adds a fresh, hidden RelativeLayout to the window and hands it to the SDK as
 * the banner container. When onReadyAd arrives, the banner is shown only if ShowBanner has already
 * set isShow, and HideBanner clears that flag and hides the banner. Close and error both start a
 * new load, so the overlay is rebuilt each time.
 */
package com.galrovel.helper.Ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAdController;

import com.galrovel.helper.U3dPlugin;

public class GalrovelBannerAds {
    private static String TAG;
    private static NGABannerListener ngaBannerListener;
    private static NGABannerProperties ngaBannerProperties;
    /**
     * The current overlay, set only in LoadBanner and removed through mWindowManager before it is
     * replaced or on destroy.
     */
    private static RelativeLayout mBannerView;
    private static ViewManager mWindowManager;
    private static NGABannerController ngaBannerController;
    /**
     * The visibility the game requested, read by onReadyAd so that a ShowBanner arriving before
     * the ad is ready still takes effect.
     */
    private static boolean isShow = false;
    public static void onCreate(){
        TAG =GalrovelIEvnValues. TAG;
        Log.e(TAG,"准备初始化banner");
        SetBannerListener();
        DelayLoadBanner();
    }

    public static void onDestroy(){
        Log.e(TAG,"onDestroy Banner ngaBannerController :"+ngaBannerController);
        if(ngaBannerController != null){
            ngaBannerController.closeAd();
            ngaBannerController = null;
        }
        // LoadBanner assigns mWindowManager right after creating mBannerView, so here it refers to
        // the window the view was added to.
        if(mBannerView != null){
            mWindowManager.removeView(mBannerView);
            mBannerView = null;
        }
    }

    private static void DelayLoadBanner(){
        U3dPlugin.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A Handler made on the UI thread posts to the main looper, and this 100 ms delay
                // is much shorter than the 10 s used by the other ad types.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoadBanner();
                    }
                }, 100);
            }
        });
    }


    /**
     * Each load replaces the previous RelativeLayout in the activity window with a new bottom-centre
     * overlay. FLAG_NOT_FOCUSABLE keeps key input with the game. No load runs once the activity is
     * destroyed.
     */
    private static void LoadBanner(){
        if(U3dPlugin.getActivity().isDestroyed()){
            return;
        }
        Log.e(TAG,"准备开始请求 Banner");
        // Uses the window manager from the previous load to drop the old overlay before a new one
        // is made.
        if(mBannerView != null){
            mWindowManager.removeView(mBannerView);
        }
         mBannerView= new RelativeLayout(U3dPlugin.getActivity());

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        mWindowManager = (WindowManager) U3dPlugin.getActivity().getSystemService(Context.WINDOW_SERVICE);

        mWindowManager.addView(mBannerView, params);

        NGASDK sdk = NGASDKFactory.getNGASDK();

        ngaBannerProperties = new NGABannerProperties(U3dPlugin.getActivity(),
                GalrovelIEvnValues.appId, GalrovelIEvnValues.bannerAdsKey,mBannerView);

        ngaBannerProperties.setListener(ngaBannerListener);

        sdk.loadAd(ngaBannerProperties);
        // The overlay starts hidden and becomes visible only through onReadyAd with isShow set, or
        // through ShowBanner.
        mBannerView.setVisibility(View.GONE);
    }


    private static void SetBannerListener(){
         ngaBannerListener = new NGABannerListener() {
            @Override
            public void onShowAd() {
                Log.e(TAG,"Banner 展示成功");
            }

            @Override
            public void onClickAd() {
                Log.e(TAG,"Banner 被点击");
                U3dPlugin.Android_BannerAdClickCallBack("2");
            }

            @Override
            public void onCloseAd() {
                Log.e(TAG,"Banner 关闭");
                // Each close or error builds a fresh overlay through LoadBanner, which replaces
                // the current view.
                DelayLoadBanner();
            }

            @Override
            public void onErrorAd(int i, String s) {
                Log.e(TAG,"Banner 保错 code ："+i+"= mes :"+s);
                DelayLoadBanner();
            }

            @Override
            public void onRequestAd() {
                Log.e(TAG,"请求 Bnner");

            }

            @Override
            public <T extends NGAdController> void onReadyAd(T t) {

                ngaBannerController = (NGABannerController)t;
                Log.e(TAG,"获取到 onReadyAd Banner NGAdController :"+ngaBannerController);
                // Example: if ShowBanner is called first, it sets isShow but finds no controller.
                // When this later runs, isShow is true, so showAd and VISIBLE apply here.
                U3dPlugin.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG,"展示 Banner ngaBannerController :"+ngaBannerController);
                        if(ngaBannerController != null  && isShow){
                            ngaBannerController.showAd();
                            mBannerView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        };
    }




    public static void ShowBanner(){

        Log.e(TAG,"准备展示Banner");
        // Only the first call after a hide posts the show, and repeated calls while isShow is true
        // just keep the flag set.
        if(!isShow){
            U3dPlugin.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG,"展示 ShowBanner Banner ngaBannerController :"+ngaBannerController);
                    if(ngaBannerController != null){
                        ngaBannerController.showAd();
                        mBannerView.setVisibility(View.VISIBLE);
                    }

                }
            });

        }
        // Set even when no controller exists yet, so that onReadyAd can show the banner once it
        // loads.
        isShow = true;

    }

    public static void HideBanner(){
        // Cleared at once, so a ShowBanner that follows before this hide runs still shows.
        isShow = false;
        U3dPlugin.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG,"隐藏 Banner ngaBannerController :"+ngaBannerController);
                if(ngaBannerController != null){
                    ngaBannerController.closeAd();
                    mBannerView.setVisibility(View.GONE);
                }
            }
        });
    }

}
