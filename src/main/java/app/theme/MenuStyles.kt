package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.ContextMenuColors

/** The context menu's icon tint and item text, as the shared context menu draws them. */
val MenuIconTint: Color = ContextMenuColors.iconTint
val MenuItemTextStyle: TextStyle = TextStyles.contextMenuText
