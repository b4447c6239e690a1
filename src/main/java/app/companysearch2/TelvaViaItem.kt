/*
 * Draws one card of the simple search results. It shows an image next to a column of three text
 * lines, with a divider under the row. The tap handler covers the whole item, divider included,
 * and the item itself keeps no state.
 */
package app.companysearch2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles
import search.ui.GaldaRiaItem

/**
 * One card of the simple search's card results: the card's image, then the name, the company and
 * the department and title, each on one line; the whole row takes the tap.
 */
@Composable
fun TelvaViaItem(
    telvaVia: GaldaRiaItem.TelvaViaItem,
    onClick: () -> Unit,
) {
    val viewProperty = telvaVia.viewProperty
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // SearchResultContent draws the card's image for this item in the current composition,
            // so it takes the row's first slot before the text column.
            SearchResultContent(telvaVia).invoke(currentComposer, 0)
            Column(Modifier.padding(start = 12.dp)) {
                // The name and the department and title are turned into text with toString(),
                // while the company name is used as it is.
                Text(
                    text = viewProperty.name.toString(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyles.body,
                )
                // The second and third lines use the smaller label style in the hint colour, so
                // the name stands out.
                Text(
                    text = viewProperty.companyName,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyles.labelSmall.copy(color = AppColors.textHint),
                )
                Text(
                    text = viewProperty.departmentTitle.toString(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyles.labelSmall.copy(color = AppColors.textHint),
                )
            }
        }
        // The divider sits inside the clickable column, below the padded row, so it spans the full
        // width.
        Divider()
    }
}
