/*
 * A function object that always returns the one fragment it was built with.
 */
package com.syleZa.LT.taxi1424.ui.fragment.address

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
