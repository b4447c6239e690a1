package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The colours the sign-in screens name by role, drawn from ColorPalette.
 */
object DesignColors {
    val errorColor: Color = ColorPalette.color03
    val appBarColor: Color = ColorPalette.color13
    val backgroundColor: Color = ColorPalette.color13
    val lockColor: Color = ColorPalette.color06
    val listBackground: Color = ColorPalette.color10
    val MistBlue: Color = ColorPalette.color14
}
