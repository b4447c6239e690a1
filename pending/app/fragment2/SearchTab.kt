package app.fragment2

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.solberex.screen.SolbeRexResultListFragment
import com.welrerio.R
import solberex.screen.SolbeRexResultFragment as AllResultFragment

/**
 * The pages of the card search result tabs, by their position in the tab layout: the user's own
 * cards first, then all of the company's cards.
 */
enum class SearchTab(val position: Int, @StringRes val titleRes: Int) {
    MyData(0, R.string.solbe_rex_tab_my_data_text),
    All(1, R.string.solbe_rex_tab_all_text);

    /** A new result list page for this tab. */
    fun createFragment(): Fragment = when (this) {
        MyData -> SolbeRexResultListFragment()
        All -> AllResultFragment()
    }

    companion object {
        /** The tab at [position], or null when no tab is there. */
        fun fromPosition(position: Int): SearchTab? = entries.find { it.position == position }
    }
}
