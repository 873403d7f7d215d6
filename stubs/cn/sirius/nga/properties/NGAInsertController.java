// Stand-in for the ad SDK's interstitial controller (an ad service, not rebuilt); not shipped in the jar.
// showAd plays a player who closes the ad at once, so no ad stays on show.
package cn.sirius.nga.properties;

public class NGAInsertController implements NGAdController {
    private final NGAdListener listener;

    NGAInsertController(NGAdListener listener) {
        this.listener = listener;
    }

    public void showAd() {
        listener.onShowAd();
        listener.onCloseAd();
    }

    public void cancelAd() {
    }

    public void closeAd() {
    }
}
