package com.welrerio.feature.signin.passwordreset

import actions.ActionActivity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.intent2.IntentFactoryImpl
import app.passwordreset.PasswordConfirmDispatch
import app.passwordreset.PasswordEditDispatch
import app.passwordreset.PasswordResetStore
import app.passwordreset.ResetPasswordActionCreator
import app.passwordreset.UrlDispatch
import app.account.AccountRepository
import signout.SignOutModuleRouter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.theme.ButtonDefaults.renderLabel as AppTheme
import dalvero.ResetViewModel

/**
 * Opened with a password-reset link. Dispatches the link URL and reacts to
 * the reset result.
 */
@OptIn(KoinInternalApi::class)
class NewPasswordSetActivity : ActionActivity() {

    private val dalveRoViewModel: ResetViewModel by viewModel()

    /** The screen's own view model, unresolved; its parameter keys the stores made for this screen. */
    val resetViewModel: Lazy<ResetViewModel> = viewModel()

    val passwordSetViewModel: PasswordResetStore by viewModel { parametersOf(this) }

    /**
     * Resolved from the Koin scope on first access, not at construction. Inside the lambda `this`
     * is the activity.
     */
    val edgeToEdgeViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<PasswordConfirmDispatch> { parametersOf(this) }
    }

    val deepLinkViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<PasswordEditDispatch> { parametersOf(this) }
    }

    private val settingsSnackbarDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<UrlDispatch> { parametersOf(this) }
    }

    val resetStateViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ResetPasswordActionCreator> { parametersOf(this) }
    }

    /**
     * These three must be assigned before a reset completes. ResetResultHandler reads them, and an
     * unassigned one throws UninitializedPropertyAccessException.
     */
    lateinit var signOutModuleRouter: SignOutModuleRouter
    lateinit var legacyModuleRouter: IntentFactoryImpl
    lateinit var accountRepository: AccountRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Create the view model before the content is composed.
        passwordSetViewModel

        setContent {
            AppTheme {
                PasswordSetContent(this@NewPasswordSetActivity)
            }
        }

        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts with a
            // new ResetResultHandler when it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                passwordSetViewModel.effects.flow.collect(ResetResultHandler(this@NewPasswordSetActivity))
            }
        }

        // If the launching intent has no data URI, requireNotNull throws IllegalArgumentException
        // and onCreate fails.
        settingsSnackbarDelegate.dispatchSendUrl(requireNotNull(intent.dataString))
    }
}
