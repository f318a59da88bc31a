/*
 * Builds a Koin module that wires three Retrofit services onto OkHttp clients sharing one disk
 * cache and one Gson instance. The unqualified client only adds an Accept header and serves the
 * route API. The client-API client attaches the stored bearer token and, on a 401, refreshes it
 * once through the auth API before retrying. The auth client reports 409 error messages to
 * AppSettingsRepository. Each Retrofit picks its client by qualifier, and getNetworkModule hands
 * the private module to the caller.
 */
package com.syleZa.LT.taxi1424.di

import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.remote.request.RefreshTokenRequest
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.AuthorizationRepository
import com.syleZa.LT.taxi1424.util.GsonFloatTypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

private const val CONNECT_TIMEOUT = 30L
private const val WRITE_TIMEOUT = 30L
private const val READ_TIMEOUT = 30L

const val AUTH_API = "authApi"
const val CLIENT_API = "clientApi"
const val ROUTE_API = "routeApi"

private val networkModule = module {

    // 10L * 1024 * 1024 is 10,485,760 bytes; every client below calls get() for this same Cache
    // instance.
    single<Cache> { Cache(androidApplication().cacheDir, 10L * 1024 * 1024) }
    single<Gson> { GsonBuilder().registerTypeAdapterFactory(GsonFloatTypeAdapterFactory()).create() }

    // Unqualified client with no Authorization header; the route Retrofit resolves it through a
    // plain get().
    single {
        OkHttpClient.Builder()
                .cache(get())
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                    request.header("Accept", "application/json")
                    chain.proceed(request.build())
                }
                .addInterceptor(HttpLoggingInterceptor())
                .build()
    }

    // The repository and preferences are resolved once, when this client is first built, but the
    // interceptor reads preferences.token on each request, so a refreshed token is used by later
    // calls.
    single<OkHttpClient>(named(CLIENT_API)) {
        val repository = get<AuthorizationRepository>()
        val preferences = get<EncryptedPreferences>()
        OkHttpClient.Builder()
                .cache(get())
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor { chain ->
                    authorizeAndRefresh(repository, preferences, chain)
                }
                .addInterceptor(HttpLoggingInterceptor())
                .build()
    }

    // The system properties taxi1424.clientApiUrl, routeApiUrl and authApiUrl point the three
    // services at another server, such as the backend replacement in stubs/.
    single<Retrofit>(named(CLIENT_API)) {
        // The client is fetched by qualifier, because a plain get() would return the unqualified
        // client, which sends no bearer token.
        Retrofit.Builder()
                .baseUrl(System.getProperty("taxi1424.clientApiUrl", "https://app.service.example/backend/"))

                .addConverterFactory(GsonConverterFactory.create(get()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(get<OkHttpClient>(named(CLIENT_API)))
                .build()
    }

    single<OkHttpClient>(named(AUTH_API)) {
        val repository = get<AppSettingsRepository>()
        OkHttpClient.Builder()
                .cache(get())
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                    request.header("Accept", "application/json")
                    val response = chain.proceed(request.build())

                    // Only 409 responses are inspected; every other code passes through untouched.
                    if (response.code == 409) {
                        // peekBody copies at most 2048 bytes without consuming the body, so the
                        // caller can still read the full response afterwards.
                        val error = JSONObject(response.peekBody(2048).string()).getString("error")
                        repository.socialAuthResponse.postValue(error)
                    }

                    response
                }
                .addInterceptor(HttpLoggingInterceptor())
                .build()
    }

    // client(get()) takes the unqualified client, so route requests carry only the Accept header.
    single<Retrofit>(named(ROUTE_API)) {
        Retrofit.Builder()
                .baseUrl(System.getProperty("taxi1424.routeApiUrl", "https://osrm.service.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(get()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(get())
                .build()
    }

    single<Retrofit>(named(AUTH_API)) {
        Retrofit.Builder()
                .baseUrl(System.getProperty("taxi1424.authApiUrl", "https://auth.service.example/api/v1/"))
                .addConverterFactory(GsonConverterFactory.create(get()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(get<OkHttpClient>(named(AUTH_API)))
                .build()
    }
}

/**
 * Sends the request with the stored token and returns the response, except that a 401 may trigger
 * a token refresh through the auth API and one retry. Each early return hands back the original
 * response, and a 403 clears the repository.
 */
private fun authorizeAndRefresh(repository: AuthorizationRepository, preferences: EncryptedPreferences, chain: Interceptor.Chain): Response {
    val request = chain.request()

    var requestBuilder = request.newBuilder()
    requestBuilder.header("Accept", "application/json")
    requestBuilder.header("Authorization", "Bearer ${preferences.token}")

    val response = chain.proceed(requestBuilder.build())
    when (response.code) {
        401 -> {

            // unauthorized request
            if (repository.token.value?.isEmpty() == true) {
                // With an empty token there is nothing to refresh, so the repository is cleared
                // with true and the 401 is returned.
                repository.clear(true)

                return response
            }

            // When startRefreshing returns false, no refresh call is made and the 401 is returned
            // as it is.
            if (!repository.startRefreshing()) {
                return response
            }

            // empty token
            if (repository.token.value?.isEmpty() == true) {
                repository.clear()
                // This path returns before the try/finally below, so the refreshing flag has to be
                // reset here by hand.
                repository.isRefreshingToken = false
                return response
            }

            val authorizationCall = repository.getAuthApi().refreshTokenCall(
                    "Bearer ${preferences.token}",
                    RefreshTokenRequest(refreshToken = preferences.refreshToken)
            )

            // The finally resets the flag even when execute throws; the exception then leaves this
            // interceptor.
            val authorization = try {
                authorizationCall.execute()
            } finally {
                repository.isRefreshingToken = false
            }

            // A 400 or 401 from the refresh call clears the repository with true; the caller still
            // receives the original 401.
            if (authorization.code() == 401 || authorization.code() == 400) {
                repository.clear(true)
                return response
            }

            // Any other failure, or an empty body, leaves the stored session untouched and returns
            // the original 401.
            if (!authorization.isSuccessful || authorization.body() == null) {
                return response
            }

            requestBuilder = request.newBuilder()
            requestBuilder.header("Accept", "application/json")
            // The retry uses the token from the refresh body, not preferences.token, which has not
            // been updated yet.
            requestBuilder.header("Authorization", "Bearer ${authorization.body()?.token}")
            val retryRequest = requestBuilder.build()

            // The new pair is written both to the repository and to preferences, so the next
            // request built at the top of this method carries the new token.
            authorization.body()?.run {
                repository.refreshToken.postValue(refreshToken)
                repository.token.postValue(token)
                repository.scheduleRenewTokenEvent(tokenExpires)
                preferences.refreshToken = refreshToken
                preferences.token = token
            }

            // Only one retry: its response is returned as is, even if it is another 401. OkHttp 4
            // makes no new request while the 401 is still open.
            response.close()
            // The retry goes through the rest of the chain, not through this interceptor again, so
            // it cannot start a second refresh.
            return chain.proceed(retryRequest)
        }
        403 -> {
            // A 403 calls clear() without true, and the 403 response is still returned to the
            // caller.
            repository.clear()
        }
    }

    return response
}

/**
 * Public accessor for the private module.
 */
fun getNetworkModule() = networkModule
