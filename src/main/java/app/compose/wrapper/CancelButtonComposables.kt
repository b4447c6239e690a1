/*
 * Exposes the cancel label as a RowScope composable lambda that forwards its receiver to
 * CancelTextButtonContent.
 */
package app.compose.wrapper

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object CancelButtonComposables {

    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        CancelTextButtonContent.invoke(scope = this)
    }

}
