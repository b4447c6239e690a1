/*
 * Holds the calendar sync problem dialog's root view and its three child views, found by id once
 * when bound.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.welrerio.R

/**
 * View binding of layout/calendar_sync_problem_dialog.
 */
class CalendarSyncProblemDialogBinding private constructor(
    private val rootView: View,
    val selectedCard: TextView,
    val goToCalendarButton: Button,
    val closeButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): CalendarSyncProblemDialogBinding {
            // The layout is always inflated detached so that bind sees it first. It is added to
            // parent afterwards only when attachToParent is true; a null parent leaves it
            // unattached.
            val root = inflater.inflate(R.layout.calendar_sync_problem_dialog, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each !! throws NullPointerException when the layout lacks that id.
         */
        @JvmStatic
        fun bind(rootView: View): CalendarSyncProblemDialogBinding = CalendarSyncProblemDialogBinding(
            rootView,
            ViewBindings.findChildViewById(rootView, R.id.selected_card)!!,
            ViewBindings.findChildViewById(rootView, R.id.go_to_calendar_button)!!,
            ViewBindings.findChildViewById(rootView, R.id.close_button)!!,
        )
    }
}
