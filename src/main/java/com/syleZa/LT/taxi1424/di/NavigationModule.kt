/*
 * Binds NavigationController as a Koin singleton, so all consumers get one instance.
 */
package com.syleZa.LT.taxi1424.di

import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.koin.dsl.module

val navigationModule = module {
    single {
        NavigationController()
    }
}
