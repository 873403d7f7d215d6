/*
 * Loads a single interstitial ad through the ad SDK and shows it when the game plugin asks.
 * onCreate builds one shared listener, then schedules the first load 10 seconds later on the main
 * thread. The listener drives the cycle. onReadyAd stores the controller that ShowPopAD needs,
 * while close and error both schedule the next load, and close also clears the controller and
 * reports back through U3dPlugin. All state is static, so there is one interstitial slot per
 * process.
 */
package com.galrovel.helper.Ads;

import android.os.Handler;
import android.util.Log;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAdController;

import com.galrovel.helper.U3dPlugin;

public class GalroVelInterstitialAds {
    private static String TAG;
    /**
     * Non-null only from onReadyAd until the next close or onDestroy, and ShowPopAD treats it as
     * the ready flag.
     */
    private static NGAInsertController mInsertController;
    private static NGAInsertListener mAdListener;
    private static NGAInsertProperties mInsertProperties;


    public static void onCreate(){
        TAG =GalrovelIEvnValues. TAG;
        // The listener must exist before any load, because LoadInsert attaches mAdListener to each
        // request.
        SetInterstitialListener();
        DelayLoadInsert();
    }

    public static void onDestroy(){
        if(mInsertController != null){
            mInsertController.cancelAd();
            mInsertController.closeAd();
            mInsertController = null;
        }
    }

    private static void DelayLoadInsert(){
        U3dPlugin.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The Handler is created inside runOnUiThread so it binds to the main looper, and
                // the load then fires 10000 ms, that is 10 s, later.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoadInsert();
                    }
                }, 10000);
            }
        });
    }


    private static void SetInterstitialListener(){
        mAdListener = new NGAInsertListener() {
            @Override
            public void onShowAd() {
                Log.e(TAG, "插屏展示成功");
            }

            @Override
            public void onClickAd() {
                Log.e(TAG, "插屏被点击");
            }

            @Override
            public void onCloseAd() {
                Log.e(TAG, "插屏关闭");
                // Cleared so that ShowPopAD does nothing until the next onReadyAd arrives.
                mInsertController = null;
                DelayLoadInsert();
                U3dPlugin.Android_InterstitialFinishedADCallBack("2");
            }

            @Override
            public void onErrorAd(int i, String s) {
                Log.e(TAG, "插屏保错:"+i+" == "+s);
                // Each error schedules another load 10 s later.
                DelayLoadInsert();
            }

            @Override
            public void onRequestAd() {
                Log.e(TAG, "插屏请求");
            }

            @Override
            public <T extends NGAdController> void onReadyAd(T t) {
                mInsertController = (NGAInsertController) t;
                Log.e(TAG, "准备开始请求插屏");
            }
        };
    }

    private static void LoadInsert(){

        Log.e(TAG, "准备开始加载插屏");
        NGASDK sdk = NGASDKFactory.getNGASDK();

        mInsertProperties = new NGAInsertProperties(U3dPlugin.getActivity(),
                GalrovelIEvnValues.appId,GalrovelIEvnValues.interstitialAdsKey, null);

        mInsertProperties.setListener(mAdListener);

        sdk.loadAd(mInsertProperties);
    }




    public static void ShowPopAD(){

        U3dPlugin.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no ready ad the request is dropped, and no callback reaches the game.
                if(mInsertController!=null){
                    Log.e(TAG, "请求展示插屏");
                    mInsertController.showAd();
                }
            }
        });
    }


    public static void onBackPressed(){

    }
}
