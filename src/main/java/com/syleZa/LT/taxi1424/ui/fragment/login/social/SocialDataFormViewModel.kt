/*
 * Declares an empty view model; the form uses LoginPhoneViewModel instead.
 */
package com.syleZa.LT.taxi1424.ui.fragment.login.social

import com.syleZa.LT.taxi1424.ui.base.BaseViewModel

class SocialDataFormViewModel : BaseViewModel() {
}
