/*
 * Parses a personnel change news list with the app's Moshi and checks that newsSourceType picks
 * the newsSourceInfo subclass. A known source (DIAMOND) reads its full fields, and an unrecognised
 * one falls back to Unknown with only id, title and date.
 */
package api

import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.QuataVanList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import util.JsonFactory

/** A company's personnel change news as the company news API sends them. */
class QuataVanZalmeBexAdapterFactoryTest {
    private val adapter = JsonFactory.moshi().adapter(QuataVanList.ZalmeBexList::class.java)

    @Test
    fun theSourceTypePicksHowTheChangeIsReadAndAnUnknownSourceKeepsOnlyTheCommonFields() {
        // The second item omits oldTelvaVia and zalmeBexInfo, which parsing must tolerate once its
        // source is unknown.
        val list = adapter.fromJson(
            """
            {"hasNext": false, "items": [
              {"newsType": "PERSONNEL_CHANGE_NEWS", "newsSourceType": "DIAMOND", "newsSourceInfo": {
                "id": "z-1", "title": "New head of sales", "publishedDate": "2026-06-01T10:00:00+09:00",
                "announcedDate": "2026-05-20T10:00:00+09:00", "releasedDate": "2026-06-01T10:00:00+09:00",
                "oldTelvaVia": {"id": "card-1", "lastName": "Sato", "firstName": "Ken", "departmentName": "Sales"},
                "zalmeBexInfo": {"personnelChangeType": "CHANGE_TITLE", "departmentName": "Sales", "title": "Head"}}},
              {"newsType": "PERSONNEL_CHANGE_NEWS", "newsSourceType": "SOME_NEW_SOURCE", "newsSourceInfo": {
                "id": "z-2", "title": "Moved", "publishedDate": "2026-06-02T10:00:00+09:00"}}
            ]}
            """.trimIndent()
        )!!

        // The cast fails the test if the DIAMOND item is read as any other subclass.
        val known = list.items[0].newsSourceInfo as QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.DiamondZalmeBex
        assertEquals("Head", known.zalmeBexInfo.title)
        assertEquals("card-1", known.oldTelvaVia.id)
        assertTrue(list.items[1].newsSourceInfo is QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Unknown)
        // The unrecognised source string is itself read as the enum's UNKNOWN value rather than
        // failing.
        assertEquals(QuataVan.ZalmeBex.NewsSourceType.UNKNOWN, list.items[1].newsSourceType)
    }
}
