/*
 * Holds the app bar's back icon and title as composable lambdas stored in object properties, so
 * Content reuses the same lambda instances on every call.
 */
package company.riskassessment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.TextStyles
import app.util2.ComposeUtils.Companion.getStringRes

internal object Singletons {
    /**
     * The image has no content description, and the IconButton that wraps it in Content provides
     * the click.
     */
    val ArrowBackIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = com.welrerio.R.drawable.designkit_ic_arrow_left),
            contentDescription = null,
        )
    }

    /**
     * The RowScope receiver matches the title parameter this lambda is passed to in Content.
     */
    val AppBarTitle: @Composable RowScope.() -> Unit = {
        Text(
            text = getStringRes(com.welrerio.R.string.company_detail_risk_assessment_detail_title),
            style = TextStyles.style03,
        )
    }
}
