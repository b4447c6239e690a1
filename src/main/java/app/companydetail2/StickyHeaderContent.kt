/*
 * Renders a list group header as a full-width title bar followed by a divider. The title depends
 * on the header's group key and sort. Date sorts read the key as year and month and reformat it,
 * while other sorts show the key text as it is. The key "other" falls back to a localized
 * unknown-date or unknown-reading string.
 */
package app.companydetail2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welrerio.domain.constant.TelvaViaSort
import app.telvavia.ui.TitleBar
import app.companydetail.ui.ListItem
import components.SectionDivider
import app.util2.ComposeUtils
import app.util7.DateFormats
import com.welrerio.R
import java.text.ParseException
import java.text.SimpleDateFormat

internal class StickyHeaderContent(
    private val state: ListItem.HeaderItem,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val unknownDateTitle = ComposeUtils.getStringRes(R.string.user_detail_telvavia_exchange_date_unknown_text)
        val otherNameTitle = ComposeUtils.getStringRes(R.string.user_detail_telvavia_reading_unknown_text)
        TitleBar(
            modifier = Modifier.fillMaxWidth(),
            title = unknownDateTitle
                .let { defaultTitle ->
                    when (state.groupKey.sort) {
                        TelvaViaSort.EXCHANGE_DATE_DESC, TelvaViaSort.EXCHANGE_DATE_ASC -> {
                            if (state.groupKey.groupKey == "other") {
                                defaultTitle
                            } else {
                                try {
                                    // A key in yyyy/MM form is parsed to a Date and reformatted by
                                    // formatYearMonth. A key the pattern cannot parse throws
                                    // ParseException and shows the unknown-date title.
                                    DateFormats.formatYearMonth(
                                        SimpleDateFormat("yyyy/MM").parse(state.groupKey.groupKey)
                                    )
                                } catch (e: ParseException) {
                                    defaultTitle
                                }
                            }
                        }

                        else -> {
                            // For non-date sorts, the "other" group gets the unknown-reading title
                            // and every other key is shown verbatim.
                            if (state.groupKey.groupKey == "other") {
                                otherNameTitle
                            } else {
                                state.groupKey.groupKey
                            }
                        }
                    }
                })
        SectionDivider()
    }
}
