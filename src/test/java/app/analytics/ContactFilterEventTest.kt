/*
 * Builds filter events directly and compares their key and property map, so a renamed property key
 * or a changed value format fails here.
 */
package app.analytics

import contact.AttendanceStatus
import contact.ContactMethod
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The contact-list filter events send one flag per contact method, true only for the selected
 * ones, plus the memo and relation options.
 */
class ContactFilterEventTest {

    @Test
    fun myContactListFilterSendsSelectedMethodsAndOptions() {
        // EMAIL appears twice: the duplicate still gives one true flag, and the methods not chosen
        // (online meeting, tel, card exchange) give false.
        val event = ApplyFilterOptionOnMyContactListEvent(
            selectedContactTypes = listOf(ContactMethod.EMAIL, ContactMethod.MEETING, ContactMethod.EMAIL),
            excludeEmptyMemo = true,
            selectedContactRelationType = AttendanceStatus.ATTENDED,
        )
        assertEquals("[app] Apply Filter Option on My Contact List", event.key)
        // All values are strings, including the booleans and the enum's name.
        assertEquals(
            mapOf(
                "isMeetingSelected" to "true",
                "isOnlineMeetingSelected" to "false",
                "isTelSelected" to "false",
                "isEmailSelected" to "true",
                "isTelvaViaExchangeSelected" to "false",
                "excludeEmptyMemo" to "true",
                "relationType" to "ATTENDED",
            ),
            event.properties,
        )
    }

    @Test
    fun noSelectedMethodGivesAllFlagsFalse() {
        assertEquals(
            ContactFilteringType(false, false, false, false, false),
            ContactFilteringType.fromContactTypes(emptyList()),
        )
    }
}
