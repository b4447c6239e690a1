/*
 * Checks the texts a resignation row derives from a ResignationNotificationContent: the trigger
 * user name, the bracketed department and the company name. Each is cut short when long and empty
 * when blank.
 */
package com.welrerio.domain.entity

import app.location.LocaleSetting
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The names a resignation notification row shows (the list's resignation rows read these). */
class ResignationNotificationContentTest {
    private lateinit var saved: Locale

    /**
     * Pins the default locale to English for each test, and the saved one is restored afterwards,
     * so the expected English texts hold and later tests keep the original locale.
     */
    @Before
    fun english() {
        saved = Locale.getDefault()
        Locale.setDefault(Locale.ENGLISH)
    }

    @After
    fun restore() = Locale.setDefault(saved)

    /**
     * Only company, trigger user and department vary; the resigned person's name is fixed.
     */
    private fun content(company: String?, trigger: String?, department: String?) =
        ResignationNotificationContent(company, "Smith", "Ann", trigger, department, isResigned = true)

    @Test
    fun longNamesAreCutToEightCharactersAndTheDepartmentIsBracketed() {
        // Each text keeps its first eight characters plus an ellipsis. An eleven-character trigger
        // name keeps eight letters, the department becomes [Sales an...] in brackets, and the
        // company text ends with a space after its ellipsis.
        val c = content("Acme Corporation", "Christopher", "Sales and Marketing")
        assertTrue(c.isTriggerUserExist)
        assertEquals("Christop...", c.displayTriggerUserName)
        assertEquals("[Sales an...]", c.displayTriggerUserUdepartmentName)
        assertEquals("Acme Cor... ", c.getDisplayCompanyName(LocaleSetting))
    }

    @Test
    fun blankTriggerUserAndCompanyGiveEmptyTexts() {
        // A space-only company and an empty trigger user both count as absent, and a null
        // department also gives an empty text.
        val c = content(" ", "", null)
        assertFalse(c.isTriggerUserExist)
        assertEquals("", c.displayTriggerUserName)
        assertEquals("", c.displayTriggerUserUdepartmentName)
        assertEquals("", c.getDisplayCompanyName(LocaleSetting))
    }
}
