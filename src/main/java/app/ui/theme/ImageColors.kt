package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette

/** The background drawn behind a card image while it loads, on the app's palette. */
val ImageBackgroundColor: Color = ColorPalette.color13

/** The thin frame drawn around a card image. */
val ImageBorderColor: Color = ColorPalette.color08
