package com.syleZa.LT.taxi1424.ui.fragment.call

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.ui.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Full-window call screen. It loads the order's call page from the backend into a WebView, and the
 * page closes the dialog through [CallInterface].
 */
class CallingFragmentDialog : BaseDialogFragment<ViewBinding>() {
    companion object {
        private const val ORDER_ID = "orderId"
    }

    private val viewModel: CallingDialogViewModel by viewModel()

    /**
     * The hosts set it before each show. Kept in the arguments, so a dialog rebuilt after a
     * rotation or a restore asks for the same order's call page.
     */
    private val orderId: String
        get() = arguments?.getString(ORDER_ID).orEmpty()

    private var callWebView: WebView? = null
    private var smallLoader: FrameLayout? = null

    override fun layoutRes(): Int = R.layout.dialog_fragment_calling

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(layoutRes(), container, false)
        return ViewBinding { root }
    }

    fun setDialogStyle() {
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar)
    }

    fun setOrderId(id: String) {
        arguments = Bundle().apply { putString(ORDER_ID, id) }
    }

    /**
     * Closes the dialog, which ends the call page. The page calls in on a background thread, so
     * [fromPage] moves the close to the main thread first.
     */
    fun onBack(fromPage: Boolean) {
        if (fromPage) {
            Handler(Looper.getMainLooper()).post { onBack(false) }
            return
        }
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callWebView = view.findViewById(R.id.callWebView)
        smallLoader = view.findViewById(R.id.smallLoader)

        setUpWebView()
        trackLoading()
        // The instance is reused, so the previous call's URL is cleared before observing.
        viewModel.callUrl.value = ""
        trackCallUrl()
        viewModel.getCallUrl(orderId)
    }

    override fun onDestroyView() {
        callWebView?.apply {
            removeJavascriptInterface(CallInterface.CALL_INTERFACE)
            destroy()
        }
        callWebView = null
        smallLoader = null
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setUpWebView() {
        val webView = callWebView ?: return
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                viewModel.isLoading().postValue(true)
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.isLoading().postValue(false)
                super.onPageFinished(view, url)
            }
        }
        // The call needs the microphone. The hosts hold RECORD_AUDIO before showing the dialog,
        // so the page's request is granted as is.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                request.grant(request.resources)
            }
        }
        webView.addJavascriptInterface(object : CallInterface {
            @JavascriptInterface
            override fun closeWindow() {
                onBack(true)
            }
        }, CallInterface.CALL_INTERFACE)
    }

    private fun trackLoading() {
        viewModel.isLoading().observe(viewLifecycleOwner) { loading ->
            smallLoader?.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * The empty default and the reset value are skipped.
     */
    private fun trackCallUrl() {
        viewModel.callUrl.observe(viewLifecycleOwner) { url ->
            if (url.isNullOrEmpty()) return@observe
            callWebView?.loadUrl(url)
        }
    }
}
