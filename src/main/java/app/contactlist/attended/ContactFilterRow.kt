/*
 * A stateless composable that does layout and colours only; the tap is handed straight back
 * through onFilterClick.
 */
package app.contactlist.attended

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.ColorPalette
import app.theme.TextStyles
import com.welrerio.R

/** Header row of the attended list whose filter button opens the filter sheet. */
@Composable
internal fun ContactFilterRow(modifier: Modifier, onFilterClick: () -> Unit) {
    // SpaceBetween pushes the title to the start and the filter button to the end, and both are
    // centred vertically; the section background matches the month label rows.
    Row(
        modifier = modifier
            .background(AppColors.sectionBackground)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title reuses the filter sheet's title string.
        Text(
            text = stringResource(R.string.main_contactlist_contact_filter_bottom_sheet_title),
            style = TextStyles.style01.copy(color = ColorPalette.color07)
        )
        IconButton(onClick = onFilterClick) {
            // With a null content description, accessibility services treat the icon as
            // decorative; the IconButton around it stays clickable.
            Icon(painter = painterResource(R.drawable.designkit_ic_filter), contentDescription = null)
        }
    }
}
