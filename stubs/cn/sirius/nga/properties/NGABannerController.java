// Stand-in for the ad SDK's banner controller (an ad service, not rebuilt); not shipped in the jar.
// showAd puts a plain placeholder, white "AD" on solid blue, into the container it was given.
package cn.sirius.nga.properties;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class NGABannerController implements NGAdController {
    private final NGABannerProperties properties;
    private TextView adView;

    NGABannerController(NGABannerProperties properties) {
        this.properties = properties;
    }

    public void showAd() {
        adView = new TextView(properties.activity);
        adView.setText("AD");
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(21, 101, 192));
        adView.setGravity(Gravity.CENTER);
        adView.setMinWidth(320);
        adView.setMinHeight(50);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                properties.getListener().onClickAd();
            }
        });
        properties.container.addView(adView);
        properties.getListener().onShowAd();
    }

    public void closeAd() {
        if (adView != null) {
            properties.container.removeView(adView);
            adView = null;
            properties.getListener().onCloseAd();
        }
    }
}
