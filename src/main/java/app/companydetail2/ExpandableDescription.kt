/*
 * Shows a company description as expandable text, supplying the localized ellipsis, see-more and
 * close labels and reporting see-more taps through onSeeMore.
 */
package app.companydetail2

import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import com.welrerio.R

class ExpandableDescription(
    private val modifier: Modifier,
    private val onSeeMore: () -> Unit
) {
    @androidx.compose.runtime.Composable
    operator fun invoke(description: kotlin.String) {
        val ellipsis = stringResource(R.string.company_detail_ellipsis)
        val seeMore = stringResource(R.string.company_detail_see_more)
        val close = stringResource(R.string.company_detail_close)
        // The description reads in the primary text colour.
        val bits = AppColors.textPrimary
        // Arguments go by position, so the three label strings must stay in the order
        // ExpandableText expects.
        ExpandableText(
            modifier,
            description,
            ellipsis,
            seeMore,
            close,
            bits,
            onSeeMore
        )
    }
}
