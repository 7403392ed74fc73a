/*
 * Stores a string in the editor without commit or apply, so the caller must persist it. Returns a
 * new, empty StringBuilder.
 */
package app.ui;

import android.content.SharedPreferences;

public final class PrefsEditorHelper {

    public static StringBuilder putStringAndBuild(final SharedPreferences.Editor editor,
            final String key, final String value) {
        editor.putString(key, value);
        return new StringBuilder();
    }
}
