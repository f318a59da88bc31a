/*
 * Passes the shared dialog-screen LiveData through so PromoCodeFragment can close itself by
 * posting NONE.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.promoCode

import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

class PromoCodeViewModel(
    navigationController: NavigationController
) : BaseViewModel() {

    val noOrderDialogScreen = navigationController.noOrderDialogScreen

}
