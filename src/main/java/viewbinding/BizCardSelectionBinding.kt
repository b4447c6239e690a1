/*
 * Gives typed access to the business card selection layout's toolbar, search field, tabs and
 * pager. inflate creates the layout and passes it to bind, which looks up each view by its id.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welrerio.R

/**
 * View binding of layout/activity_biz_card_selection.
 */
class BizCardSelectionBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val searchView: SearchView,
    val tabLayout: TabLayout,
    val viewPager: ViewPager,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): BizCardSelectionBinding {
            // The layout is inflated without attaching, so the parent only supplies layout params;
            // attaching is done on the next line.
            val root = inflater.inflate(R.layout.activity_biz_card_selection, parent, false)
            // With a null parent, nothing is attached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The !! throws NullPointerException as soon as any of the four ids is not found under
         * rootView.
         */
        @JvmStatic
        fun bind(rootView: View): BizCardSelectionBinding = BizCardSelectionBinding(
            rootView,
            ViewBindings.findChildViewById(rootView, R.id.toolbar)!!,
            ViewBindings.findChildViewById(rootView, R.id.searchView)!!,
            ViewBindings.findChildViewById(rootView, R.id.tabLayout)!!,
            ViewBindings.findChildViewById(rootView, R.id.viewPager)!!,
        )
    }
}
