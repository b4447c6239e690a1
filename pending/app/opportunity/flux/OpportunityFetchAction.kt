package app.opportunity.flux

/**
 * Not a data class, so two actions with equal payloads are not equal.
 */
class OpportunityFetchAction(
    override val payload: DataState<OpportunityItemViewPropertyList>
) : PayloadAction
