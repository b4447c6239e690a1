package databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.flexbox.FlexboxLayout
import com.welrerio.R

/**
 * The views of the user selection screens (layout activity_message_to_selection): the toolbar,
 * the search field, the chips of the selected users and the user list.
 */
class MessageToSelectionBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val searchView: SearchView,
    val flexBox: FlexboxLayout,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MessageToSelectionBinding {
            val root = inflater.inflate(R.layout.activity_message_to_selection, null, false) as LinearLayout
            return MessageToSelectionBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.searchView),
                root.findViewById(R.id.flexBox),
                root.findViewById(R.id.recyclerView),
            )
        }
    }
}
