/*
 * Lays out a company header row: a 44dp organization logo for the given code, a 16dp gap, then the
 * company name in the title text style.
 */
@file:JvmName("CompanyHeaderKt")

package app.companysearch2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.ui.OrganizationLogo
import com.welrerio.domain.entity.WelrerioOrganizationCode
import app.theme.TextStyles

@Composable
fun CompanyHeader(
    soc: WelrerioOrganizationCode,
    companyName: String,
    modifier: Modifier,
) {
    // The caller's modifier applies only to the row itself, while each child starts from a fresh
    // Modifier, so it can't resize the logo or spacer.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OrganizationLogo(
            modifier = Modifier.size(44.dp),
            code = soc
        )
        Spacer(Modifier.width(16.dp))
        // In a Row, fillMaxWidth on the last child takes only the width left after the 44dp logo
        // and 16dp spacer.
        Text(
            text = companyName,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyles.title,
        )
    }
}
