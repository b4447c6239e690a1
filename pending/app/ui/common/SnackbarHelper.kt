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

        val context = collapsingAppBarLayoutParent.context
        val inflater = LayoutInflater.from(context)
        val materialSnackbarResourceId: Int
        val designSnackbarResourceId: Int
        // The Material layout needs both theme attributes; if either is missing (-1), the design
        // layout is used.
        context.obtainStyledAttributes(Snackbar.C).apply {
            materialSnackbarResourceId = getResourceId(0, -1)
            designSnackbarResourceId = getResourceId(1, -1)
        }.recycle()
        val layout: SnackbarContentLayout = (
            if (materialSnackbarResourceId != -1 && designSnackbarResourceId != -1) {
                // The parent only supplies layout params here; attachToRoot is false, so nothing
                // is attached.
                inflater.inflate(R.layout.mtrl_layout_snackbar_include, collapsingAppBarLayoutParent, false)
            } else {
                inflater.inflate(R.layout.design_layout_snackbar_include, collapsingAppBarLayoutParent, false)
            }
        ) as SnackbarContentLayout

        val snackbar = Snackbar(context, collapsingAppBarLayoutParent, layout, layout)

        val snackbarView = snackbar.i
        // Assumes the content layout is the first child; any other child fails the cast.
        val snackContainer = snackbarView.getChildAt(0) as SnackbarContentLayout
        snackContainer.messageView.text = text

        // 表示時間をセット
        snackbar.k = duration

        val snackBarText = snackbarView.findViewById<TextView>(R.id.snackbar_text)

        // Colours come from the passed view's context, not the parent's.
        val messageColor = androidx.core.content.ContextCompat.getColor(view.context, R.color.white)
        snackBarText.setTextColor(messageColor)

        // SnackbarAction が存在する場合の処理
        action?.let {
            // The action is added only when given; its label may be null.
            snackbar.g(it.label, SectionClickListener(5, it))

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
