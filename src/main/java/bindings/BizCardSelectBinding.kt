package bindings

import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * Views of layout/contact_detail_activity_biz_card_select; the card select screen looks them up
 * and builds this itself. selectedTelvaViaContainer holds one view per picked card.
 */
class BizCardSelectBinding(
    private val rootView: LinearLayout,
    val searchView: SearchView,
    val selectedTelvaViaContainer: LinearLayout,
    val tabLayout: TabLayout,
    val toolbar: Toolbar,
    val viewPager: ViewPager,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
