/*
 * Checks what FinanceInfoChildValueItemFactory builds for an asset row and a fiscal row, using a
 * real FinanceTextFormatter on the Robolectric application context. For assets, copy text is
 * Disabled when the asset is null or all its amounts are null. Otherwise it is Enabled, with one
 * labelled line per amount and a dash for each missing amount. For the fiscal row, earnings per
 * share appears in both the display text and the last copy line, without the scaling applied to
 * yen amounts.
 */
package app.finance.format

import androidx.test.core.app.ApplicationProvider
import com.welrerio.domain.entity.FinanceAndPerformance
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FinanceInfoChildValueItemTest {
    private val formatter = FinanceTextFormatter(ApplicationProvider.getApplicationContext())
    private val row = FinanceInfoSectionType.ConsolidatedSubsidiaries.ASSET_CONSOLIDATED

    @Test
    fun assetsAreCopiedAsLabelledLinesOnlyWhenSomeAmountIsKnown() {
        val factory = FinanceInfoChildValueItem.FinanceInfoChildValueItemFactory
        // assertSame expects Disabled to be one shared instance, not an equal copy.
        assertSame(FinanceInfoChildValueItem.CopyText.Disabled, factory.fromAsset(row, null, formatter, false).copyText)
        assertSame(
            FinanceInfoChildValueItem.CopyText.Disabled,
            factory.fromAsset(row, FinanceAndPerformance.Finance.Asset(null, null, null), formatter, false).copyText
        )

        // The copy text shows 2500000000 yen in millions: 2500000000 / 1000000 = 2500, printed
        // with grouping as 2,500.
        val item = factory.fromAsset(
            row, FinanceAndPerformance.Finance.Asset(BigDecimal("2500000000"), null, null), formatter, true
        )
        assertEquals(
            FinanceInfoChildValueItem.CopyText.Enabled(
                "Total assets (million yen): 2,500\n" +
                    "Paid-in capital (million yen): -\n" +
                    "Shareholders' equity (million yen): -"
            ),
            item.copyText
        )
        assertEquals(FinanceSection.FINANCE, item.section)
        // The display data holds the same dash for the missing paid-in capital as the copy line.
        assertEquals("-", (item.displayTextData as FinanceInfoChildValueItem.DisplayTextData.AssetDisplayText).paidInCapital.toString())
    }

    @Test
    fun earningsPerShareIsCopiedUnscaledAsTheRowShowsIt() {
        // A sales figure is passed as well, but only earnings per share is checked; 128.5 keeps
        // its decimal and is not divided like the yen amounts.
        val item = FinanceInfoChildValueItem.FinanceInfoChildValueItemFactory.fromFiscalIndependent(
            FinanceInfoSectionType.ConsolidatedSubsidiaries.FISCAL_INDEPENDENT_AND_LATEST,
            FinanceAndPerformance.Finance.FiscalIndependent("2024/3", BigDecimal("5400000000"), null, null, null, BigDecimal("128.5")),
            formatter,
            false
        )
        val shown = (item.displayTextData as FinanceInfoChildValueItem.DisplayTextData.FiscalDisplayText).earningsPerShare.toString()
        assertEquals("128.5", shown)
        assertEquals(
            "Earnings per share: 128.5",
            (item.copyText as FinanceInfoChildValueItem.CopyText.Enabled).value.lines().last()
        )
    }
}
