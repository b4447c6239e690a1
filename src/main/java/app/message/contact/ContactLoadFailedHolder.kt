/*
 * Keeps one shared composable lambda that draws the contact-load-failed content.
 */
package app.message.contact

import androidx.compose.runtime.Composable

object ContactLoadFailedHolder {
    val contactLoadFailedContent: @Composable () -> Unit = { ContactLoadFailedContent() }
}
