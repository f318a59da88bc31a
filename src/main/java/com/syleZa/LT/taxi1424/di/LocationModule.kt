/*
 * Supplies a single LocationController instance that every Koin injection point shares.
 */
package com.syleZa.LT.taxi1424.di

import com.syleZa.LT.taxi1424.component.LocationController
import org.koin.dsl.module

val locationModule = module {
    single {
        LocationController()
    }
}
