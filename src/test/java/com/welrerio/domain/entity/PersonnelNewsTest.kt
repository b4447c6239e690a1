/*
 * Checks that the two personnel-change news kinds, EightZalmeBex and JblZalmeBex, take their
 * before values from the shared FeedRelatedTelvaVia card and their after values from their own
 * info. It also checks how a card address is formatted for a country code.
 */
package com.welrerio.domain.entity

import app.location.LocaleSetting
import com.welrerio.domain.constant.TelvaViaCountryCode
import com.welrerio.domain.entity.TelvaViaZalmeBex.PersonnelChangeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Date

/** What personnel-change news shows as before and after, and how its card's address reads. */
class PersonnelNewsTest {
    private val date = Date(0)
    /**
     * The card holds the before values. EightZalmeBex reads the old company from it, while
     * JblZalmeBex leaves both old and new company null even though the card has one.
     */
    private val card = FeedRelatedTelvaVia(
        id = "c1", companyId = null, companyName = "Old Co", lastName = "Yamada", firstName = "Taro",
        departmentName = "Sales", title = "Manager", exchangeDate = null, address = null,
        owner = FeedRelatedUser("u1", "uuid", "co1", "Owner", null, null), countryCode = null
    )

    @Test
    fun ownNewsCarriesTheNewCompanyWhileOtherSourcesLeaveItOut() {
        val eight = EightZalmeBex(
            "n1", "t", "h", date, date, card,
            EightZalmeBex.EightZalmeBexInfo(PersonnelChangeType.CHANGE_COMPANY, "New Co", "Planning", "Director")
        )
        assertEquals(PersonnelChangeType.CHANGE_COMPANY, eight.changeType)
        assertEquals("New Co", eight.newChangeInfo.companyName)
        assertEquals("Old Co", eight.oldChangeInfo.companyName)
        assertEquals("Sales", eight.oldChangeInfo.departmentName)

        // JblZalmeBexInfo takes no company argument, which is why its news has no company on
        // either side.
        val jbl = JblZalmeBex(
            "n2", "t", "h", date, date, date, card,
            JblZalmeBex.JblZalmeBexInfo(PersonnelChangeType.CHANGE_TITLE, "Sales", "Director")
        )
        assertNull(jbl.newChangeInfo.companyName)
        assertNull(jbl.oldChangeInfo.companyName)
        assertEquals("Director", jbl.newChangeInfo.title)
        assertEquals("Manager", jbl.oldChangeInfo.title)
    }

    @Test
    fun japaneseAddressesRunFromPrefectureDownOthersFromStreetUp() {
        val address = FeedRelatedTelvaVia.Address("Tokyo", "Chiyoda", "1-1 Marunouchi", "Tower 5F")
        // For JAPAN the first two fields join with no separator, then a line break, then the last
        // two. For UNKNOWN they run third, fourth, second, first, joined by a comma and a space.
        assertEquals(
            "TokyoChiyoda\n1-1 MarunouchiTower 5F",
            address.toFormattedString(TelvaViaCountryCode.JAPAN, LocaleSetting)
        )
        assertEquals(
            "1-1 Marunouchi, Tower 5F, Chiyoda, Tokyo",
            address.toFormattedString(TelvaViaCountryCode.UNKNOWN, LocaleSetting)
        )
        // With no country code and only null or blank fields, the result is an empty string.
        assertEquals("", FeedRelatedTelvaVia.Address(null, " ", null, null).toFormattedString(null, LocaleSetting))
    }
}
