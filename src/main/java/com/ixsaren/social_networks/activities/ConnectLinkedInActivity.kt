/*
 * The view model supplies the login URL, which loads in a JavaScript-enabled web view, and
 * handleUrl checks every navigation before it loads. A cancel URL, or a redirect without a code,
 * ends with RESULT_CANCELED. A redirect with a code is handed to the view model, and
 * finishWithSuccess later sets the result and finishes.
 */
package com.ixsaren.social_networks.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityConnectLinkedinBinding
import com.ixsaren.social_networks.view_models.ConnectLinkedInViewModel
import com.ixsaren.social_networks.view_models.ConnectLinkedInViewModelFactory

/**
 * Runs the LinkedIn OAuth login in a web view; the code from the redirect is sent to the server.
 * Returns RESULT_OK once the account is connected.
 */
class ConnectLinkedInActivity : BoostActivity() {

    companion object {
        fun build(context: Context): Intent = Intent(context, ConnectLinkedInActivity::class.java)
    }

    private lateinit var binding: ActivityConnectLinkedinBinding
    private lateinit var viewModel: ConnectLinkedInViewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectLinkedinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle("LinkedIn")
        binding.oauthWebview.settings.javaScriptEnabled = true
        binding.oauthWebview.webViewClient = object : WebViewClient() {
            // Returning true stops the web view from loading the URL; false lets it load as usual.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleUrl(request.url)
        }
        viewModel = ViewModelProvider(this, ConnectLinkedInViewModelFactory(application))[ConnectLinkedInViewModel::class.java]
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.loginUrl.observe(this) { binding.oauthWebview.loadUrl(it) }
        viewModel.finishWithSuccess.observe(this) {
            setResult(if (it) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun handleUrl(uri: Uri): Boolean {
        val url = uri.toString()
        // Checked before the redirect test, and by substring, so the cancel URL is caught anywhere
        // in the address.
        if (url.contains(ConnectLinkedInViewModel.LINKEDIN_AUTH_CANCEL_URL)) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return true
        }
        // Every page that does not start with the redirect URI loads normally in the web view.
        if (!url.startsWith(ConnectLinkedInViewModel.LINKEDIN_REDIRECT_URI)) return false
        val code = uri.getQueryParameter("code")
        // For example, a redirect whose query holds code=abc calls submitAuthCode("abc"); one with
        // no code parameter, or an empty one, cancels.
        if (code.isNullOrEmpty()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            viewModel.submitAuthCode(code)
        }
        return true
    }
}
