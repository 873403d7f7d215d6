/*
 * Holds the log tag, the SDK app id and the per-format ad keys that the ad classes read.
 */
package com.galrovel.helper.Ads;

public interface GalrovelIEvnValues {
     String TAG = "= GalrovelAds = ";

     String appId = "YOUR_APP_ID";

     String bannerAdsKey = "YOUR_BANNER_ADS_KEY";

     String interstitialAdsKey = "YOUR_INTERSTITIAL_ADS_KEY";

     String nativeAdsKey = "";

     String mediationAdsKey = "YOUR_MEDIATION_ADS_KEY";
}
