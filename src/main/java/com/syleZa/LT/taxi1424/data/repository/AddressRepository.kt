/*
 * Turns each address and saved-place operation into a call on the injected ClientApi. Each call
 * wraps a typed payload in a BaseClientRequest whose first argument is a fixed operation-name
 * string, and returns the resulting Flowable without subscribing to it. Nothing runs until a
 * caller subscribes, so threading, retries and error handling are up to the caller. The two
 * LiveData fields start as null and are never written here, so whoever consumes the Flowables
 * decides when results get posted into them.
 */
package com.syleZa.LT.taxi1424.data.repository

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.data.remote.ClientApi
import com.syleZa.LT.taxi1424.data.remote.request.AddClientPlaceRequest
import com.syleZa.LT.taxi1424.data.remote.request.BaseClientRequest
import com.syleZa.LT.taxi1424.data.remote.request.DeletePlaceRequest
import com.syleZa.LT.taxi1424.data.remote.request.EditClientPlaceRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetAddressFromCoordinatesRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetAddressFromQueryRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetAddressFromRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetClientPlacesRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetDestinationAddressRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetNearestPlacesRequest
import com.syleZa.LT.taxi1424.data.remote.response.BaseResponse
import com.syleZa.LT.taxi1424.data.remote.response.GetAddressFromCoordinatesResponse
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.data.repository.model.Location1424

import io.reactivex.Flowable

class AddressRepository(private val api: ClientApi) {

    /**
     * Starts as null, so observers must treat null as meaning no address has been resolved yet.
     */
    val addressFromCoordinates = MutableLiveData<Address?>(null)
    /**
     * Both the list and its elements are nullable, so readers must handle a missing list as well
     * as null entries inside it.
     */
    val favoritesPlacesList = MutableLiveData<List<Address?>?>(null)

    fun provideGetAddressFromCoordinates(locationItem: Location1424): Flowable<BaseResponse<GetAddressFromCoordinatesResponse>> =
        api.getAddressFromCoordinates(BaseClientRequest("getGoogleAddressFromCoordinates", GetAddressFromCoordinatesRequest(locationItem)))

    /**
     * Only the coordinates of the given Address are sent, taken through getLocationItem(), so its
     * other fields never reach the request.
     */
    fun provideGetNearestPlaces(address: Address): Flowable<BaseResponse<List<Address>>> =
        api.getNearestPlaces(BaseClientRequest("getNearestPlacesByCoordinates", GetNearestPlacesRequest(address.getLocationItem())))

    fun provideGetAddressFromQuery(locationItem: Location1424, query: String): Flowable<BaseResponse<List<Address>>> =
        api.getAddressFromQuery(BaseClientRequest("getAddress", GetAddressFromQueryRequest(locationItem, query)))

    /**
     * destinationLocation defaults to null, so callers with no destination can pass just the
     * marker location and query. The null is then handed into GetAddressFromRequest unchanged.
     */
    fun provideGetFromAddress(
        markerLocation: Location1424,
        query: String,
        destinationLocation: Location1424? = null
    ): Flowable<BaseResponse<List<Address>>> = api.getFromAddress(
        BaseClientRequest(
            "getFromAddress", GetAddressFromRequest(
                markerLocation,
                query,
                destinationLocation
            )
        )
    )

    /**
     * Same shape as provideGetFromAddress, but the search is anchored on fromAddressLocation and
     * sent under its own operation name, "getDestinationAddress".
     */
    fun provideGetDestinationAddress(
        fromAddressLocation: Location1424,
        query: String,
        destinationLocation: Location1424? = null
    ): Flowable<BaseResponse<List<Address>>> = api.getDestinationAddress(
        BaseClientRequest(
            "getDestinationAddress", GetDestinationAddressRequest(
                fromAddressLocation,
                query,
                destinationLocation
            )
        )
    )

    /**
     * GetClientPlacesRequest is built with no arguments, so this request differs from the others
     * only by its operation name.
     */
    fun provideGetClientPlaces(): Flowable<BaseResponse<List<Address>>> =
        api.getClientPlaces(BaseClientRequest("getClientPlaces", GetClientPlacesRequest()))

    fun provideAddClientPlace(locationItem: Location1424, name: String, address: String): Flowable<BaseResponse<Boolean>> =
        api.addClientPlace(
            BaseClientRequest(
                "addClientPlace",
                AddClientPlaceRequest(locationItem, name, address)
            )
        )

    fun provideDeleteClientPlace(placeId: String): Flowable<BaseResponse<Boolean>> =
        api.deleteClientPlace(BaseClientRequest("deleteClientPlace", DeletePlaceRequest(placeId)))

    /**
     * Argument order differs from provideAddClientPlace: the place id comes first and the location
     * last. This matches the order in which EditClientPlaceRequest is constructed.
     */
    fun provideEditClientPlace(placeId: String, name: String, address: String, location: Location1424): Flowable<BaseResponse<Boolean>> =
        api.editClientPlace(BaseClientRequest("editClientPlace", EditClientPlaceRequest(placeId, name, address, location)))

}
