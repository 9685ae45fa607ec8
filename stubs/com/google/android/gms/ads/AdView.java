/*
 * Stand-in for the ad network's banner view: a plain View that inflates from a layout. There is no
 * ad network here, so loadAd shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no ad network to ask, so no ad ever fills the banner. */
    public void loadAd(AdRequest request) {
    }
}
