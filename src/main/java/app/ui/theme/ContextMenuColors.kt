package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Colours of the context menu. */
object ContextMenuColors {
    /** The item icons: a dark grey that reads on the light menu background. */
    val iconTint = Color(0xFF5F6368)
}
