/*
 * Declares the Retrofit calls for signing in and renewing tokens. Each call posts to the server
 * and returns its parsed reply, as an RxJava Single in every case except refreshTokenCall.
 * Form-encoded calls send their arguments as form fields, and most calls take the token for the
 * Authorization header.
 */
package com.syleZa.LT.taxi1424.data.remote

import com.syleZa.LT.taxi1424.data.remote.request.RefreshTokenRequest
import com.syleZa.LT.taxi1424.data.remote.response.SendPinResponse
import com.syleZa.LT.taxi1424.data.repository.model.Authorization
import com.syleZa.LT.taxi1424.data.repository.model.CheckAuth
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApi {

    /**
     * role defaults to client, so callers usually pass only the token.
     */
    @FormUrlEncoded
    @POST("/api/v1/auth")
    fun getAuth(@Header("Authorization") token: String, @Field("role") role: String = "client"): Single<Authorization>

    @FormUrlEncoded
    @POST("/api/v1/send-pin")
    fun sendPin(@Header("Authorization") token: String,
                @Field("role") role: String = "client",
                @Field("device") device: String = "android",
                @Field("version") version: String): Single<SendPinResponse>

    @FormUrlEncoded
    @POST("/api/v1/social-auth")
    fun socialAuth(@Field("provider") provider: String,
                   @Field("token") socialToken: String,
                   @Field("device") device: String = "android"): Single<Authorization>

    /**
     * Uses the same path and fields as socialAuth, and also sends an Authorization header.
     */
    @FormUrlEncoded
    @POST("/api/v1/social-auth")
    fun socialRegistration(@Header("Authorization") token: String,
                           @Field("provider") provider: String,
                           @Field("token") socialToken: String,
                           @Field("device") device: String = "android"): Single<Authorization>

    @POST("/api/v1/check-auth")
    fun checkAuth(@Header("Authorization") token: String): Single<CheckAuth>

    /**
     * Without a leading slash, refresh-token is appended to the base URL's path, whereas the
     * /api/v1 paths start at the host root.
     */
    @POST("refresh-token")
    fun refreshToken(@Header("Authorization") token: String, @Body request: RefreshTokenRequest): Single<Authorization>

    /**
     * Sends the same request as refreshToken but returns a Retrofit Call, which can run
     * synchronously with execute().
     */
    @POST("refresh-token")
    fun refreshTokenCall(@Header("Authorization") token: String, @Body request: RefreshTokenRequest): Call<Authorization>

}
