/*
 * Builds attended contact filters directly and checks isFilterApplied against a starting list of
 * four contact methods.
 */
package app.contactfilter

import contact.AttendanceStatus
import contact.ContactMethod
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A filter counts as applied when it differs from the one the attended list starts with. */
class AttendedContactFilterTest {

    private val startMethods = listOf(ContactMethod.MEETING, ContactMethod.ONLINE_MEETING, ContactMethod.TEL, ContactMethod.EMAIL)

    @Test
    fun startingFilter_inAnyOrder_isNotApplied() {
        assertFalse(AttendedContactFilter(startMethods, false, AttendanceStatus.ATTENDED).isFilterApplied())
        // The reversed list still counts as the starting filter, so the method comparison ignores
        // order.
        assertFalse(AttendedContactFilter(startMethods.reversed(), false, AttendanceStatus.ATTENDED).isFilterApplied())
    }

    @Test
    fun otherMethods_memoOnly_orRegistered_areApplied() {
        // A subset, a superset, the boolean set to true and the registered status each count as
        // applied on their own, with the other two arguments left at their starting values.
        assertTrue(AttendedContactFilter(listOf(ContactMethod.TEL), false, AttendanceStatus.ATTENDED).isFilterApplied())
        assertTrue(AttendedContactFilter(startMethods + ContactMethod.TELVAVIA_EXCHANGE, false, AttendanceStatus.ATTENDED).isFilterApplied())
        assertTrue(AttendedContactFilter(startMethods, true, AttendanceStatus.ATTENDED).isFilterApplied())
        assertTrue(AttendedContactFilter(startMethods, false, AttendanceStatus.REGISTERED).isFilterApplied())
    }
}
