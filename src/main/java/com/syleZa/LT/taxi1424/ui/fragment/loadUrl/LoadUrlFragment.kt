/*
 * Opens the address from LoadUrlViewModel.urlToOpen in a WebView with JavaScript enabled, and
 * mirrors page loading into the view model's isLoading() LiveData. onViewCreated sets up the
 * client before it starts observing the URL, so the first load already reports its start and
 * finish. Each non-null URL value triggers a new loadUrl.
 */
package com.syleZa.LT.taxi1424.ui.fragment.loadUrl

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.FragmentLoadUrlBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoadUrlFragment : BaseFragment<FragmentLoadUrlBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoadUrlBinding = FragmentLoadUrlBinding.inflate(inflater, container, false)

    override fun layoutRes(): Int = R.layout.fragment_load_url

    val viewModel: LoadUrlViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding, nothing is configured and the URL is never observed.
        val binding = this.binding ?: return

        with(binding) {
            webViewUrl.settings.javaScriptEnabled = true
            webViewUrl.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // postValue queues the value for the main thread. It is true here while the
                    // page loads and is set back to false in onPageFinished.
                    viewModel.isLoading().postValue(true)
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    viewModel.isLoading().postValue(false)
                    super.onPageFinished(view, url)
                }
            }

            trackUrl()
        }
    }

    private fun trackUrl() {
        viewModel.urlToOpen.observe(viewLifecycleOwner, Observer {
            val binding = this.binding ?: return@Observer
            // Null URLs are ignored. The last value is loaded again whenever a new view lifecycle
            // starts observing.
            it ?: return@Observer

            binding.webViewUrl.loadUrl(it)
        })
    }
}
