/*
 * Renders an HTML string from HtmlTextViewModel as styled text in the htmlText view. Once the view
 * exists, it observes the view model's htmlText, skips null values and converts each string with
 * Html.fromHtml.
 */
package com.syleZa.LT.taxi1424.ui.fragment.htmlText

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.FragmentHtmlTextBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class HtmlTextFragment : BaseFragment<FragmentHtmlTextBinding>() {
    override fun layoutRes(): Int = R.layout.fragment_html_text

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHtmlTextBinding =
        FragmentHtmlTextBinding.inflate(inflater, container, false)

    val viewModel by viewModel<HtmlTextViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackTermsAndConditionsText()
    }

    private fun trackTermsAndConditionsText() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, and the latest
        // value is delivered again to a new view.
        viewModel.htmlText.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer

            // On API 24 (N) and up, fromHtml takes a mode flag, and older versions only have the
            // deprecated one-argument form. A null binding drops the text.
            binding?.htmlText?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(it)
            }
        })
    }
}
