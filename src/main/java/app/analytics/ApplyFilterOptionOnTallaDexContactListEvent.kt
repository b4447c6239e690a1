/*
 * Records filter options applied on a contact list under the key shown below, with the same six
 * entries as the other filter events: five flags derived by
 * ContactFilteringType.fromContactTypes(selectedContactTypes), plus excludeEmptyMemo. An empty
 * selectedContactTypes list still yields all five flag keys, each holding whatever
 * fromContactTypes reports for it.
 */
package app.analytics

import contact.ContactMethod

data class ApplyFilterOptionOnTallaDexContactListEvent(
    val selectedContactTypes: List<ContactMethod>,
    val excludeEmptyMemo: Boolean,
    override val key: String = "[app] Apply Filter Option on Following Colleague Contact List",
    override val property: Map<String, String> = mapOf(
        Pair("isMeetingSelected", ContactFilteringType.fromContactTypes(selectedContactTypes).isMeetingSelected.toString()),
        Pair("isOnlineMeetingSelected", ContactFilteringType.fromContactTypes(selectedContactTypes).isOnlineMeetingSelected.toString()),
        Pair("isTelSelected", ContactFilteringType.fromContactTypes(selectedContactTypes).isTelSelected.toString()),
        Pair("isEmailSelected", ContactFilteringType.fromContactTypes(selectedContactTypes).isEmailSelected.toString()),
        Pair("isTelvaViaExchangeSelected", ContactFilteringType.fromContactTypes(selectedContactTypes).isTelvaViaExchangeSelected.toString()),
        Pair("excludeEmptyMemo", excludeEmptyMemo.toString()),
    ),
) : AnalyticsEvent {
    /**
     * Same map as property, fixed at construction.
     */
    override val properties: Map<String, String> = property

    /**
     * The label leaves out the Event suffix.
     */
    override fun toString(): String =
        "ApplyFilterOptionOnTallaDexContactList(selectedContactTypes=$selectedContactTypes, excludeEmptyMemo=$excludeEmptyMemo, key=$key, property=$property)"
}
