package com.welrerio.legacy.presentation.signin

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.handlers.ActionDispatcher
import ui.SignInContent

class SignInContentLambda(
    private val activity: SignInActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SignInContent(
            Modifier.fillMaxSize(),
            activity.signInViewModel,
            remember(activity) { ActionDispatcher(activity) }
        )
    }
}
