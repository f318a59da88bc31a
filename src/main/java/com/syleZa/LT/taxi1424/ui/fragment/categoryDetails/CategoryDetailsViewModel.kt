/*
 * Hands the category details fragment the LiveData objects held by the app settings and order
 * repositories, exposing the same instances rather than new ones. A value set through either side
 * is therefore seen by both. It also exposes the navigation controller, which the fragment uses to
 * close itself.
 */
package com.syleZa.LT.taxi1424.ui.fragment.categoryDetails

import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.data.remote.response.DistancePrice
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.model.Category
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

class CategoryDetailsViewModel(

    appSettingsRepository: AppSettingsRepository,

    orderRepository: OrderRepository,

    val navigationController: NavigationController
): BaseViewModel() {
    val detailsCategory: MutableLiveData<Category?> = appSettingsRepository.detailsCategory
    val isScheduled: MutableLiveData<Boolean?> = appSettingsRepository.isScheduled

    val distancePrice: MutableLiveData<DistancePrice?> = orderRepository.distancePrice
    /**
     * The list of orders in progress; the fragment reads only its first element and treats an
     * empty list as no order.
     */
    val order: MutableLiveData<List<Order>> = orderRepository.orderInProgress
}
