/*
 * Declares Koin modules that each register one data repository as a single shared instance, whose
 * constructor arguments Koin resolves by type through get(). Koin builds each instance on first
 * request, so every type that a get() asks for must be bound in some loaded module by then, or
 * resolution fails at that point.
 */
package com.syleZa.LT.taxi1424.di

import android.content.Context
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.remote.AuthApi
import com.syleZa.LT.taxi1424.data.remote.ClientApi
import com.syleZa.LT.taxi1424.data.remote.RouteApi
import com.syleZa.LT.taxi1424.data.repository.AddressRepository
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.AuthorizationRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.PaymentRepository
import com.syleZa.LT.taxi1424.data.repository.RouteRepository
import org.koin.dsl.module

val appSettingsRepositoryModule = module {
    single {
        AppSettingsRepository()
    }
}

val authorizationRepositoryModule = module {
    // The settings repository is resolved from the container but not passed on
    fun provideAuthorizationRepository(
        context: Context,
        api: AuthApi,
        preferences: EncryptedPreferences,
        repository: AppSettingsRepository
    ): AuthorizationRepository {
        return AuthorizationRepository(context, api, preferences)
    }

    single {
        // Each get() takes its type from the matching provider parameter, so all four types,
        // AppSettingsRepository included, must be bound.
        provideAuthorizationRepository(get(), get(), get(), get())
    }
}

val routeRepositoryModule = module {
    single {
        // A plain get() infers its type from the constructor parameter, while get<RouteApi>()
        // names the binding explicitly.
        RouteRepository(get<RouteApi>(), get())
    }
}

val clientDataRepositoryModule = module {
    single {
        ClientDataRepository(get())
    }
}

val addressRepositoryModule = module {
    single {
        AddressRepository(get())
    }
}

val paymentRepositoryModule = module {
    single {
        PaymentRepository(get<ClientApi>())
    }
}

val orderRepositoryModule = module {
    single {
        OrderRepository(get<ClientApi>(), get())
    }
}
