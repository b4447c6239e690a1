package com.welrerio.feature.contactdetail.contactedit

import app.contactedit.ValidationError
import app.model.company.EditingContact
import com.welrerio.domain.constant.ContactType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

/**
 * The contact form's rules: the end may not come before the start (date and time read together),
 * and the text limits are inclusive.
 */
@RunWith(RobolectricTestRunner::class)
class ContactValidatorTest {

    private fun at(day: Int, hour: Int): Date =
        Calendar.getInstance().apply { clear(); set(2026, Calendar.DECEMBER, day, hour, 0) }.time

    private fun contact(start: Date, end: Date, title: String = "", location: String = "") =
        EditingContact(start, start, end, end, ContactType.MEETING, emptyList(), emptyList(), title, location)

    private fun violated(rule: ValidationError, contact: EditingContact) =
        ContactValidator.isViolated(rule, contact, emailValid = false, latestStartDateExceeds = false)

    @Test
    fun endBeforeStartIsRefusedAndTheDayOfTheEndCounts() {
        val rule = ValidationError.END_DATE_IS_EARLIER_THAN_START_DATE
        assertTrue(violated(rule, contact(at(15, 10), at(15, 9))))
        // An end equal to the start passes.
        assertFalse(violated(rule, contact(at(15, 10), at(15, 10))))
        // An earlier hour on a later day is a later end.
        assertFalse(violated(rule, contact(at(15, 10), at(16, 8))))
    }

    @Test
    fun textLimitsAreInclusive() {
        val start = at(15, 10)
        assertFalse(violated(ValidationError.TITLE_OVER_MAX_LIMIT, contact(start, start, title = "a".repeat(50))))
        assertTrue(violated(ValidationError.TITLE_OVER_MAX_LIMIT, contact(start, start, title = "a".repeat(51))))
        assertFalse(violated(ValidationError.LOCATION_OVER_MAX_LIMIT, contact(start, start, location = "a".repeat(50))))
        assertTrue(violated(ValidationError.LOCATION_OVER_MAX_LIMIT, contact(start, start, location = "a".repeat(51))))
        // No guests and no attendees are each a broken rule.
        assertTrue(violated(ValidationError.GUESTS_IS_EMPTY, contact(start, start)))
        assertTrue(violated(ValidationError.ATTENDEES_IS_EMPTY, contact(start, start)))
    }
}
