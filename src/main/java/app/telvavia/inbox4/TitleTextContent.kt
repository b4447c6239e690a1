/*
 * Returns a composable that shows a snackbar's message in the body text style, recolored with the
 * snackbar text color.
 */
package app.telvavia.inbox4

import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.ColorPalette
import app.theme.TextStyles

internal fun TitleTextContent(
    textSource: SnackbarData,
): @Composable () -> Unit = {
    Text(
        text = textSource.message,
        style = TextStyles.body.copy(color = ColorPalette.snackbarText),
    )
}
