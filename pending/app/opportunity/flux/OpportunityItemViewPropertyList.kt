package app.opportunity.flux

/**
 * hasNext comes from the API response and tells whether another page exists.
 */
data class OpportunityItemViewPropertyList(
    override val hasNext: Boolean,
    override val items: ArrayList<OpportunityItemViewProperty>
) : PagedList<OpportunityItemViewProperty>
