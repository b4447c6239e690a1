package app.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.handlers.SectionClickListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.welrerio.R

object SnackbarHelper {

    fun makeSnackbar(
        view: View,
        text: String?,
        action: SnackbarAction?,
        duration: Int,
    ): Snackbar {
        var parent = view
        var collapsingAppBarLayoutParent: ViewGroup? = null
        // Walks up to a CoordinatorLayout or the content FrameLayout, else keeps the outermost FrameLayout
        while (true) {
            if (parent is CoordinatorLayout) {
                collapsingAppBarLayoutParent = parent
                break
            } else {
                if (parent is FrameLayout) {
                    collapsingAppBarLayoutParent = parent
                    if (parent.id == android.R.id.content) {
                        break
                    }
                }
            }

            val nextParent = parent.parent
            // Stops once the parent isn't a View, which ends the walk at the view root.
            parent = nextParent as? View ?: break
        }
        // Throws IllegalArgumentException when neither the view nor any ancestor is a
        // CoordinatorLayout or FrameLayout.
        requireNotNull(collapsingAppBarLayoutParent) { "No suitable parent found from the given view. Please provide a valid view." }

        // Snackbar.make inflates the Material or the design layout, as the theme has it.
        val snackbar = Snackbar.make(collapsingAppBarLayoutParent, text.orEmpty(), duration)

        val snackbarView = snackbar.view as ViewGroup

        val snackBarText = snackbarView.findViewById<TextView>(R.id.snackbar_text)

        // Colours come from the passed view's context, not the parent's.
        val messageColor = androidx.core.content.ContextCompat.getColor(view.context, R.color.white)
        snackBarText.setTextColor(messageColor)

        // SnackbarAction が存在する場合の処理
        action?.let {
            // The action is added only when given; its label may be null.
            snackbar.setAction(it.label, SectionClickListener(5, it))

            val actionColor = androidx.core.content.ContextCompat.getColor(view.context, R.color.blue_action)
            val snackActionContainer = snackbarView.getChildAt(0) as SnackbarContentLayout
            snackActionContainer.actionView.setTextColor(actionColor)
        }
        return snackbar
    }

    fun makeSnackbarFromResource(view: View, res: Int): Snackbar =
        makeSnackbar(view, view.context.getString(res), null, 4000)

    class SnackbarAction(val action: () -> Unit, val label: String?)
}
