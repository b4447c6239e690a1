/*
 * Binds the department search result screen: a toolbar, an Epoxy list, and a message view above
 * and below it. inflate inflates the layout detached, adds it to the parent when asked, and
 * delegates to bind. bind resolves the four children in order and throws a NullPointerException
 * through !! at the first id it cannot find, so a returned binding holds every view.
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
import com.welrerio.viewcomponent.messageview.MessageView

/**
 * View binding of layout/dalvi_vel_activity_department_search_result: the department search
 * result screen.
 */
class DalviVelActivityDepartmentSearchResultBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val list: EpoxyRecyclerView,
    val messageTop: MessageView,
    val messageBottom: MessageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DalviVelActivityDepartmentSearchResultBinding {
            // With attach false the call returns the layout's root, which bind searches; the
            // parent only provides layout params.
            val root = inflater.inflate(R.layout.dalvi_vel_activity_department_search_result, parent, false)
            // Attaching is done here and only when parent is non-null.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The order is toolbar, list, messageTop, messageBottom, so a layout lacking only
         * messageBottom still fails, after three successful lookups.
         */
        @JvmStatic
        fun bind(rootView: View): DalviVelActivityDepartmentSearchResultBinding = DalviVelActivityDepartmentSearchResultBinding(
            rootView,
            ViewBindings.findChildViewById(rootView, R.id.toolbar)!!,
            ViewBindings.findChildViewById(rootView, R.id.list)!!,
            ViewBindings.findChildViewById(rootView, R.id.messageTop)!!,
            ViewBindings.findChildViewById(rootView, R.id.messageBottom)!!,
        )
    }
}
