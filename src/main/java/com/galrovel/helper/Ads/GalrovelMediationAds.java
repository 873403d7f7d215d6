/*
 * Loads rewarded video ads through the ad SDK and tells the game whether one can be played and
 * when playback ends. onCreate sets one shared listener and schedules LoadVideo 10 seconds later
 * on the main thread. onReadyAd stores the controller that ShowMedia and OpenVideoIsLoad check,
 * and completion, close and error each schedule the next load. The tag given to ShowMedia is kept
 * in m_strParam and passed back with the result callback.
 */
package com.galrovel.helper.Ads;

import android.os.Handler;
import android.util.Log;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import com.galrovel.helper.Logger;
import com.galrovel.helper.U3dPlugin;

public class GalrovelMediationAds {
    private static String TAG;
    private static NGAVideoListener mVideoListener;
    private static NGAVideoController mVideoController;
    private static NGAVideoProperties mVideoProperties;
    /**
     * The caller's tag from the latest ShowMedia, echoed in each Android_PlayVideoADEndCallBack.
     */
    private static String m_strParam;

    public static void onCreate() {
        TAG = GalrovelIEvnValues.TAG;
        SetMediationListener();
        DelayLoadVideo();
    }


    public static void onDestroy() {
        Log.e(TAG, "视频广告    onDestroy");
        if (mVideoController != null) {
            mVideoController.destroyAd();
        }
    }


    private static void DelayLoadVideo() {
        U3dPlugin.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Built on the UI thread so it posts to the main looper, and LoadVideo then runs
                // 10000 ms later.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoadVideo();
                    }
                }, 10000);
            }
        });
    }


    private static void SetMediationListener() {
        mVideoListener = new NGAVideoListener() {
            @Override
            public void onShowAd() {
                Log.e(TAG, "视频展示成功");
            }

            @Override
            public void onClickAd() {
                Log.e(TAG, "视频被点击");
            }

            @Override
            public void onCloseAd() {
                Log.e(TAG, "视频关闭");
                // Clearing the controller makes ShowMedia and OpenVideoIsLoad do nothing until the
                // next onReadyAd.
                mVideoController = null;
                DelayLoadVideo();
            }

            @Override
            public void onErrorAd(int i, String s) {
                Log.e(TAG, "视频保错：" + i + " == " + s);
                DelayLoadVideo();
            }

            @Override
            public void onRequestAd() {
                Log.e(TAG, "视频请求");
            }

            @Override
            public <T extends NGAdController> void onReadyAd(T t) {
                mVideoController = (NGAVideoController) t;
                Log.e(TAG, "视屏请求成功");
            }

            @Override
            public void onCompletedAd() {
                Log.e(TAG, "视频广告播放完成");
                // Result code "2" marks a finished video, while ShowMedia sends "1" when nothing
                // is cached.
                U3dPlugin.Android_PlayVideoADEndCallBack("2",m_strParam);
                DelayLoadVideo();
            }
        };
    }

    private static void LoadVideo() {
        Log.e(TAG, "准备开始加载视频");
        NGASDK sdk = NGASDKFactory.getNGASDK();

        mVideoProperties = new NGAVideoProperties(U3dPlugin.getActivity(),
                GalrovelIEvnValues.appId, GalrovelIEvnValues.mediationAdsKey);
        mVideoProperties.setListener(mVideoListener);

        sdk.loadAd(mVideoProperties);
    }




    public static void ShowMedia(final String strTag) {

        U3dPlugin.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored before showing so that the completion callback carries this call's tag.
                m_strParam = strTag;
                // If no controller is ready, neither code is sent and the game gets no reply.
                if (mVideoController != null) {
                    if (mVideoController.hasCacheAd()) {
                        mVideoController.showAd();
                    } else {
                        U3dPlugin.Android_PlayVideoADEndCallBack("1", m_strParam);
                    }
                }
            }
        });
    }


    /**
     * Runs on the caller's thread and replies "2" if a video is cached or "1" if not. With a null
     * controller it sends nothing.
     */
    public  static  void OpenVideoIsLoad(){
        if(mVideoController != null){
            boolean ret =  mVideoController.hasCacheAd();
            Logger.LogError("----------------是否有视屏可看》》》》》》:"+ret);
            if(ret){
                U3dPlugin.Android_GetVideoADCallBack("2");
            }else{
                U3dPlugin.Android_GetVideoADCallBack("1");
            }
        }
    }
}
