/*
 * Writes a VallaNix candidate and a CandidateFormData to a Parcel, reads each back through its
 * CREATOR, and compares the result with equals. Any field written or read out of order therefore
 * shows up as a difference.
 */
package app.telvavia.inbox3

import android.os.Parcel
import android.os.Parcelable
import app.zenroza.CandidateFormData
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import com.welrerio.domain.entity.Address
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import com.welrerio.domain.entity.WelrerioOrganizationCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A candidate and its edit form cross screens and process death as parcels: every field must come back in place. */
@RunWith(RobolectricTestRunner::class)
class CandidateParcelTest {
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Writing leaves the position at the end, so it is rewound to 0 for the creator to
            // read from the start.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            // Recycled in finally, so the parcel is returned to the pool even when reading throws.
            parcel.recycle()
        }
    }

    @Test
    fun aCandidateComesBackWithEveryField() {
        val candidate = VallaNix(
            TranscriptionSuggestedTelvaViaId("s1"), WelrerioOrganizationCode("ORG-1"), "Acme", "Mori", "Aya", "Sales",
            "Lead", "03-1111-2222", "090-3333-4444", "03-5555-6666", "aya@acme.example", "memo",
            TelvaViaCountryCodeSpecified.SINGAPORE, Address("018956", null, "Singapore", "1 Marina Blvd", null), true,
        )
        assertEquals(candidate, roundTrip(candidate, VallaNix.CREATOR))
    }

    @Test
    fun anEditFormKeepsItsValuesAndErrorFlags() {
        // Null and empty-string values sit side by side, and the trailing flags mix true and
        // false. A null read back as empty, or a shifted flag, fails the comparison.
        val form = CandidateFormData(
            "Acme", "Mori", null, "Sales", "Lead", "03-1111-2222", null, "03-5555-6666", "aya@acme", "",
            TelvaViaCountryCodeSpecified.JAPAN, "100-0001", "Tokyo", "Chiyoda", "1-1", null,
            false, true, false, false, true,
        )
        assertEquals(form, roundTrip(form, CandidateFormData.CREATOR))
    }
}
