/*
 * Pins the text rules of FinanceTextFormatter under Robolectric. formatFiscalTerm rewrites only a
 * term made of digits, a slash and digits, and drops the month's leading zero. Anything else,
 * including an empty year or month, comes back unchanged, and null gives null. Sales are shown in
 * millions and joined with capital only when both exist, and a presentation-materials label needs
 * a URL.
 */
package app.finance.format

import androidx.test.core.app.ApplicationProvider
import com.welrerio.domain.entity.FinanceAndPerformance
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FinanceTextFormatterTest {
    private val formatter = FinanceTextFormatter(ApplicationProvider.getApplicationContext())

    @Test
    fun onlyAYearAndMonthOfDigitsAreReformattedAsAFiscalTerm() {
        assertEquals("Fiscal year 99/7", formatter.formatFiscalTerm("99/07"))
        assertEquals("99", formatter.formatFiscalTerm("99"))
        assertEquals("99/07/01", formatter.formatFiscalTerm("99/07/01"))
        assertEquals("FY/07", formatter.formatFiscalTerm("FY/07"))
        assertNull(formatter.formatFiscalTerm(null))
    }

    @Test
    fun aFiscalTermWithAnEmptyYearOrMonthIsShownAsSent() {
        assertEquals("2024/", formatter.formatFiscalTerm("2024/"))
        assertEquals("/3", formatter.formatFiscalTerm("/3"))
    }

    @Test
    fun salesAreJoinedWithCapitalOnlyWhenBothArePresent() {
        val sales = BigDecimal("1234500000")
        // 1234500000 yen in millions is 1,234.5; the capital string 500 is inserted as given.
        assertEquals("Sales 1,234.5 / Capital 500", formatter.formatSalesAndCapital(sales, "500").toString())
        assertEquals("1,234.5", formatter.formatSalesAndCapital(sales, null).toString())
        // Without sales the result is a dash, even though capital is present.
        assertEquals("-", formatter.formatSalesAndCapital(null, "500").toString())
    }

    @Test
    fun presentationMaterialsAreLabelledOnlyWithAUrl() {
        val withTerm = FinanceAndPerformance.Supplement("https://example.invalid/ir.pdf", "2023/3")
        val withoutUrl = FinanceAndPerformance.Supplement(null, "2023/3")
        assertEquals(
            "Financial results presentation materials (2023/3)",
            formatter.materialsLabel(withTerm).value.toString()
        )
        // Without a URL the label is a dash, and the term 2023/3 is not shown on its own.
        assertEquals("-", formatter.materialsLabel(withoutUrl).value.toString())
    }
}
