/*
 * Registers Koin singletons for the three Retrofit API interfaces, each created from the Retrofit
 * instance bound under its own qualifier name.
 */
package com.syleZa.LT.taxi1424.di

import com.syleZa.LT.taxi1424.data.remote.AuthApi
import com.syleZa.LT.taxi1424.data.remote.ClientApi
import com.syleZa.LT.taxi1424.data.remote.RouteApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val apiModule = module {
    single {
        // Resolution fails unless a Retrofit named clientApi is defined in Koin.
        get<Retrofit>(named("clientApi")).create(ClientApi::class.java)
    }
    single {
        get<Retrofit>(named("routeApi")).create(RouteApi::class.java)
    }
    single {
        get<Retrofit>(named("authApi")).create(AuthApi::class.java)
    }
}
