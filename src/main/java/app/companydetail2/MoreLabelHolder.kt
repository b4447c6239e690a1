/*
 * Holds one shared row-scoped composable lambda that shows the localized more label in the label
 * text style, recoloured to the primary colour.
 */
package app.companydetail2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welrerio.R
import app.theme.AppColors
import app.theme.TextStyles as AppTypography

object MoreLabelHolder {
    val moreLabelContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.company_detail_more_label_text),
            style = AppTypography.label.copy(color = AppColors.primary)
        )
    }
}
