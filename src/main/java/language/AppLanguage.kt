/*
 * Each entry pairs the Locale to apply with its label; declaration order is list order.
 */
package language

import java.util.Locale

/**
 * The languages the app offers; title is the language's own name, shown in the language list.
 */
enum class AppLanguage(val locale: Locale, val title: String) {
    CHINESE(Locale.SIMPLIFIED_CHINESE, "简体中文"),
    ENGLISH(Locale.ENGLISH, "English")
}
