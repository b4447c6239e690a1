/*
 * Feeds pages of search results into ContactExchangeItem and reads its rows back as header texts
 * and card ids. It covers the name sort and the exchange-date sort, shows how a later page joins
 * the last group, and checks what removal leaves behind.
 */
package app.ui.callbacks2

import app.image.ImageLoader
import app.location.LocaleSetting
import app.navigation2.SearchResultItem
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.entity.DepartmentTitle
import com.welrerio.domain.entity.Name
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Grouping rules of the exchanged-card list: a header before each run of cards sharing a label. */
@RunWith(RobolectricTestRunner::class)
class ContactExchangeItemTest {

    /**
     * Dynamic proxy implementing ImageLoader that answers every call with null, so the adapter can
     * be built without a real image loader.
     */
    private val imageLoader = Proxy.newProxyInstance(
        ImageLoader::class.java.classLoader, arrayOf(ImageLoader::class.java)
    ) { _, _, _ -> null } as ImageLoader

    private fun adapter() = ContactExchangeItem(
        listener = object : ContactExchangeItem.OnTelvaViaClickListener {
            override fun onEntryAction(itemModel: GaldaRiaItem) = Unit
        },
        showDetails = false,
        unknownDateHeaderText = "Date unknown",
        otherNameGroupHeaderText = "Others",
        imageLoader = imageLoader,
        hideSubtitle = false,
        showExchangeDate = false,
    )

    /**
     * Builds one search result whose item differs from the others only by id. label is the group
     * key the adapter reads to decide where headers go, and null means no label.
     */
    private fun card(id: String, label: String?) = SearchResultItem<GaldaRiaItem>(
        GaldaRiaItemViewProperty(
            telvaViaId = id,
            name = Name("Aki", "Mori"),
            companyName = "Acme",
            departmentTitle = DepartmentTitle("Sales", "Lead", LocaleSetting),
            entryStatus = TelvaViaEntryStatus.AVAILABLE,
            lastUpdateTime = null,
            personId = null,
            ownerName = null,
            ownerDepartmentName = null,
            _exchangeDateString = null,
            isEcardExchanged = false,
            isResigned = false,
        ),
        label,
    )

    /** Header texts and card ids in list order. */
    private fun rows(adapter: ContactExchangeItem): List<String> = adapter.items.map {
        when (it) {
            is ContactExchangeItem.HeaderItem -> "# ${it.text}"
            is ContactExchangeItem.TelvaViaItem -> it.telvaVia!!.source.telvaViaId
            else -> error("unexpected row $it")
        }
    }

    @Test
    fun nameSortPutsAHeaderOnEachLabelChangeAndOthersForMissingLabels() {
        val adapter = adapter()
        // A missing label and the literal other label both show the Others text. Each still gets
        // its own header, because the label changes from null to other between cards 4 and 5.
        adapter.addBizCards(listOf(card("1", "A"), card("2", "A"), card("3", "B"), card("4", null), card("5", "other")), TelvaViaSort.FULLNAME_AIUEO_ASC)

        assertEquals(listOf("# A", "1", "2", "# B", "3", "# Others", "4", "# Others", "5"), rows(adapter))
    }

    @Test
    fun dateSortShowsTheMonthAndANextPageContinuesTheLastGroupWithoutAHeader() {
        val adapter = adapter()
        adapter.addBizCards(listOf(card("1", "2024/03")), TelvaViaSort.EXCHANGE_DATE_DESC)
        // Card 2 carries the same month label as the last group of the first page, so it is
        // appended with no new header. The other label and an unparsable label each map to the
        // unknown-date text, each under a header of its own.
        adapter.addBizCards(listOf(card("2", "2024/03"), card("3", "other"), card("4", "not a date")), TelvaViaSort.EXCHANGE_DATE_DESC)
        // An empty page adds no rows at all.
        adapter.addBizCards(emptyList(), TelvaViaSort.EXCHANGE_DATE_DESC)

        assertEquals(listOf("# 2024/03", "1", "2", "# Date unknown", "3", "# Date unknown", "4"), rows(adapter))
    }

    @Test
    fun removingACardKeepsItsHeaderAndAnUnknownIdRemovesNothing() {
        val adapter = adapter()
        adapter.addBizCards(listOf(card("1", "A")), TelvaViaSort.FULLNAME_AIUEO_ASC)

        // removeTelvaVia returns true when it removed a card and false for an id that is no longer
        // present. The header of the emptied group stays in the list.
        assertTrue(adapter.removeTelvaVia("1"))
        assertFalse(adapter.removeTelvaVia("1"))
        assertEquals(listOf("# A"), rows(adapter))
    }
}
