// Stand-in for the ads SDK's native ad loaded listener (not served).
package l5;

import com.google.android.gms.internal.ads.c20;

public interface a_2 {
    void a(c20 loadedAd);
}
