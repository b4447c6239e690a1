/*
 * Calls the company info mapper's row builders directly and checks the rows they return. Blank
 * text gives no row, shown text doubles as the copy text, and the data source decides whether an
 * information icon carries the source kind and update time.
 */
package app.companyinfo.state

import app.company.detail2.InfoRowState
import app.companydetail.ui.DataSourceKind
import app.companydetail2.DataSourceInfo
import com.welrerio.domain.entity.DataSourceType
import java.util.Date
import option.AbsentValue
import option.OptionalSome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CompanyInfoMapperTest {
    private val updatedAt = Date(1_700_000_000_000)

    @Test
    fun blankTextHidesTheRowAndTextIsCopiedAsShown() {
        assertSame(AbsentValue, CompanyInfoMapper.createLinkedText("  ", updatedAt, DataSourceType.TDB))
        val row = CompanyInfoMapper.createLinkedText("https://example.invalid", updatedAt, DataSourceType.TDB)
        assertEquals(
            OptionalSome(
                LinkedTextWithInformationViewProperty(
                    text = "https://example.invalid",
                    copyText = "https://example.invalid",
                    infoIconState = OptionalSome(DataSourceInfo(DataSourceKind.TDB, updatedAt)),
                )
            ),
            row
        )
    }

    @Test
    fun aBusinessCardSourceShowsNoInformationIcon() {
        // The cast assumes a row is produced; an absent result would fail here with a
        // ClassCastException before any assertion runs.
        val row = CompanyInfoMapper.createInfoText("Tokyo", updatedAt, DataSourceType.BIZ_CARD) as OptionalSome<InfoRowState>
        assertSame(AbsentValue, row.value.infoIconState)
        assertEquals("Tokyo", row.value.copyText)
    }
}
