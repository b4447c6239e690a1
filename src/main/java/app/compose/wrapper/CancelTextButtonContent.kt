/*
 * Draws the shared cancel label in style07 and color01. The invoke operator lets callers write
 * CancelTextButtonContent(scope).
 */
package app.compose.wrapper

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welrerio.R
import app.theme.ColorPalette
import app.theme.TextStyles

object CancelTextButtonContent {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResource(R.string.common_cancel_text),
            style = TextStyles.style07.copy(
                color = ColorPalette.color01
            )
        )
    }

}
