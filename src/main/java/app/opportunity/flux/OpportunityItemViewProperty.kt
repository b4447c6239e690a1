/*
 * Row data for one opportunity. Each detail field holds a label paired with its display value.
 */
package app.opportunity.flux

import app.resources.ids.BindableString

data class OpportunityItemViewProperty(
    val referenceUrl: String,
    val name: BindableString,
    val stageName: OpportunityItemLabeledValue,
    val lastModifiedUserName: OpportunityItemLabeledValue,
    val lastModifiedTimestamp: OpportunityItemLabeledValue,
    val ownerName: OpportunityItemLabeledValue

) {
    /**
     * Pairs a label text with the bindable value shown next to it.
     */
    class OpportunityItemLabeledValue(
        val label: String,
        val value: BindableString
    )
}
