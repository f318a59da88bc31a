/*
 * Registers one shared LanguageController, created lazily on its first Koin request.
 */
package com.syleZa.LT.taxi1424.di

import com.syleZa.LT.taxi1424.component.LanguageController
import org.koin.dsl.module

val languageModule = module {
    single {
        LanguageController()
    }
}
