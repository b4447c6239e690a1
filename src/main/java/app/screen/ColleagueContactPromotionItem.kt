/*
 * Fills the list viewport with a promotion empty state built from the contact icon and the
 * colleague-contact promotion title, message and search-button strings. The button's action is the
 * supplied onClick.
 */
package app.screen

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welrerio.R
import component.EmptyContent

internal class ColleagueContactPromotionItem(
    private val onClick: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The drawable and three string ids are passed positionally after the modifier, so their
        // order must match EmptyContent's parameters. wrapContentHeight lets the content keep its
        // natural height inside the viewport-sized slot.
        EmptyContent(
            modifier = with(scope) { Modifier.fillParentMaxSize() }.wrapContentHeight(unbounded = true),
            R.drawable.ic_contact,
            R.string.following_colleague_contact_list_promotion_title,
            R.string.following_colleague_contact_list_promotion_message,
            R.string.following_colleague_contact_list_promotion_search_button,
            onClick = onClick,
        )
    }
}
