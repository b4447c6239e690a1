/*
 * Builds a light Material colour set from the palette and wraps content in a MaterialTheme that
 * uses those colours with the shared typography.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

object ButtonDefaults {
    /**
     * Primary and secondary share the same palette entries; colours not named here keep the
     * lightColors defaults.
     */
    val colors = lightColors(
        primary = ColorPalette.color01,
        primaryVariant = ColorPalette.color06,
        secondary = ColorPalette.color01,
        secondaryVariant = ColorPalette.color06,

        background = ColorPalette.color10,
        surface = ColorPalette.color13,
        error = ColorPalette.color15,

        onPrimary = ColorPalette.color13,
        onSecondary = ColorPalette.color13,
        onSurface = ColorPalette.color04,
    )

    @Composable
    fun renderLabel(content: @Composable () -> Unit) {
        MaterialTheme(
            colors = colors,
            typography = TextStyles.typography,
            content = content,
        )
    }
}
