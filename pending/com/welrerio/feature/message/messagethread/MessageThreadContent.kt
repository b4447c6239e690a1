/*
 * Shows the thread screen for a MessageThreadActivity, filling the window with padding for the
 * system bars and the keyboard, and sends screen actions to onAction.
 */
package com.welrerio.feature.message.messagethread

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.message.contact.ThreadScreen

@Composable
fun MessageThreadActivity.MessageThreadContent() {
    // Keyed on the activity, remember keeps one callback across recompositions instead of a new
    // lambda each time.
    ThreadScreen(
        Modifier.fillMaxSize().systemBarsPadding().imePadding(),
        threadStore(),
        threadStore().actions,
        remember(this) { { onAction(it) } }
    )
}
