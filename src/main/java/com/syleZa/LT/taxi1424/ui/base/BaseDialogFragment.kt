/*
 * Provides shared setup for dialog fragments: subclasses supply a view binding, and onCreateView
 * inflates it, initialises the global image loader if needed and builds display options that cache
 * images in memory and on disk. It then observes the login state so the dialog dismisses itself
 * after logout. The binding is held only between onCreateView and onDestroyView, and the host
 * activity only between onAttach and onDetach.
 */
package com.syleZa.LT.taxi1424.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    private val viewModel by viewModel<BaseDialogViewModel>()
    val navigation by inject<NavigationController>()
    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    protected val binding: VB get() = _binding!!
    private var activity: FragmentActivity? = null
    private lateinit var baseView: View
    var imageLoaderOptions: DisplayImageOptions? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateBinding(inflater, container)
        baseView = binding.root

        // The image loader is a process-wide singleton, so it is initialised only when no earlier
        // screen has already done so.
        if (!ImageLoader.getInstance().isInited()) ImageLoader.getInstance().init(ImageLoaderConfiguration.Builder(this.context).build())
        imageLoaderOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build()
        // Close the dialog once the user is no longer logged in
        viewModel.authRepo.isLoggedIn.observe(this.viewLifecycleOwner) {
            if (!it) dismiss()
        }
        return baseView
    }

    protected abstract fun layoutRes(): Int

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host context is not a FragmentActivity.
        this.activity = context as FragmentActivity
    }

    override fun onDetach() {
        super.onDetach()
        this.activity = null
    }

    override fun onDestroyView() {
        // Releasing the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }
}
