package app.ui;

import android.app.Activity;

import consentinfo.ConsentState;

/**
 * A failed consent update changes nothing: the ad decision made with the stored values stands.
 */
final class ConsentFailureListener implements ConsentState.FailureListener {
    /**
     * The activity is accepted but not kept; nothing in this listener uses it.
     */
    ConsentFailureListener(Activity activity) {
    }

    @Override
    public final void onConsentInfoUpdateFailed(String message) {
    }
}
