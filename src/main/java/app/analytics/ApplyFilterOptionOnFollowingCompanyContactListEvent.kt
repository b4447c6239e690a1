/*
 * Records the filter options applied on a contact list as an AnalyticsEvent: a fixed key plus a
 * string map whose five selection flags come from
 * ContactFilteringType.fromContactTypes(selectedContactTypes) and whose sixth entry is
 * excludeEmptyMemo, as "true" or "false".
 */
package app.analytics

import contact.ContactMethod

/**
 * The property default is built from the earlier parameters. A caller who passes property directly
 * gets that map unchanged, not the derived flags.
 */
data class ApplyFilterOptionOnFollowingCompanyContactListEvent(
    val selectedContactTypes: List<ContactMethod>,
    val excludeEmptyMemo: Boolean,
    override val key: String = "[app] Apply Filter Option on Following Company Contact List",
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
     * Same map object as property, built once when the event is constructed.
     */
    override val properties: Map<String, String> = property

    override fun toString(): String =
        "ApplyFilterOptionOnFollowingCompanyContactList(selectedContactTypes=$selectedContactTypes, excludeEmptyMemo=$excludeEmptyMemo, key=$key, property=$property)"
}
