package com.welrerio.feature.signin.passwordreset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.compose3.PasswordResetScreen

/**
 * Composable content of the new-password screen.
 */
@Composable
fun PasswordSetContent(activity: NewPasswordSetActivity) {
    val vm = activity.passwordSetViewModel

    // Back finishes the activity.
    val onBack: () -> Unit = remember(activity) { { activity.finish() } }

    PasswordResetScreen(
        modifier = Modifier.fillMaxSize(),
        store = vm,
        onBackButtonClicked = onBack,
        onPasswordChanged = remember(activity) { { password: String -> activity.deepLinkViewModel.dispatchPasswordEdit(password) } },
        onConfirmPasswordChanged = remember(activity) { { password: String -> activity.edgeToEdgeViewModel.dispatchPasswordConfirm(password) } },
        onResetButtonClicked = remember(activity) { { activity.lifecycleScope.launch { ResetEventCollector(activity).collect() } } },
    )
}
