/*
 * Keeps one shared composable lambda that draws the back icon.
 */
package app.message.contact

import androidx.compose.runtime.Composable

object BackIconHolder {
    val backIconContent: @Composable () -> Unit = { BackIconContent() }
}
