/*
 * Reads a string preference, falling back to the defaultResId string. The resource is looked up on
 * every call, even when the key exists.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {

    public static String getStringPref(final Context context, final int defaultResId,
            final SharedPreferences prefs, final String key) {
        return prefs.getString(key, context.getResources().getString(defaultResId));
    }
}
