// Stand-in for Google's ad SDK AdView, written for tawleh31 from its calls alone: a plain View
// that fetches and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * There is no network and no ad here, so the banner stays empty.
     */
    public void loadAd(AdRequest request) {
    }
}
