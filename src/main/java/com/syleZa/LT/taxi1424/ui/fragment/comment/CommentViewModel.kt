/*
 * Hands the fragment the repository's comment and the controller's dialog-screen stream by
 * reference, so fragment writes reach every other holder.
 */
package com.syleZa.LT.taxi1424.ui.fragment.comment

import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

class CommentViewModel(
  orderRepo: OrderRepository,
  navigationController: NavigationController,
) : BaseViewModel() {

  val comment = orderRepo.comment

  val noOrderDialogScreen = navigationController.noOrderDialogScreen
}
