/*
 * Declares the routing service's calls. login_check posts a RouteAuthRequest and returns a
 * RouteAuthResponse, and getRoute fetches a DirectionResponse for a coordinates string placed in
 * the path. The caller must supply the Authorization header for getRoute, and both paths are
 * appended to the base URL's path.
 */
package com.syleZa.LT.taxi1424.data.remote

import com.syleZa.LT.taxi1424.data.remote.request.RouteAuthRequest
import com.syleZa.LT.taxi1424.data.remote.response.DirectionResponse
import com.syleZa.LT.taxi1424.data.remote.response.RouteAuthResponse
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RouteApi {

    @POST("login_check")
    fun getDirectionsToken(@Body request: RouteAuthRequest): Flowable<RouteAuthResponse>

    @GET("route/{coordinates}")
    fun getRoute(@Header("Authorization") authHeader: String, @Path("coordinates") coordinates: String): Flowable<DirectionResponse>

}
