package bindings

import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.flexbox.FlexboxLayout

/**
 * Views of layout/contact_detail_activity_colleague_select; the screen looks them up and builds
 * this itself. selectedContainer holds the chips of the picked colleagues.
 */
class ColleagueSelectBinding(
    private val rootView: LinearLayout,
    val selectedContainer: FlexboxLayout,
    val recyclerView: RecyclerView,
    val searchView: SearchView,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
