package app.toolbar

import androidx.fragment.app.DialogFragment
import app.util.DisplayUtil

internal fun DialogFragment.setDialogHorizontalMargin(marginRightLeftDp: Float) {
    val context = requireContext()
    val width = DisplayUtil.dpToPx(context, marginRightLeftDp)
    // Throws if the dialog has no window yet.
    val window = dialog?.window ?: error("Window must not be null")
    window.attributes = window.attributes.also {
        // The margin is subtracted once from the screen width, e.g. 1080 − 96 = 984 px.
        it.width = resources.displayMetrics.widthPixels - width
    }
}
