/*
 * Lazy-list item, sized like the other viewport-filling notices, that shows an ErrorContent
 * promotion for the following-company contact list.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.ui.ErrorContent
import com.welrerio.R

internal class CardAction(
    private val onClick: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val weight = with(p1) { Modifier.fillParentMaxSize() }

        // Passes a contact icon, then title, message and search-button strings, then onClick, so
        // this notice gets an action callback, unlike the empty-list variant.
        ErrorContent(
            weight.wrapContentHeight(unbounded = true),
            R.drawable.ic_contact,
            R.string.following_company_contact_list_promotion_title,
            R.string.following_company_contact_list_promotion_message,
            R.string.following_company_contact_list_promotion_search_button,
            onClick
        )
    }
}
