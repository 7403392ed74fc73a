// Stand-in for the ads SDK's native ad (not served): its assets, null where the ad has none.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    /** The headline. */
    public abstract String e();

    /** The body text. */
    public String c() {
        return null;
    }

    /** The call to action. */
    public String d() {
        return null;
    }

    public Image f() {
        return null;
    }

    public String h() {
        return null;
    }

    public String k() {
        return null;
    }

    public Double j() {
        return null;
    }

    public String b() {
        return null;
    }

    public MediaContent g() {
        return null;
    }

    /** Frees the ad; the stand-in holds nothing to free. */
    public void a() {}

    /** The icon. */
    public interface Image {
        Drawable Y();
    }
}
