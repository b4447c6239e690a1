/*
 * Draws one recently viewed company row: a fixed company icon followed by the company name on a
 * single line, centred vertically. The caller's modifier comes before the 16 by 8 dp padding, so a
 * clickable passed in covers the padded area too.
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
import search.ui.ViewedCompanyViewProperty
import app.theme.TextStyles as AppTypography

@Composable
fun ViewedCompanyItem(modifier: Modifier, viewedCompanyViewProperty: ViewedCompanyViewProperty) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so the icon is treated as decorative and only the name text
        // is announced.
        Image(
            painter = painterResource(R.drawable.designkit_ic_company_normal),
            contentDescription = null
        )
        Column(Modifier.padding(start = 8.dp)) {
            // Long names are cut to one line with an ellipsis instead of wrapping, so a row does
            // not grow taller.
            Text(
                text = viewedCompanyViewProperty.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.body
            )
        }
    }
}
