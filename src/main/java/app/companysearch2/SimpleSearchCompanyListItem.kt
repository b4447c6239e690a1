/*
 * Draws one company row of the simple search as a logo followed by the name. The caller's modifier
 * goes on the row, so any click or padding for the item comes from the caller.
 */
package app.companysearch2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.feed.ui.OrganizationLogo
import app.theme.TextStyles as AppTypography
import com.welrerio.domain.entity.WelrerioOrganizationCode

/**
 * One company of the simple search's company results: the organization's logo, then its name cut
 * to a single line with an ellipsis.
 */
@Composable
fun SimpleSearchCompanyListItem(
    companyName: String,
    companyOrgCode: WelrerioOrganizationCode,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The logo is a fixed 40 dp square, so names start at the same offset for every company.
        OrganizationLogo(modifier = Modifier.size(40.dp), code = companyOrgCode)
        // The 12 dp start padding keeps the name clear of the logo.
        Text(
            text = companyName,
            modifier = Modifier.padding(start = 12.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.body
        )
    }
}
