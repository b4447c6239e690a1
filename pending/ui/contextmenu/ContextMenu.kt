package ui.contextmenu

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contact.view.ContactMenuType
import app.ui.icon.IconResources
import app.ui.theme.ContextMenuColors
import app.theme.TextStyles
import app.util2.ComposeDivider
import androidx.compose.ui.res.stringResource
import com.welrerio.R

/**
 * ContextMenu Composable.
 */
@Composable
fun ContextMenu(
    menuTypes: List<ContactMenuType>,
    modifier: Modifier,
    onItemClicked: (ContactMenuType) -> Unit,
) {
    Column(modifier = modifier.padding(vertical = 8.dp)) {
        // Items appear in the order of menuTypes. An empty list leaves only the 8dp vertical
        // padding.
        menuTypes.forEach {
            // This when must cover every ContactMenuType, so a new type needs its icon and label
            // mapped here.
            val (icon, label) = when (it) {
                ContactMenuType.COPY -> R.drawable.designkit_ic_copy to R.string.contact_detail_context_menu_item_copy
                ContactMenuType.EDIT -> R.drawable.designkit_ic_edit to R.string.contact_detail_context_menu_item_edit
                ContactMenuType.DELETE -> R.drawable.designkit_ic_delete to R.string.contact_detail_context_menu_item_delete
            }
            // The whole row is clickable and reports the menu type, not the label.
            ContextMenuItem(
                icon,
                stringResource(label),
                Modifier
                    .fillMaxWidth()
                    .clickable { onItemClicked(it) }
            )
        }
    }
}

/**
 * ContextMenuItem Composable
 *
 * @param iconRes アイコンのリソースID
 * @param label ラベル
 * @param modifier Modifier
 */
@Composable
fun ContextMenuItem(
    @DrawableRes iconRes: Int,
    label: String,
    modifier: Modifier
) {
    // Padding comes after the caller's clickable, so the 16dp horizontal and 8dp vertical padding
    // is inside the tap area.
    Row(
        modifier = modifier.padding(16.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so only the label text describes the item.
        Icon(
            painter = IconResources.painterFor(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = ContextMenuColors.iconTint
        )
        // Sits between the icon and the label, 16dp wide.
        ComposeDivider.drawDivider(modifier = Modifier.width(16.dp))
        Text(label, style = TextStyles.contextMenuText)
    }
}
