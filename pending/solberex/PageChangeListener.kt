package solberex

import androidx.viewpager.widget.ViewPager
import com.welrerio.legacy.presentation.solberex.legacy.LegacySolbeRexActivity

/** The tab that comes into view runs the current search text and sort, if it has not yet. */
class PageChangeListener(private val view: LegacySolbeRexActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val presenter = view.presenter
        view.applySearchCondition(presenter.currentQuery, presenter.currentSort)
    }
}
