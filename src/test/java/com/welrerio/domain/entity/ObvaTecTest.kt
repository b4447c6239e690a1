/*
 * Checks the name an ObvaTec attendee shows for each TelvaViaEntryStatus, and how
 * ObvaTec.createInstance turns a TelvaViaDto search record into an attendee. Robolectric supplies
 * the Context that getViewedName reads its texts from.
 */
package com.welrerio.domain.entity

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.welrerio.domain.constant.TelvaViaEntryStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObvaTecTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Attendees differ only in status. The constructor takes the last name before the first, the
     * reverse of Name's argument order, and the AVAILABLE assertion mirrors that.
     */
    private fun attendee(status: TelvaViaEntryStatus) =
        ObvaTec("p1", "c1", null, "Example", null, null, "Yamada", "Taro", status)

    @Test
    fun nameIsHiddenUntilTheCardIsReadable() {
        // UNPROCESSED and OCR both give the same text, so no name shows while the card is still
        // being read.
        assertEquals("Transcribing", attendee(TelvaViaEntryStatus.UNPROCESSED).getViewedName(context))
        assertEquals("Transcribing", attendee(TelvaViaEntryStatus.OCR).getViewedName(context))
        assertEquals("Unreadable", attendee(TelvaViaEntryStatus.UNREADABLE).getViewedName(context))
        assertEquals(Name("Taro", "Yamada").toString(), attendee(TelvaViaEntryStatus.AVAILABLE).getViewedName(context))
    }

    @Test
    fun searchResultBecomesAnAvailableAttendeeWithoutACompanyId() {
        val record = app.navigation2.TelvaViaDto(
            "c2", null, Name("Hanako", "Sato"), null, "Sales", null, null, null,
            TelvaViaEntryStatus.AVAILABLE, null, null
        )
        // A search result yields empty strings for personId and companyName but a null companyId,
        // while department and status carry over from the record.
        val attendee = ObvaTec.createInstance(record)
        assertEquals("", attendee.personId)
        assertEquals("", attendee.companyName)
        assertEquals("Sales", attendee.departmentName)
        assertEquals(null, attendee.companyId)
        assertEquals(TelvaViaEntryStatus.AVAILABLE, attendee.telvaViaEntryStatus)
        assertEquals(true, record.isEntered)
    }
}
