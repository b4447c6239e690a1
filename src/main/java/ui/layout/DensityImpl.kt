package ui.layout

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import app.contacts.ui.ToolbarInsetsListener

/**
 * Implementation of Density
 */
class DensityImpl : Density {

    var callback: ToolbarInsetsListener? = null

    /**
     * Until another scope is set, density and fontScale come from the shared EMPTY scope, where
     * both are 1.
     */
    var densityScope: DensityScope = DefaultLayoutScope.EMPTY

    /**
     * Creates a new [ToolbarInsetsListener] holding [l], stores it in [callback]
     * and returns it.
     */
    fun setContent(l: (DrawScope) -> Unit): ToolbarInsetsListener {
        val listener = ToolbarInsetsListener()
        listener.toolbar = l
        // Each call replaces any earlier listener in callback, and only the newest one is kept
        // here.
        callback = listener
        return listener
    }

    override val density: Float
        get() = densityScope.density.density
    override val fontScale: Float
        get() = densityScope.density.fontScale
}
