/*
 * Shows one row for a ViewedTelvaViaViewProperty: a fixed icon on the left, with the entry's name
 * above its company name beside it. Each text is limited to a single line and ends in an ellipsis
 * when too long, so long values never wrap. The caller's modifier is extended with 16 dp
 * horizontal and 8 dp vertical padding.
 */
package app.companysearch2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.welrerio.R
import search.ui.ViewedTelvaViaViewProperty
import app.theme.AppColors
import app.theme.TextStyles

@Composable
fun viewedTelvaVia(modifier: Modifier,  viewedTelvaViaViewProperty: ViewedTelvaViaViewProperty) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.designkit_ic_telvavia_n),
            contentDescription = null
        )
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(
                text = viewedTelvaViaViewProperty.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.bodyMedium
            )
            // The second line uses the small label style recolored to the secondary text color,
            // which sets it apart from the name above.
            Text(
                text = viewedTelvaViaViewProperty.companyName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.labelSmall.copy(color = AppColors.textSecondary)
            )
        }
    }
}
