package app.ui;

import android.app.Activity;

import com.deventz.calendar.usa.g01.R;

import consentinfo.ConsentProvider;
import consentinfo.ConsentState;

/**
 * Once the consent information is updated, the consent form runs, then AdHideCallback hides the ad
 * or loads it.
 */
final class ConsentSuccessListener implements ConsentState.SuccessListener {
    final Activity activity;

    ConsentSuccessListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdated() {
        // The callback acts on the view with id adatom_ad_view, so the form's outcome reaches the
        // native ad view in frameNativeContainer.
        ConsentProvider.showFormIfRequired(activity, new AdHideCallback(activity, R.id.adatom_ad_view));
    }
}
