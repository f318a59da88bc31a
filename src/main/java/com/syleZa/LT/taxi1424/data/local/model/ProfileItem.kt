/*
 * Mutable model for one entry: a ProfileType and title are required, while value, rating and the
 * email-verified flag stay null unless supplied.
 */
package com.syleZa.LT.taxi1424.data.local.model

import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.profile.ProfileType

data class ProfileItem(
    var type: ProfileType,
    var title: String,
    var value: String? = null,
    var rating: String? = null,
    var isEmailVerified: Boolean? = null
)
