/*
 * Provides one EncryptedPreferences built on the Android application, shared by every injecting
 * class.
 */
package com.syleZa.LT.taxi1424.di

import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val prefsModule = module {
    single {
        EncryptedPreferences(androidApplication())
    }
}
