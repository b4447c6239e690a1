package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.contacts.presentation.FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry.OwnerHeader
import app.theme.AppColors
import app.theme.TextStyles

/**
 * The header above one owner's contacts in the colleague list: the owner's label on one line,
 * laid out like the company rows of [FollowingItemRow].
 */
@Composable
fun OwnerHeaderRow(
    item: OwnerHeader,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .background(AppColors.rowBackground)
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.body.copy(color = AppColors.textDefault)
        )
    }
}
