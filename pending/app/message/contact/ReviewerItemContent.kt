/*
 * Adds one lazy-list entry per reviewer item, with each entry animated when its placement changes.
 * A Single item is drawn as a text row, and a Multiple item as a grouped row. Taps become a
 * MentionSummary passed to onMoreTextClick.
 */
package app.message.contact

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.chat.history.MentionSummary
import app.chat.history.ReviewerSection

/**
 * 項目の種類に応じて表示を切り替える
 */
fun LazyListScope.reviewerItemContent(
    items: List<ReviewerSection.Item>,
    onMoreTextClick: (MentionSummary) -> Unit
) {
    // A Single tap reports Selected wrapping that item; a Multiple tap reports ShowAll, which
    // carries no item.
    items(items) { item ->
        when (item) {
            is ReviewerSection.Item.Single -> ReviewerSingleItem(
                modifier = Modifier.animateItem(),
                onClick = { onMoreTextClick(MentionSummary.Selected(item)) },
                text = item.text
            )
            is ReviewerSection.Item.Multiple -> ReviewerMultipleItem(
                item = item,
                onClick = { onMoreTextClick(MentionSummary.ShowAll) },
                modifier = Modifier.animateItem()
            )
        }
    }
}
