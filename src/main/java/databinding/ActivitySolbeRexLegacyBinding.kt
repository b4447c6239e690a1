/*
 * Inflates the card search layout and resolves its toolbar, search field, tabs, sort row, sort box
 * and pager as properties while the binding is built. The private constructor leaves inflate as
 * the only way to create one, so each binding wraps a view inflated just for it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welrerio.R
import com.welrerio.feature.telvavia.common.SearchSortTextView

/**
 * View binding of layout/activity_solbe_rex_legacy: the card search with its search field, the
 * tabs of the two scopes, the sort box and the pages.
 */
class ActivitySolbeRexLegacyBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    val searchView: SearchView = rootView.findViewById(R.id.searchView)
    val tabLayout: TabLayout = rootView.findViewById(R.id.tabLayout)
    val sortLayout: View = rootView.findViewById(R.id.sortLayout)
    val sortBox: SearchSortTextView = rootView.findViewById(R.id.sortBox)
    val viewPager: ViewPager = rootView.findViewById(R.id.viewPager)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * No parent is passed, so the returned root is detached from any view tree.
         */
        fun inflate(inflater: LayoutInflater): ActivitySolbeRexLegacyBinding =
            ActivitySolbeRexLegacyBinding(inflater.inflate(R.layout.activity_solbe_rex_legacy, null, false))
    }
}
