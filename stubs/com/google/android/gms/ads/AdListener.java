// Stand-in for Google's ad SDK AdListener, written for tawleh31 from its calls alone.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
