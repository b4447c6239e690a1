/*
 * Draws a full-width bar on the shared AppBar with a fixed background colour and title style, so
 * each screen supplies only the title text and the back action.
 */
package app.designsystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.appbar.AppBar
import app.theme.ColorPalette
import app.theme.TextStyles
import com.welrerio.R

/** A screen's top bar: the back arrow, which calls [onClickNavigationIcon], and the screen's [title]. */
@Composable
fun AppTopBar(title: String, onClickNavigationIcon: () -> Unit) {
    AppBar(
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = onClickNavigationIcon) {
                // The arrow sits inside IconButton, so the button's touch area, not just the
                // drawable, takes the click and calls onClickNavigationIcon.
                Image(painter = painterResource(id = R.drawable.designkit_ic_arrow_left), contentDescription = null)
            }
        },
        title = { Text(text = title, style = TextStyles.style03) },
        backgroundColor = ColorPalette.color11,
    )
}
