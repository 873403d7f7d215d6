// Stand-in for the ad SDK's rewarded video controller (an ad service, not rebuilt); not shipped in
// the jar. The ad is cached from onReadyAd until it is shown or destroyed; showAd plays a video
// watched to the end.
package cn.sirius.nga.properties;

public class NGAVideoController implements NGAdController {
    private final NGAVideoListener listener;
    private boolean cached = true;

    NGAVideoController(NGAVideoListener listener) {
        this.listener = listener;
    }

    public boolean hasCacheAd() {
        return cached;
    }

    public void showAd() {
        cached = false;
        listener.onShowAd();
        listener.onCompletedAd();
        listener.onCloseAd();
    }

    public void destroyAd() {
        cached = false;
    }
}
