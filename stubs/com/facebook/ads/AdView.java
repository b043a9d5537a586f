// Stand-in for the ad network's banner view: ad services are not rebuilt here, so it stays empty
// and loadAd serves nothing and touches no network.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
