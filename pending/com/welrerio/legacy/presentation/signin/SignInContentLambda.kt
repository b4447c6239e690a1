package com.welrerio.legacy.presentation.signin

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.handlers.ActionDispatcher
import app.ui.visibility.SignInContent

class SignInContentLambda(
    private val activity: SignInActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val dispatcher = remember(activity) { ActionDispatcher(2, activity) }
        SignInContent(
            Modifier.fillMaxSize(),
            activity.viewModel(),
            { event -> dispatcher(event) }
        )
    }
}
