/*
 * Shows a sign-in page in a WebView and reacts to a store's state and event flows while the
 * activity is started. The page URL comes from the launching intent. State effects show or hide a
 * progress indicator. The success effect starts login in the background, forwards one deep-link
 * extra to DispatchActivity and closes this screen, while event values show error toasts. The
 * store must be set before onCreate and signInUseCase before the success effect arrives, or
 * lateinit access throws; any call to finish wipes WebView cache, form data and cookies.
 */
package com.welrerio.legacy.presentation.signin

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth2.AuthRepository
import androidx.activity.OnBackPressedCallback
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.entity.LoginMethod
import com.welrerio.legacy.presentation.DispatchActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import app.account.AccountRepository as WebViewBinding
import app.signin.SignInAction
import app.signin.SignInEffect
import expiration.TextValue
import kotlinx.coroutines.flow.FlowCollector as Collector
import signin.flux.AdAuthenticationActionCreator
import signin.flux.AdAuthenticationStore
import app.signin2.AdAuthWebViewClient
import app.signin2.LoginDependencies
import app.signin2.ProgressController
import app.navigation2.Permalink
import app.toolbar.setNavigationClickAction
import util.unsafeLazy
import app.zalnotor.ImportSource
import app.zalnotor.ShortcutParameter

/**
 * Webview用のAd認証Activity.
 *
 * 与えられたURLをwebviewに表示する.
 */
@Suppress("TooManyFunctions")
class AdAuthenticationActivity : BaseActivity() {

    /**
     * Created on first use; the state collector calls it only to show and dismiss progress.
     */
    val viewModel by unsafeLazy { ProgressController(this, this) }

    lateinit var adAuthenticationStateStore: AdAuthenticationStore

    lateinit var adAuthenticationActionCreator: AdAuthenticationActionCreator

    lateinit var accountUseCase: AuthRepository

    lateinit var signInUseCase: LoginDependencies

    lateinit var binding: WebViewBinding

    /**
     * Clears browsing data before closing: clearCache(true) also deletes the cache files on disk,
     * and flush writes the emptied cookie store to storage right away. The back handler, the
     * toolbar arrow and the sign-in success branch all end here.
     */
    override fun finish() {
        binding.webView.run {
            clearCache(true)
            clearFormData()
        }
        with(CookieManager.getInstance()) {
            removeAllCookies(null)
            flush()
        }
        super.finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Suppress("LongMethod", "ComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebViewBinding.inflate(layoutInflater)

        // Back first walks the WebView history; only when no earlier page remains does it close
        // the activity through finish, so the wipe above runs.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
            }
        })
        setContentView(binding.root)
        binding.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) {
            finish()
        }
        // No HTTP cache and no saved form data, so typed values are not stored; JavaScript and DOM
        // storage are enabled for the sign-in page.
        binding.webView.settings.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE
            saveFormData = false
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        binding.webView.webViewClient = AdAuthWebViewClient(this)

        // Without a key.url extra nothing is loaded and the WebView stays blank.
        intent.getStringExtra("key.url")?.let { url ->
            binding.webView.loadUrl(url)
        }

        val stateFlow = adAuthenticationStateStore.stateFlow
        // Collection runs only while the activity is at least STARTED: it is cancelled on stop and
        // restarted on the next start, so effects never reach the UI of a stopped activity.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect(StateEventCollector(this@AdAuthenticationActivity))
            }
        }

        // Events use the same STARTED rule in their own coroutine, so neither flow waits on the
        // other.
        val eventFlow = adAuthenticationStateStore.eventFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect(ErrorToastCollector(this@AdAuthenticationActivity))
            }
        }
    }

    /**
     * Turns each SignInEffect into progress changes; SignInEffectNone is handled as a completed
     * sign-in and leaves the screen.
     */
    internal class StateEventCollector(
        private val activity: AdAuthenticationActivity
    ) : Collector<SignInEffect> {
        @OptIn(DelicateCoroutinesApi::class)
        override suspend fun emit(value: SignInEffect) {
            when (value) {
                SignInEffect.SignInEffectNone -> {
                    activity.viewModel.dismissProgress()

                    // Login runs in its own coroutine, so navigation below does not wait for it
                    // and finishing the activity does not cancel it;
                    // requireNotNull throws if KEY_LOGIN_METHOD is absent.
                    GlobalScope.launch {
                        val loginMethod = requireNotNull(
                            activity.intent.getParcelableExtra<LoginMethod>("KEY_LOGIN_METHOD")
                        )

                        activity.signInUseCase.login(loginMethod)
                    }
                    // Each as? cast yields null when the extra is missing or has another type,
                    // which rules out that branch below.
                    val exchangeUrl = activity.intent.getSerializableExtra("key.online.biz.card.exchange.url") as? TextValue
                    val permalink = activity.intent.getSerializableExtra("KEY_PERMALINK") as? Permalink
                    val sendActionParameter = activity.intent.getParcelableExtra<ImportSource>("KEY_SEND_ACTION_PARAMETER")
                    val shortcutParameter = activity.intent.getSerializableExtra("KEY_SHORTCUT") as? ShortcutParameter

                    // Only the first non-null extra is forwarded, in this order; e.g. with both a
                    // permalink and a shortcut present, the new intent carries key.permalink and
                    // the shortcut is dropped. The exchange URL and permalink are re-keyed under
                    // different extra names.
                    val intent = when {
                        exchangeUrl != null -> {
                            DispatchActivity.Launcher.createIntent(activity).apply {
                                putExtra("key.exchange.url", exchangeUrl)
                            }
                        }

                        permalink != null -> {
                            DispatchActivity.Launcher.createIntent(activity).apply {
                                putExtra("key.permalink", permalink)
                            }
                        }

                        sendActionParameter != null -> {
                            DispatchActivity.Launcher.createIntent(activity).apply {
                                putExtra("KEY_SEND_ACTION_PARAMETER", sendActionParameter)
                            }
                        }

                        shortcutParameter != null -> {
                            DispatchActivity.Launcher.createShortcutIntent(
                                context = activity,
                                shortcut = shortcutParameter
                            )
                        }

                        else -> {
                            DispatchActivity.Launcher.createIntent(activity)
                        }
                    }

                    // finish follows startActivity, so the WebView wipe runs while
                    // DispatchActivity opens.
                    activity.startActivity(intent)
                    activity.finish()
                }
                SignInEffect.SignInEffectNavigate -> {
                    activity.viewModel.dismissProgress()
                }

                // Despite its name, this effect shows progress; toasts come only from the event
                // flow.
                SignInEffect.SignInEffectToast -> {
                    activity.viewModel.showProgress()
                }

                // Takes no action, so the screen stays open and progress is left as it was.
                SignInEffect.SignInEffectClose -> {
                }

                SignInEffect.SignInEffectShowError -> {
                    activity.viewModel.dismissProgress()
                }
            }
        }
    }

    /**
     * Shows a short toast for two of the five SignInAction values and ignores the other three.
     */
    internal class ErrorToastCollector(
        private val activity: AdAuthenticationActivity
    ) : Collector<SignInAction> {
        override suspend fun emit(value: SignInAction) {
            when (value) {
                SignInAction.SignInActionRetry -> Unit
                SignInAction.SignInActionSubmit -> {
                    // Submit maps to the unknown-error text, Dismiss below to the network-error
                    // text.
                    Toast.makeText(activity, R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT).show()
                }

                SignInAction.SignInActionDismiss -> {
                    Toast.makeText(activity, R.string.error_api_network_error_text, Toast.LENGTH_SHORT).show()
                }

                SignInAction.SignInActionClearError -> Unit
                SignInAction.SignInActionReset -> Unit
            }
        }
    }

    companion object {
    }
}
