// Stand-in for the Google Mobile Ads SDK's banner size: an empty size for any width asked for.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Unlike the SDK's size, this one carries no width or height, so the width argument is simply
 * ignored.
 */
public class AdSize {
    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
