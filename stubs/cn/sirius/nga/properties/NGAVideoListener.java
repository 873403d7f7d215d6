// Stand-in for the ad SDK's video listener (an ad service, not rebuilt); not shipped in the jar.
package cn.sirius.nga.properties;

public interface NGAVideoListener extends NGAdListener {
    void onCompletedAd();
}
