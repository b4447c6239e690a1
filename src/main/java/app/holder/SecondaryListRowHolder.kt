package app.holder

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Process-wide mutable slot for one list row icon (an ImageVector); null until something assigns it.
 */
object SecondaryListRowHolder {
    @JvmField
    var listRow: ImageVector? = null
}
