// Stand-in for the ads SDK's native ad loader (not served): it serves a placeholder ad, or the
// failure a test asked for, later on the main thread.
package v4;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.c20;

public final class e_2 {
    private final l5.a_2 nativeAdListener;
    private final d_2 adListener;

    e_2(l5.a_2 nativeAdListener, d_2 adListener) {
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    /** Loads one ad for the request. */
    public void b(i_2 request) {
        n_2 failure = n_2.takeFailure();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) adListener.e(failure);
            else nativeAdListener.a(new c20());
        });
    }
}
