/*
 * Wraps the inflated advanced search result layout so callers reach its toolbar and list as typed
 * fields; inflate builds the binding and getRoot hands back the same root view.
 */
package databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welrerio.R

/**
 * The views of the advanced search result screen (layout activity_advanced_search_result): the
 * toolbar and the card list.
 */
class ActivityAdvancedSearchResultBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityAdvancedSearchResultBinding {
            // No parent is given, so the root comes back detached from any view tree; the cast
            // holds only while the layout's root element is a LinearLayout.
            val root = inflater.inflate(R.layout.activity_advanced_search_result, null, false) as LinearLayout
            return ActivityAdvancedSearchResultBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.recyclerView),
            )
        }
    }
}
