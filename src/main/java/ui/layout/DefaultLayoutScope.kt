/*
 * Fallback DensityScope with left-to-right layout, density and font scale of 1 and a fixed packed
 * size; EMPTY is a shared instance of it.
 */
package ui.layout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class DefaultLayoutScope : DensityScope {
    // packed value of an unspecified size
    override val size: Long
        get() = 9205357640488583168L
    override val density: Density
        get() = defaultDensity
    override val layoutDirection: LayoutDirection
        get() = LayoutDirection.Ltr

    companion object {
        val EMPTY = DefaultLayoutScope()
        val defaultDensity = Density(1f, 1f)
    }
}
