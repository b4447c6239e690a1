/*
 * Narrows a shown dialog's window to the screen width minus a dp margin converted to pixels.
 */
package app.toolbar

import androidx.fragment.app.DialogFragment

internal fun DialogFragment.setDialogHorizontalMargin(marginRightLeftDp: Float) {
    val context = requireContext()
    val width = context.dpToPx(marginRightLeftDp)
    // Throws unless the dialog and its window already exist.
    val window = dialog?.window ?: error("Window must not be null")
    window.attributes = window.attributes.also {
        it.width = resources.displayMetrics.widthPixels - width
    }
}
