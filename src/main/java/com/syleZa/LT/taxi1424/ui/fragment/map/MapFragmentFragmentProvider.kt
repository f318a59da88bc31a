/*
 * Wraps one fixed Fragment as a no-argument function that returns that same instance on every
 * call.
 */
package com.syleZa.LT.taxi1424.ui.fragment.map

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class MapFragmentFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
