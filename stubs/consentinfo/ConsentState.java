// Stand-in for the consent SDK's consent information (not served): the status comes from the
// IABTCF values stored in the default preferences.
package consentinfo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import consent.RequestParameters;

public final class ConsentState {
    /** 0 unknown, 1 not required, 2 required, 3 obtained. */
    private int status;

    public interface SuccessListener {
        void onConsentInfoUpdated();
    }

    public interface FailureListener {
        void onConsentInfoUpdateFailed(String message);
    }

    public int getStatus() {
        return status;
    }

    public void reset() {
        status = 0;
    }

    /** Sets the status from the stored values, then calls the success listener on the main thread. */
    public void requestUpdate(Activity activity, RequestParameters parameters, SuccessListener success, FailureListener failure) {
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (prefs.getInt("IABTCF_gdprApplies", 0) != 1) status = 1;
            else status = prefs.getString("IABTCF_PurposeConsents", "").isEmpty() ? 2 : 3;
            success.onConsentInfoUpdated();
        });
    }
}
