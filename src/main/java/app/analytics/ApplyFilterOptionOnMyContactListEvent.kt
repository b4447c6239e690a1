/*
 * Records filter options applied on a contact list as an AnalyticsEvent. The map holds the same
 * five selection flags and excludeEmptyMemo entry as the other filter events. It adds
 * relationType, which is the toString() text of selectedContactRelationType.
 */
package app.analytics

import contact.AttendanceStatus
import contact.ContactMethod

/**
 * Data-class equality also covers key and property, so two events with the same selections but
 * different maps passed in are not equal.
 */
data class ApplyFilterOptionOnMyContactListEvent(
    val selectedContactTypes: List<ContactMethod>,
    val excludeEmptyMemo: Boolean,
    val selectedContactRelationType: AttendanceStatus,
    override val key: String = "[app] Apply Filter Option on My Contact List",
    override val property: Map<String, String> = mapOf(
        Pair("isMeetingSelected", ContactFilteringType.fromContactTypes(selectedContactTypes).isMeetingSelected.toString()),
        Pair("isOnlineMeetingSelected", ContactFilteringType.fromContactTypes(selectedContactTypes).isOnlineMeetingSelected.toString()),
        Pair("isTelSelected", ContactFilteringType.fromContactTypes(selectedContactTypes).isTelSelected.toString()),
        Pair("isEmailSelected", ContactFilteringType.fromContactTypes(selectedContactTypes).isEmailSelected.toString()),
        Pair("isTelvaViaExchangeSelected", ContactFilteringType.fromContactTypes(selectedContactTypes).isTelvaViaExchangeSelected.toString()),
        Pair("excludeEmptyMemo", excludeEmptyMemo.toString()),
        Pair("relationType", selectedContactRelationType.toString()),
    ),
) : AnalyticsEvent {
    /**
     * Points at the same map as property.
     */
    override val properties: Map<String, String> = property

    /**
     * The text leaves out the Event suffix of the class name.
     */
    override fun toString(): String =
        "ApplyFilterOptionOnMyContactList(selectedContactTypes=$selectedContactTypes, excludeEmptyMemo=$excludeEmptyMemo, selectedContactRelationType=$selectedContactRelationType, key=$key, property=$property)"
}
