/*
 * Builds the language list from AppLanguage in declaration order, with no icon and nothing
 * checked.
 */
package language

/**
 * One row of the language list; isChecked marks the applied language.
 */
data class LanguageItem(val language: AppLanguage, val iconRes: Int = 0, var isChecked: Boolean = false)

object LanguageData {
    fun languageList(): List<LanguageItem> = AppLanguage.values().map { LanguageItem(it) }
}
