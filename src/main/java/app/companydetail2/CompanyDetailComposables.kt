/*
 * Holds a shared row-content lambda that shows the localized cancel label in the primary color
 * with the button label style.
 */
package app.companydetail2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.util2.ComposeUtils
import app.theme.AppColors
import app.theme.TextStyles

object CompanyDetailComposables {

    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            ComposeUtils.getStringRes(com.welrerio.R.string.common_cancel_text),
            color = AppColors.primary,
            style = TextStyles.buttonLabel
        )
    }
}
