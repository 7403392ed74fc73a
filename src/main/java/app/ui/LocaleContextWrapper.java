/*
 * Builds a context whose resources use the app's chosen language. wrap() looks up the locale for
 * General.getLanguage() and stores it in General.appLocale. It then writes that locale into the
 * context's configuration and wraps the context returned by createConfigurationContext.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import com.deventz.calendar.usa.g01.General;

public final class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context context) {
        super(context);

    }

    public static LocaleContextWrapper wrap(Context context) {
        Configuration config = context.getResources().getConfiguration();
        General.appLocale = General.getLocale(General.getLanguage());

        // From API 24 the locale also goes in as a one-entry LocaleList. That list becomes both
        // the process-wide default list and the configuration's list. Older versions get only
        // setLocale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(General.appLocale);

            LocaleList localeList = new LocaleList(General.appLocale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
        }
        else {
            config.setLocale(General.appLocale);
        }

        context = context.createConfigurationContext(config);

        return new LocaleContextWrapper(context);
    }
}
