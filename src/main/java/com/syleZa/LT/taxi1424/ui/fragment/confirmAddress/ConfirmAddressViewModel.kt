/*
 * Gives the fragment the map bottom padding, which the fragment writes, and the order request,
 * which it reads, both from app settings. It also gives the coordinate-resolved address from the
 * address repository.
 */
package com.syleZa.LT.taxi1424.ui.fragment.confirmAddress

import com.syleZa.LT.taxi1424.data.repository.AddressRepository
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel

class ConfirmAddressViewModel(
  appSettingsRepo: AppSettingsRepository,
  addressRepository: AddressRepository,
) : BaseViewModel() {

  val bottomMapPadding = appSettingsRepo.bottomMapPadding

  val addressFromCoordinates = addressRepository.addressFromCoordinates

  val createOrderRequest = appSettingsRepo.createOrderRequest
}
