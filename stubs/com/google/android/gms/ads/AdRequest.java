// Stand-in for Google's ad SDK AdRequest, written for tawleh31 from its calls alone.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
