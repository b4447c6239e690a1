/*
 * Binds the calendar selection screen's toolbar and Epoxy list. inflate builds the layout without
 * attaching it, attaches it only when asked, and passes the root to bind. bind finds both children
 * by id, and a missing id fails with a NullPointerException from the !! operator.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.welrerio.R

/**
 * View binding of layout/contact_detail_activity_select_calendar.
 */
class ContactDetailActivitySelectCalendarBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val recyclerView: EpoxyRecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup? = null,
            attachToParent: Boolean = false,
        ): ContactDetailActivitySelectCalendarBinding {
            // Inflating with attachToParent false returns the layout's own root rather than the
            // parent, and bind needs that root to search from. The parent still supplies layout
            // params.
            val root = inflater.inflate(R.layout.contact_detail_activity_select_calendar, parent, false)
            // A null parent makes this a no-op even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each lookup must find its view or !! throws, so a binding is only built when both the
         * toolbar and the recycler_view id exist under rootView.
         */
        @JvmStatic
        fun bind(rootView: View): ContactDetailActivitySelectCalendarBinding = ContactDetailActivitySelectCalendarBinding(
            rootView,
            ViewBindings.findChildViewById(rootView, R.id.toolbar)!!,
            ViewBindings.findChildViewById(rootView, R.id.recycler_view)!!,
        )
    }
}
