package contact.detail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welrerio.R
import dalnolor.DalnoLorItem
import app.theme.AppColors
import app.theme.TextStyles as AppTypography

/**
 * Content of the name cell: a placeholder avatar, then the name, styled as a link only for
 * ContactPerson items.
 */
class ExecutiveTableRow(private val item: DalnoLorItem.ExecutiveItem) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // align is a BoxScope extension, so it is reached through scope; CenterStart puts the
        // avatar and name at the start of the cell, centred vertically.
        Row(
            modifier = with(scope) { Modifier.align(Alignment.CenterStart) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The same 40dp placeholder is shown for every item, and a null contentDescription
            // marks it as decorative for accessibility services.
            Image(
                painter = painterResource(R.drawable.ic_person_empty),
                contentDescription = null,
                modifier =
                    Modifier.size(40.dp),
            )
            // Fixed 8dp gap between avatar and name.
            Spacer(Modifier.width(8.dp))
            // The name comes from tableRowContent, not info; for ContactPerson, copy keeps every
            // other body attribute and changes only the colour to textLink.
            Text(
                text = item.tableRowContent.fullNameText,
                modifier =
                    Modifier
                        .align(Alignment.CenterVertically),
                style =
                    when (item) {
                        is DalnoLorItem.ExecutiveItem.NoContactPerson ->
                            AppTypography.body
                        is DalnoLorItem.ExecutiveItem.ContactPerson ->
                            AppTypography.body.copy(
                                color = AppColors.textLink,
                            )
                    },
            )
        }
    }
}
