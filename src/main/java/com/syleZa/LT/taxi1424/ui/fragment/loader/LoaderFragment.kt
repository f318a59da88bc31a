/*
 * Gives BaseFragment a view binding for the loader layout, inflated without attaching to the
 * container, and the layout resource id that matches it.
 */
package com.syleZa.LT.taxi1424.ui.fragment.loader

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.FragmentLoaderBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment

class LoaderFragment : BaseFragment<FragmentLoaderBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoaderBinding {
        return FragmentLoaderBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int = R.layout.fragment_loader

}
