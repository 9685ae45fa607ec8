/*
 * Stand-in for the ad network's banner view: an empty FrameLayout that inflates from a layout and,
 * like a banner with no ad, wraps to nothing. There is no ad network here, so loadAd shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no ad network to ask, so no ad ever fills the banner. */
    public void loadAd(AdRequest request) {
    }
}
