/*
 * Shows a list of links: rate the app, follow a page, the company page, terms, return policy and
 * privacy. onViewCreated installs an adapter with an empty list, and observing appContext then
 * fills it with strings resolved against that context and sets the title. Row clicks are handled
 * by item type: some open external URLs through ACTION_VIEW intents, while the company page is
 * sent to the in-app web view by posting to the view model. The back button also acts only by
 * posting to the view model.
 */
package com.syleZa.LT.taxi1424.ui.fragment.aboutUs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.local.model.AboutUsItem
import com.syleZa.LT.taxi1424.databinding.FragmentAboutUsBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutUsFragment : BaseFragment<FragmentAboutUsBinding>(), ListItemClickedListener<AboutUsItem> {

    /**
     * Nullable because it is created in onViewCreated; the observer reaches it through a safe
     * call.
     */
    private var aboutUsAdapter: AboutUsAdapter? = null
    private val viewModel by viewModel<AboutUsViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAboutUsBinding {
        return FragmentAboutUsBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_about_us
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData delivers only once the view lifecycle is started, which comes after the adapter
        // is assigned below, so the first update finds the adapter in place.
        trackAppContext()
        aboutUsAdapter = AboutUsAdapter(requireContext(), emptyList(), this)
        binding?.let {
            it.aboutUsRecycler.layoutManager = LinearLayoutManager(requireContext())
            it.aboutUsRecycler.adapter = aboutUsAdapter
            it.back.setOnClickListener { onBackClick() }
        }
    }

    private fun trackAppContext() {
        viewModel.appContext.observe(viewLifecycleOwner) { context ->
            val appContext = context ?: requireContext()
            aboutUsAdapter?.updateList(getAboutUsList(appContext))
            // title is nullable in the binding, so the text is set only when that view exists in
            // the inflated layout.
            binding?.apply { title?.text = appContext.resources.getText(R.string.about_us) }
        }
    }


    private fun onBackClick() {
        // Back does not pop a fragment; posting NONE to the shared navigation value lets its
        // observers change what is shown.
        viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.NONE)
    }

    override fun onItemClicked(obj: AboutUsItem) {
        // Blank rows (EMPTY) fall to the else branch, so clicking them does nothing.
        when (obj.type) {
            AboutUsType.RATE -> openUrl(resources.getString(R.string.url_market))
            AboutUsType.FB -> {
                // Prefer the Facebook app page when the app is installed
                try {
                    // getPackageInfo throws if the named package is not installed; the catch then
                    // opens the web URL instead. Because the catch takes any Exception, a failing
                    // first startActivity also falls back.
                    requireContext().packageManager
                        .getPackageInfo("com.facebook.katana", 0)
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.url_fb_page)))
                    )
                } catch (e: Exception) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(resources.getString(R.string.url_syleza_facebook))
                        )
                    )
                }
            }
            AboutUsType.ABOUT_US -> openWebView(resources.getString(R.string.url_about_us))
            AboutUsType.TERMS -> openWebViewPdf(resources.getString(R.string.url_terms_and_conditions))
            AboutUsType.RETURN_POLICY -> openWebViewPdf(resources.getString(R.string.url_return_policy))
            AboutUsType.PRIVACY -> openWebViewPdf(resources.getString(R.string.url_privacy_policy))
            else -> {}
        }
    }

    /**
     * A PDF goes to another app by an ACTION_VIEW intent; startActivity throws if no app can handle
     * the URL.
     */
    private fun openWebViewPdf(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * A page opens in the app's own web view (LoadUrlFragment, the WEBVIEW dialog).
     */
    private fun openWebView(url: String) {
        // The URL is posted before the dialog screen, so on the main thread it is set first.
        viewModel.urlToOpen.postValue(url)
        viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.WEBVIEW)
    }

    /**
     * Builds a new list on each call, with seven entries in display order; the EMPTY at index 2
     * splits the first two links from the document links.
     */
    private fun getAboutUsList(context: Context): List<AboutUsItem> {
        val items: MutableList<AboutUsItem> = ArrayList()
        items.add(AboutUsItem(AboutUsType.RATE, context.resources.getString(R.string.rate_us)))
        items.add(AboutUsItem(AboutUsType.FB, context.resources.getString(R.string.follow_fb)))
        items.add(AboutUsItem(AboutUsType.EMPTY))
        items.add(AboutUsItem(AboutUsType.ABOUT_US, context.resources.getString(R.string.about_company)))
        items.add(AboutUsItem(AboutUsType.TERMS, context.resources.getString(R.string.terms_and_conditions)))
        items.add(AboutUsItem(AboutUsType.RETURN_POLICY, context.resources.getString(R.string.return_policy)))
        items.add(AboutUsItem(AboutUsType.PRIVACY, context.resources.getString(R.string.privacy_policy)))
        return items
    }

}
