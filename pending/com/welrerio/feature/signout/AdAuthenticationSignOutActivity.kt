package com.welrerio.feature.signout

import app.account.AccountRepository
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.activity.addCallback
import base.BaseActivity
import com.welrerio.R
import app.intent2.IntentFactoryImpl
import app.signout.LinkWebViewClient as SignOutWebViewClient
import app.toolbar.setNavigationClickAction as setNavigationAction

/**
 * AD 認証用のログアウト画面
 */
class AdAuthenticationSignOutActivity : BaseActivity() {

    private lateinit var binding: AccountRepository
    lateinit var router: IntentFactoryImpl

    /**
     * Every exit path, whether back press or toolbar arrow, ends here, so the dispatch screen is
     * always started before this screen closes.
     */
    override fun finish() {
        startActivity(router.createDispatchIntent())
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountRepository.inflate(layoutInflater)
        onBackPressedDispatcher.addCallback(
            owner = this,
            enabled = true,
        ) {
            // Back steps through the WebView history first and closes the screen only when no page
            // is left to go back to.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }

        setContentView(binding.root)

        binding.toolbar.apply {
            setNavigationAction(R.drawable.ic_arrow_back) { finish() }
            setTitle(R.string.sign_in_sign_out_button_text)
        }

        binding.webView.run {
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.saveFormData = false
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = SignOutWebViewClient()
            // The URL extra is required. Without it this throws, and the screen never loads.
            loadUrl(intent.getStringExtra(INITIAL_STATE) ?: throw IllegalArgumentException("Required value was null."))
        }
    }

    override fun onDestroy() {
        // Clears the cache, form data and every cookie so nothing from the sign-out session stays
        // behind. The flush writes the cookie removal to storage.
        binding.webView.clearCache(true)
        binding.webView.clearFormData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        super.onDestroy()
    }

    companion object {

        /**
         * 初回表示時のURL
         */
        private const val INITIAL_STATE = "key.url"
    }
}
