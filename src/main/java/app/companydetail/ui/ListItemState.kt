/*
 * Rows of an opportunity list: each labelled opportunity, plus one header marker and one footer
 * marker.
 */
package app.companydetail.ui

import com.welrerio.domain.entity.Opportunity
import com.welrerio.domain.entity.OpportunityLabel

sealed interface ListItemState {
    data class ListItem(
        val label: OpportunityLabel,
        val opportunity: Opportunity,
    ) : ListItemState

    object HeaderItem : ListItemState
    object FooterItem : ListItemState
}
