/*
 * Draws the static header above the report list: a centered title and a smaller subtitle, both
 * from string resources and in the primary text color.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.util2.ComposeUtils.Companion.getStringRes
import com.welrerio.R
import app.theme.AppColors
import app.theme.TextStyles

object MiteTraHeader {

    @Composable
    fun TopDescription(modifier: Modifier) {
        // The caller's modifier comes first, so its settings apply before the full width and the
        // padding (24dp top and bottom, 16dp on the sides) are added.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 24.dp, start = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = getStringRes(R.string.financial_analysis_top_description),
                textAlign = TextAlign.Center,
                style = TextStyles.title.copy(color = AppColors.textPrimary)
            )
            // The 8dp top padding separates the subtitle from the title, and both texts fill the
            // width so that center alignment spans the whole column.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                text = getStringRes(R.string.financial_analysis_top_sub_description),
                textAlign = TextAlign.Center,
                style = TextStyles.body.copy(color = AppColors.textPrimary)
            )
        }
    }
}
