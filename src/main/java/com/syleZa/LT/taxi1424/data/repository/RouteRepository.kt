/*
 * Requests a route between two map points from the routing API, authenticating with the token held
 * by the authorization repository.
 */
package com.syleZa.LT.taxi1424.data.repository

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.data.remote.RouteApi
import com.syleZa.LT.taxi1424.data.remote.request.RouteAuthRequest
import com.google.android.gms.maps.model.LatLng

import io.reactivex.Flowable

import java.util.concurrent.TimeUnit

class RouteRepository(private val api: RouteApi, private val authRepo: AuthorizationRepository) {

    val lastRouteDuration = MutableLiveData<Int>()
    private var token = ""

    /**
     * Coordinates go longitude first, so a trip from (54.0, 25.0) to (55.0, 26.0) becomes
     * "25.0,54.0;26.0,55.0", and debounce passes an item on only after 1000 ms without a newer
     * one.
     */
    fun getRoute(from: LatLng, to: LatLng) = provideRouteRequest("${from.longitude},${from.latitude};${to.longitude},${to.latitude}")
        .debounce(1000, TimeUnit.MILLISECONDS)
        .doOnError { it.printStackTrace() }

    private fun provideRouteRequest(coordinates: String) = api.getRoute("Bearer ${authRepo.token.value.toString()}", coordinates)

    private fun provideRouteAuth() = api.getDirectionsToken(
            RouteAuthRequest()
    ).retryWhen {
        Flowable.timer(5, TimeUnit.SECONDS)
    }.flatMap { authResponse ->
        token = authResponse.token
        Flowable.just(authResponse)
    }
}
