// Stand-in for the ads SDK's loaded native ad (not served): a plain placeholder ad.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public final class c20 extends NativeAd {
    private final MediaContent mediaContent = new MediaContent();

    @Override
    public String e() {
        return "Placeholder ad";
    }

    @Override
    public String c() {
        return "Served by the ads stand-in.";
    }

    @Override
    public String d() {
        return "Open";
    }

    @Override
    public MediaContent g() {
        return mediaContent;
    }
}
