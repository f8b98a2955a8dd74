// Stand-in for RongCloud IMKit's io.rong.imkit.utils.language.RongConfigurationManager: switches and remembers the
// kit's language (in SharedPreferences).
package io.rong.imkit.utils.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

public class RongConfigurationManager {
    private static final String PREFS = "rc_kit_language";
    private static final String KEY = "locale";
    private static final RongConfigurationManager INSTANCE = new RongConfigurationManager();

    public static RongConfigurationManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void switchLocale(LangUtils.RCLocale locale, Context context) {
        prefs(context).edit().putString(KEY, locale.name()).apply();
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale.toLocale());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public LangUtils.RCLocale getAppLocale(Context context) {
        String name = prefs(context).getString(KEY, null);
        return name == null ? null : LangUtils.RCLocale.valueOf(name);
    }
}
