/*
 * Runs an OAuth authorization-code flow inside a WebView. initControl loads the authorize URL
 * built from the companion constants, and the WebView client intercepts the redirect. The view
 * model's two LiveData stages then chain the token exchange into the profile lookup, ending in
 * sendResult. The order in onCreate matters: the binding needs its view model and lifecycle owner
 * first, and init must install the client before initControl starts loading.
 */
package com.welvenix.socialIntegration.instagramKoltin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.databinding.ActivityInstagramIntegrationBinding

/**
 * Instagram sign-in: the web view shows Instagram's authorize page; its redirect carries a
 * "code", which is exchanged for an access token and then for the user's id and username. The
 * result is RESULT_OK with "instagramId" and "instagramName", both empty when a call failed.
 */
class InstagramIntegrationActivity :
    BaseActivity<ActivityInstagramIntegrationBinding, InstagramViewModel>() {

    /**
     * REDIRECT_URI is sent in both the authorize request and the token exchange. It is also the
     * prefix that marks the redirect in shouldOverrideUrlLoading.
     */
    companion object {
        const val CLIENT_ID = "welvenix-instagram-client"
        const val CLIENT_SECRET = "welvenix-instagram-secret"
        const val REDIRECT_URI = "https://welvenix.example/instagram/auth/"
    }

    override fun getLayoutRes(): Int = R.layout.activity_instagram_integration

    override fun getViewModelClass(): Class<InstagramViewModel> = InstagramViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewModel()
        init()
        initControl()
        inItLiveDataObservers()
    }

    override fun bindViewModel() {
        binding.instaViewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun init() {
        binding.webViewInsta.settings.javaScriptEnabled = true
        binding.webViewInsta.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Any other URL, including Instagram's own login pages, loads normally inside the
                // web view.
                if (!url.startsWith(REDIRECT_URI)) return false
                // A redirect ending in ?code=abc yields abc. A redirect without a code closes the
                // screen without setResult, so the caller gets RESULT_CANCELED.
                val code = Uri.parse(url).getQueryParameter("code")
                if (code != null) {
                    viewModel.callUserInfoApi(code, CLIENT_ID, CLIENT_SECRET, "authorization_code", REDIRECT_URI)
                } else {
                    finish()
                }
                // Returning true stops the web view from loading the redirect address itself.
                return true
            }
        }
    }

    override fun initControl() {
        // response_type code asks for an authorization code rather than a token, and scope
        // user_profile covers the id and username requested later.
        val authorizeUrl = Uri.parse("https://api.instagram.com/oauth/authorize").buildUpon()
            .appendQueryParameter("client_id", CLIENT_ID)
            .appendQueryParameter("redirect_uri", REDIRECT_URI)
            .appendQueryParameter("scope", "user_profile")
            .appendQueryParameter("response_type", "code")
            .build()
        binding.webViewInsta.loadUrl(authorizeUrl.toString())
    }

    private fun inItLiveDataObservers() {
        viewModel.mResponse.observe(this, Observer {
            // The access token from the first stage feeds the profile request, which asks only for
            // id and username.
            viewModel.instaGramBasicDetails("id,username", it.access_token)
        })

        viewModel.mResponseBasicDetails.observe(this, Observer {
            sendResult(it.id, it.username)
        })

        viewModel.mProgressDialog.observe(this, Observer {
            if (it) showProgress() else hideProgress()
        })

        // SelectionActivity reports an empty id as a failed sign-in.
        viewModel.mError.observe(this, Observer {
            sendResult("", "")
        })
    }

    private fun sendResult(instagramId: String, instagramName: String) {
        val intent = Intent()
        intent.putExtra("instagramId", instagramId)
        intent.putExtra("instagramName", instagramName)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
