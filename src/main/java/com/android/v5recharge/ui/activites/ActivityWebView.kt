/*
 * Shows a web page in a full-screen WebView, with the page title and URL taken from intent extras
 * "title" and "url". Every navigation stays inside the same WebView. A non-cancelable loading
 * dialog is shown while each page loads. The link field follows the last page that finished
 * loading, so the reload button reloads the current page rather than the first one.
 */
package com.android.v5recharge.ui.activites

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.android.v5recharge.R
import com.android.v5recharge.databinding.ActivityWebviewBinding

class ActivityWebView : AppCompatActivity() {

    private val binding by viewBinding(ActivityWebviewBinding::inflate)

    private var link = ""

    lateinit var loading: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initializeLoadingDialog()
        // With no intent, the activity closes without building the WebView.
        if (intent != null) {
            val tittle = intent.getStringExtra("title")
            link = intent.getStringExtra("url").toString()
            if (tittle != null) {
                binding.tvTitle.text = tittle
            }
            setupWebView(link)
        } else {
            finish()
        }

        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.btnReload.setOnClickListener {
            // Each reload installs a fresh client and settings before loading link.
            setupWebView(link)
        }

    }

    // Functions
    private fun setupWebView(websiteUrl: String) {
        val webViewClient: WebViewClient = object : WebViewClient() {
            // Loading the requested URL in this view and returning true keeps link clicks out of
            // external browsers.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                view?.loadUrl(request?.url.toString())
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // This runs on every page start, including redirects, so the dialog may be shown
                // more than once before a finish hides it.
                showLoadingDialog()
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                dismissLoadingDialog()
                // Keeps track of the last loaded page for the reload button.
                link = url.toString()
                super.onPageFinished(view, url)
            }
        }
        binding.webview.webViewClient = webViewClient
        // JavaScript is turned on for every page loaded here, not only the first URL.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.defaultTextEncodingName = "utf-8"
        binding.webview.loadUrl(websiteUrl)
    }

    private fun initializeLoadingDialog() {
        loading = Dialog(this)
        loading.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loading.setCancelable(false)
        loading.setContentView(R.layout.loading_layout)
    }

    private fun showLoadingDialog() {
        loading.show()
    }

    private fun dismissLoadingDialog() {
        loading.dismiss()
    }

    /**
     * The binding is inflated on its first access, the setContentView call in onCreate. NONE skips
     * locking because the activity only reads it on the main thread.
     */
    inline fun <T : ViewBinding> AppCompatActivity.viewBinding(crossinline bindingInflater: (LayoutInflater) -> T): Lazy<T> =
        lazy(LazyThreadSafetyMode.NONE) {
            bindingInflater.invoke(layoutInflater)
        }

}
