package com.syleZa.LT.taxi1424.component

import android.content.Context
import android.content.res.Configuration
import com.syleZa.LT.taxi1424.ui.fragment.language.LanguageType
import java.util.Locale

/**
 * Maps the stored language code to the backend's language id, and gives a context whose resources
 * use that language.
 */
class LanguageController {
    /**
     * "en" and "ru" have their own ids; every other code is Lithuanian, the default language.
     */
    fun getLanguageByCode(code: String): Int = when (code) {
        "en" -> LanguageType.ENGLISH.value
        "ru" -> LanguageType.RUSSIAN.value
        else -> LanguageType.LITHUANIAN.value
    }

    fun setNewLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
