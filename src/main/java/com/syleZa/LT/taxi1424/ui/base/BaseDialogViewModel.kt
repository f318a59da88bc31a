/*
 * Exposes the authorization repository so dialogs can observe the login state.
 */
package com.syleZa.LT.taxi1424.ui.base

import com.syleZa.LT.taxi1424.data.repository.AuthorizationRepository

class BaseDialogViewModel(
    val authRepo: AuthorizationRepository
) : BaseViewModel()
