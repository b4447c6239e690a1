/*
 * Looks up the finance and performance screen's toolbar, tabs and pager once, when the binding is
 * created from the inflated layout.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welrerio.R

/**
 * View binding of layout/company_detail_activity_finance_and_performance: the toolbar, the tabs
 * and the pager they switch.
 */
class FinanceAndPerformanceBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    val tabLayout: TabLayout = rootView.findViewById(R.id.tabLayout)
    val viewPager: ViewPager = rootView.findViewById(R.id.viewPager)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates with no parent, so the caller is the one who puts root on screen, for example
         * as the activity's content view.
         */
        fun inflate(inflater: LayoutInflater): FinanceAndPerformanceBinding =
            FinanceAndPerformanceBinding(inflater.inflate(R.layout.company_detail_activity_finance_and_performance, null, false))
    }
}
