// Stand-in for the consent SDK's entry point (not served): one consent state a process, and a
// consent form that shows nothing.
package consentinfo;

import android.app.Activity;
import android.content.Context;

import consent.ConsentCallback;

public final class ConsentProvider {
    private static final ConsentState consentState = new ConsentState();

    public static ConsentProvider get(Context context) {
        return new ConsentProvider();
    }

    public ConsentState getConsentState() {
        return consentState;
    }

    /** Would show the consent form where one is needed; the stand-in shows none and calls back. */
    public static void showFormIfRequired(Activity activity, ConsentCallback callback) {
        callback.run();
    }
}
