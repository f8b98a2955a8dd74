// Stand-in for RongCloud IMKit's io.rong.imkit.utils.language.LangUtils: the kit's chosen language, applied to a
// context's configuration.
package io.rong.imkit.utils.language;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LangUtils {
    public enum RCLocale {
        LOCALE_CHINA(Locale.SIMPLIFIED_CHINESE), LOCALE_US(Locale.US);

        private final Locale locale;

        RCLocale(Locale locale) {
            this.locale = locale;
        }

        public Locale toLocale() {
            return locale;
        }
    }

    /** The context with the kit's chosen language applied (unchanged when none was chosen). */
    public static Context getConfigurationContext(Context context) {
        RCLocale locale = RongConfigurationManager.getInstance().getAppLocale(context);
        if (locale == null) return context;
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale.toLocale());
        return context.createConfigurationContext(configuration);
    }
}
