/*
 * Draws a top app bar with a back button, followed by a title and a company name stacked in a
 * column. Each text is limited to one line and ends with an ellipsis when too long. The bar's own
 * horizontal padding is set to zero, so the button and the trailing spacer define the edges.
 */
package app.companydetail2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles

@Composable
fun CompanyDetailTopBar(
    modifier: Modifier,
    title: String,
    companyName: String,
    onClickNavigationBack: () -> Unit,
) {
    TopAppBar(
        modifier = modifier,
        backgroundColor = AppColors.topBarBackground,
        elevation = AppBarDefaults.TopAppBarElevation,
        contentPadding = PaddingValues(horizontal = 0.dp),
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = onClickNavigationBack,
                    content = arrowLeftIconLambda,
                )
                // A weight of 1f gives the text column all the width left after the button and the
                // spacer. Long texts are therefore cut off instead of pushing the spacer out of
                // the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles.title
                    )
                    // Copying the subtitle style with the secondary color changes only this text
                    // and leaves the shared style as it is.
                    Text(
                        text = companyName,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles.subtitle.copy(color = AppColors.textSecondary)
                    )
                }
                // This fixed 16dp gap at the end stands in for the zeroed content padding on the
                // right side.
                Spacer(Modifier.width(16.dp))
            }
        })
}
