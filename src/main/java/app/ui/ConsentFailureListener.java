package app.ui;

import android.app.Activity;

import consentinfo.ConsentState;

/**
 * A failed consent update changes nothing: the ad decision made with the stored values stands.
 */
final class ConsentFailureListener implements ConsentState.FailureListener {
    final Activity activity;

    ConsentFailureListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateFailed(String message) {
    }
}
