/*
 * Contract for a packed size, a Compose Density and a layout direction.
 */
package ui.layout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface DensityScope {
    val size: Long
    val density: Density
    val layoutDirection: LayoutDirection
}
