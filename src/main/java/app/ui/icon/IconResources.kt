package app.ui.icon

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Icons of the Compose screens, read from drawable resources. */
object IconResources {
    @Composable
    fun painterFor(@DrawableRes iconRes: Int): Painter = painterResource(iconRes)
}
