/*
 * Pairs an AboutUsType with an optional title that stays null unless given.
 */
package com.syleZa.LT.taxi1424.data.local.model

import com.syleZa.LT.taxi1424.ui.fragment.aboutUs.AboutUsType

data class AboutUsItem(
        var type: AboutUsType,
        var title:String?=null
)
