// Stand-in for the Google Mobile Ads SDK's banner view: a plain, empty View that takes a unit id
// and size and loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * The setters and loadAd ignore their arguments, whereas the SDK's AdView keeps the unit id and
 * size and fetches and shows an ad on loadAd.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
    }
}
