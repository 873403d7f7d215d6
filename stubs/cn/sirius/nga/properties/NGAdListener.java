// Stand-in for the ad SDK's listener type (an ad service, not rebuilt); not shipped in the jar.
package cn.sirius.nga.properties;

public interface NGAdListener {
    void onShowAd();

    void onClickAd();

    void onCloseAd();

    void onErrorAd(int code, String message);

    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T controller);
}
