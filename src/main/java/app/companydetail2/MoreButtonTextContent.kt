/*
 * Draws the localized more label as centered button text in the primary color. Its RowScope
 * receiver means it can only be called inside a row-scoped slot, such as moreButtonLambda.
 */
package app.companydetail2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppColors
import app.theme.TextStyles as AppTypography
import com.welrerio.R

@Composable
fun RowScope.MoreButtonTextContent() {
    Text(
        text = stringResource(R.string.company_detail_more_label_text),
        textAlign = TextAlign.Center,
        style = AppTypography.buttonLabel.copy(color = AppColors.primary),
    )
}
