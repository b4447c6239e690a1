/*
 * Renders one opportunity row in a lazy list: the detail content at full width, then a separator,
 * both inside a key block.
 */
package app.companydetail2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import app.companydetail.ui.ListItemState
import app.ui.component.ItemSeparator
import com.welrerio.domain.entity.Opportunity

@Composable
fun LazyItemScope.OpportunityItemContent(
    item: ListItemState.ListItem,
    modifier: Modifier,
    onOpportunityClick: (Opportunity) -> Unit
) {
    // Keyed by the reference URL so each opportunity keeps its own composition state
    key(item.opportunity.referenceUrl) {
        // fillMaxWidth is chained after the caller's modifier, so the caller's modifiers apply
        // first.
        OpportunityDetailContent(
            modifier = modifier.fillMaxWidth(),
            label = item.label,
            opportunity = item.opportunity,
            onOpportunityClick = onOpportunityClick
        )
        // The separator sits inside the key block, so it keeps the same identity as its
        // opportunity.
        ItemSeparator()
    }
}
