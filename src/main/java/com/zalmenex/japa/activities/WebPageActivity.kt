package com.zalmenex.japa.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityWebPageBinding

/**
 * Shows the page given in the "URL" extra inside the app; links open in the same view and back
 * closes the screen.
 */
class WebPageActivity : BaseActivity() {

    private lateinit var binding: ActivityWebPageBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(intent.getStringExtra("URL").orEmpty())
    }
}
