/*
 * Shows a bundled HTML page under a toolbar heading. onCreate sets up the white status bar and the
 * back button, then chooses the heading and the asset page from the comingFrom extra.
 */
package com.welvenix.webView

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welvenix.R
import unnamed.doBack
import unnamed.statusBarWhite

/**
 * Shows one of the app's pages, chosen by the extra "comingFrom": 1 the terms of service, 3 the
 * privacy policy. The pages ship with the app in its assets.
 */
class WebViewCommonActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_common)
        statusBarWhite(this)
        findViewById<ImageView>(R.id.backBtnToolbar).doBack()

        val heading = findViewById<TextView>(R.id.headingToolbar)
        val webView = findViewById<WebView>(R.id.webView)
        // A missing extra reads as 0. Any value other than 1 or 3 leaves the heading as laid out
        // and the web view blank.
        when (intent.getIntExtra("comingFrom", 0)) {
            1 -> {
                heading.text = getString(R.string.terms_service_heading)
                webView.loadUrl("file:///android_asset/terms_of_service.html")
            }

            3 -> {
                heading.text = getString(R.string.privacy_policy_heading)
                webView.loadUrl("file:///android_asset/privacy_policy.html")
            }
        }
    }
}
