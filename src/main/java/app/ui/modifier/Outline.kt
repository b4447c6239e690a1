package app.ui.modifier

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Draws a [width] dp line of [color] around the content (a label's outline); padding applied after
 * it lies inside the line.
 */
fun Modifier.outline(width: Int, color: Color): Modifier = border(width.dp, color)
