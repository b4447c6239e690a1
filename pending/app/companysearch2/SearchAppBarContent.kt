/*
 * Draws the search bar with the placeholder text looked up from resources, passing the four
 * callbacks through unchanged.
 */
package app.companysearch2

import com.welrerio.R
import app.util2.ComposeUtils
import app.feed.ui.SearchBar
import f1.t1_2
import drasalin.DrasaLinText

class SearchAppBarContent(
    val onNavigationClick: (DrasaLinText) -> Unit,
    val onActionClick: () -> Unit,
    val onQueryChanged: (DrasaLinText) -> Unit,
    val onSearchSubmit: (DrasaLinText) -> Unit
) : (t1_2, v1.j_2, Int) -> Unit {

    override fun invoke(p1: t1_2, p2: v1.j_2, p3: Int) {
        // Takes the p2.w() path only when p3 masked with 0x11 is exactly 0x10 and p2.t() is true;
        // e.g. p3 = 0x10 can qualify, while 0x11 or 0x00 always draws the bar.
        if ((p3 and 0x11) == 0x10 && p2.t()) {
            p2.w()
        } else {
            val statusText = ComposeUtils.getStringRes(R.string.biz_card_search_search_placeholder_text, p2)
            SearchBar(
                null,
                onNavigationClick,
                onActionClick,
                onQueryChanged,
                onSearchSubmit,
                statusText,
                p2,
                0,
                0x1
            )
        }
    }
}
