/*
 * Exposes the repository's in-progress order LiveData directly, so observers see exactly what the
 * repository posts.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.going.odometer

import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel

class OdometerViewModel(
    orderRepo: OrderRepository
): BaseViewModel() {

    val ordersList: MutableLiveData<List<Order>> = orderRepo.orderInProgress

}
