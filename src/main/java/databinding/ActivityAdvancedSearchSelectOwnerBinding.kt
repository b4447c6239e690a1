/*
 * Inflates the owner selection layout, then looks up its toolbar, search field and list once and
 * passes them to the constructor as typed fields; getRoot returns the inflated root.
 */
package databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welrerio.R

/**
 * The views of the owner selection screen of the advanced search (layout
 * activity_advanced_search_select_owner): toolbar, search field and the user list.
 */
class ActivityAdvancedSearchSelectOwnerBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val searchView: SearchView,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * JvmStatic lets Java callers call inflate on the class itself rather than through
         * Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityAdvancedSearchSelectOwnerBinding {
            // Inflated without a parent; the cast requires the layout's root element to be a
            // LinearLayout.
            val root = inflater.inflate(R.layout.activity_advanced_search_select_owner, null, false) as LinearLayout
            return ActivityAdvancedSearchSelectOwnerBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.searchView),
                root.findViewById(R.id.recyclerView),
            )
        }
    }
}
