package app.companydetail2

import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.em
import com.welrerio.R

class ExpandableDescription(
    private val modifier: Modifier,
    private val onSeeMore: () -> Unit
) {
    @androidx.compose.runtime.Composable
    operator fun invoke(description: kotlin.String) {
        // Labels are looked up during composition, so they follow the current locale.
        val ellipsis = stringResource(R.string.company_detail_ellipsis)
        val seeMore = stringResource(R.string.company_detail_see_more)
        val close = stringResource(R.string.company_detail_close)
        // An em value is relative to the font size, so it scales with the text style and the
        // user's font scale.
        val bits = 1.55f.em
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
