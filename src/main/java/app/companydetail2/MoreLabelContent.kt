/*
 * Holds one shared composable lambda that draws the centered "more" label text in the primary
 * color inside a row.
 */
package app.companydetail2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.designkit.DesignKitColors
import app.designkit.DesignKitTypography
import com.welrerio.R

/**
 * The lambda is created once with the object, so every caller shares the same instance.
 */
object MoreLabelContent {
    // 単独のcomposable content
    val instance: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.company_detail_more_label_text),
            textAlign = TextAlign.Center,
            style = DesignKitTypography.BodyCompact.copy(color = DesignKitColors.Primary),
        )
    }
}
