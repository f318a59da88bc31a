package com.syleZa.LT.taxi1424.component

import android.content.Context
import android.content.res.Configuration
import com.syleZa.LT.taxi1424.ui.fragment.language.LanguageType
import java.util.Locale

/**
 * Maps the stored language code to the backend's language id, and gives a context whose resources
 * use that language (the given context's resources are switched to it as well).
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
        // the context's own resources too, so that what it shows from now on (layouts, dialogs) follows
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }
}
