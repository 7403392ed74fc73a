// Stand-in for the ads SDK's native ad loader builder (not served).
package v4;

import android.content.Context;

public final class f_2 {
    private l5.a_2 nativeAdListener;
    private d_2 adListener;

    public f_2(Context context, String adUnitId) {}

    /** Sets the listener that receives the loaded native ad. */
    public f_2 b(l5.a_2 listener) {
        this.nativeAdListener = listener;
        return this;
    }

    /** Sets the listener that hears of a failed load. */
    public f_2 c(d_2 listener) {
        this.adListener = listener;
        return this;
    }

    public e_2 a() {
        return new e_2(nativeAdListener, adListener);
    }
}
