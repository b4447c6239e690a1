/*
 * Action wrapper carrying the data state of one opportunity page.
 */
package app.opportunity.flux

import event.PayloadAction

class OpportunityFetchAction(
    override val payload: DataState<OpportunityItemViewPropertyList>
) : PayloadAction<DataState<OpportunityItemViewPropertyList>>
