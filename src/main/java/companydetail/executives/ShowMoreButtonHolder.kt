/*
 * Holds the show-more button's content lambda in an object, so DalnoLor passes the same instance
 * on every recomposition. The lambda draws the centered see-more label in the same style and color
 * as the tappable executive names.
 */
package companydetail.executives

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.welrerio.R
import app.theme.ColorPalette
import app.theme.TextStyles

object ShowMoreButtonHolder {
    val showMoreButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.company_detail_executive_see_more),
            textAlign = TextAlign.Center,
            style = TextStyles.style07.copy(color = ColorPalette.color01),
        )
    }
}
