/*
 * Declares how Koin builds each of the app's view models, pairing every view model class with a
 * lambda that calls its constructor. Nothing is built when the module loads. A lambda runs only
 * when a caller such as MainActivity's by viewModel() asks for that class. Its get() calls are
 * then resolved against the other loaded modules, so a type with no definition fails only at that
 * moment, not at start-up.
 */
package com.syleZa.LT.taxi1424.di

import com.syleZa.LT.taxi1424.ui.activity.mainActivity.LocationViewModel
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainViewModel
import com.syleZa.LT.taxi1424.ui.base.BaseDialogViewModel
import com.syleZa.LT.taxi1424.ui.base.BaseTranslationViewModel
import com.syleZa.LT.taxi1424.ui.fragment.aboutUs.AboutUsViewModel
import com.syleZa.LT.taxi1424.ui.fragment.address.AddressViewModel
import com.syleZa.LT.taxi1424.ui.fragment.addressFromMap.AddressFromMapViewModel
import com.syleZa.LT.taxi1424.ui.fragment.call.CallingDialogViewModel
import com.syleZa.LT.taxi1424.ui.fragment.carSelection.CarSelectionViewModel
import com.syleZa.LT.taxi1424.ui.fragment.categories.CategoriesViewModel
import com.syleZa.LT.taxi1424.ui.fragment.categoryDetails.CategoryDetailsViewModel
import com.syleZa.LT.taxi1424.ui.fragment.comment.CommentViewModel
import com.syleZa.LT.taxi1424.ui.fragment.confirmAddress.ConfirmAddressViewModel
import com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces.FavoritePlacesViewModel
import com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces.addAddress.AddAddressViewModel
import com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces.saveAddress.SaveAddressViewModel
import com.syleZa.LT.taxi1424.ui.fragment.htmlText.HtmlTextViewModel
import com.syleZa.LT.taxi1424.ui.fragment.loadUrl.LoadUrlViewModel
import com.syleZa.LT.taxi1424.ui.fragment.login.loginPhone.LoginPhoneViewModel
import com.syleZa.LT.taxi1424.ui.fragment.login.phoneCode.PhoneCodeViewModel
import com.syleZa.LT.taxi1424.ui.fragment.login.social.SocialDataFormViewModel
import com.syleZa.LT.taxi1424.ui.fragment.map.MapViewModel
import com.syleZa.LT.taxi1424.ui.fragment.menu.MenuViewModel
import com.syleZa.LT.taxi1424.ui.fragment.myOrders.MyOrdersViewModel
import com.syleZa.LT.taxi1424.ui.fragment.myOrders.orderHistory.OrderHistoryViewModel
import com.syleZa.LT.taxi1424.ui.fragment.myOrders.orderHistoryDetails.OrderHistoryDetailsViewModel
import com.syleZa.LT.taxi1424.ui.fragment.myOrders.scheduledHistory.ScheduledHistoryViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderViewModel
import com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.OrderInProgressViewModel
import com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.arriving.ArrivingViewModel
import com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.going.GoingViewModel
import com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.going.odometer.OdometerViewModel
import com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.searching.SearchingDriverViewModel
import com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.waiting.WaitingViewModel
import com.syleZa.LT.taxi1424.ui.fragment.payment.addCard.AddCardViewModel
import com.syleZa.LT.taxi1424.ui.fragment.payment.payment.ChangePaymentViewModel
import com.syleZa.LT.taxi1424.ui.fragment.payment.payment.PaymentViewModel
import com.syleZa.LT.taxi1424.ui.fragment.payment.promoCode.PromoCodeViewModel
import com.syleZa.LT.taxi1424.ui.fragment.payment.wallet.WalletViewModel
import com.syleZa.LT.taxi1424.ui.fragment.rate.RateViewModel
import com.syleZa.LT.taxi1424.ui.fragment.scheduledOrder.ScheduledOrderViewModel
import com.syleZa.LT.taxi1424.ui.fragment.scheduledOrderRestriction.ScheduledOrderRestrictionViewModel
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.deleteAccount.DeleteAccountViewModel
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.location.LocationSettingsViewModel
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.profile.ProfileViewModel
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.profileEdit.ProfileEditViewModel
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.settings.SettingsViewModel
import com.syleZa.LT.taxi1424.ui.fragment.termsAndConditions.TermsAndConditionsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every view model of the app. Each get() takes its type from the constructor parameter, so the
 * repository, navigation, location, language and prefs modules must be loaded too.
 */
val viewModelModule = module {
    // A viewModel definition is a factory, so the foreground service's inject() resolves this one
    // too and gets a fresh instance outside any ViewModelStore. A second factory or single for the
    // same type would be a duplicate definition and fail when Koin starts.
    viewModel { BaseTranslationViewModel(get()) }
    // Each get() stands for one constructor parameter, in order. A parameter added to or removed
    // from a view model must be matched by a get() added or removed here, or the lambda stops
    // compiling.
    viewModel { BaseDialogViewModel(get()) }

    // MainActivity obtains this through by viewModel(), so the same instance survives the
    // activity's recreation. Its onCreate relies on that when it checks viewModel.disposables so
    // that it does not start a second orders poll.
    viewModel { MainViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // The only view model that needs a Context: the fused location client and LocationManager.
    viewModel { LocationViewModel(androidContext(), get(), get()) }

    viewModel { LoginPhoneViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PhoneCodeViewModel(get()) }
    // Takes no dependencies but still needs its definition: a Koin view model lookup for a class
    // that no loaded module declares throws instead of calling the constructor.
    viewModel { SocialDataFormViewModel() }
    viewModel { TermsAndConditionsViewModel(get(), get(), get()) }

    // get() finds a definition by the exact type it was declared under. A parameter typed as an
    // interface therefore needs a definition declared or bound as that interface, not only as its
    // implementation.
    viewModel { MapViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { MenuViewModel(get(), get(), get()) }
    viewModel { NoOrderViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { AddressViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { AddressFromMapViewModel(get(), get(), get(), get()) }
    viewModel { ConfirmAddressViewModel(get(), get()) }
    // When two parameters share a type, both get() calls resolve to the one definition for that
    // type; for a single, that means the same object.
    viewModel { CategoriesViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { CarSelectionViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { CategoryDetailsViewModel(get(), get(), get()) }
    viewModel { CommentViewModel(get(), get()) }
    viewModel { ScheduledOrderViewModel(get(), get(), get()) }
    viewModel { ScheduledOrderRestrictionViewModel(get(), get(), get()) }

    // The lambda builds a new object each time it runs. State that more than one of these view
    // models must see can therefore live only in the dependencies passed to them, not in the view
    // models themselves.
    viewModel { OrderInProgressViewModel(get(), get(), get(), get()) }
    viewModel { SearchingDriverViewModel(get(), get(), get(), get()) }
    viewModel { ArrivingViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { WaitingViewModel(get(), get(), get(), get(), get()) }
    viewModel { GoingViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { OdometerViewModel(get()) }
    viewModel { RateViewModel(get(), get(), get()) }
    viewModel { CallingDialogViewModel(get()) }

    // A definition for a class that no screen requests is never run, so an entry here does not
    // fail at start. Only removing the class itself breaks compilation, through its import.
    viewModel { PaymentViewModel(get(), get(), get(), get(), get()) }
    viewModel { ChangePaymentViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { AddCardViewModel(get(), get(), get()) }
    viewModel { PromoCodeViewModel(get()) }
    viewModel { WalletViewModel(get(), get(), get()) }

    viewModel { MyOrdersViewModel(get(), get()) }
    viewModel { OrderHistoryViewModel(get(), get(), get()) }
    viewModel { OrderHistoryDetailsViewModel(get(), get()) }
    viewModel { ScheduledHistoryViewModel(get(), get()) }

    viewModel { FavoritePlacesViewModel(get(), get(), get(), get()) }
    viewModel { AddAddressViewModel(get(), get(), get(), get()) }
    viewModel { SaveAddressViewModel(get(), get(), get()) }

    viewModel { SettingsViewModel(get(), get(), get(), get(), get()) }
    viewModel { ProfileViewModel(get(), get(), get(), get(), get()) }
    viewModel { ProfileEditViewModel(get(), get(), get()) }
    // Like SocialDataFormViewModel it has no parameters; if its constructor starts taking some,
    // the matching get() calls must be added here.
    viewModel { LocationSettingsViewModel() }
    // Kotlin evaluates these five get() calls left to right. If an earlier one throws, the later
    // ones are never looked up and no instance is made.
    viewModel { DeleteAccountViewModel(get(), get(), get(), get(), get()) }

    viewModel { AboutUsViewModel(get(), get()) }
    viewModel { HtmlTextViewModel(get()) }
    viewModel { LoadUrlViewModel(get()) }
}
