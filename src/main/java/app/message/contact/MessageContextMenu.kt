/*
 * Shows a vertical context menu with up to three rows, copy, edit and delete. Each row appears
 * only when its action is in the view property's action list, and a click reports that action.
 */
package app.message.contact

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.message.contact.MessageContextMenuState.ContextMenuViewProperty
import app.message.contact.MessageContextMenuState.ContextMenuViewProperty.ContextMenuAction
import app.theme.MenuIconTint
import app.theme.MenuItemTextStyle
import com.welrerio.R

@Composable
fun ContextMenu(
    viewProperty: ContextMenuViewProperty,
    modifier: Modifier,
    onItemClicked: (item: ContextMenuAction) -> Unit,
) {
    // Rows always appear in the order copy, edit, delete, whatever the list's order; repeated
    // actions still give one row, and an empty list leaves only the padded column.
    Column(modifier = modifier.padding(vertical = 8.dp)) {
        if (viewProperty.actions.contains(ContextMenuAction.COPY)) {
            MenuItem(
                icon = R.drawable.designkit_ic_copy,
                label = stringResource(id = R.string.message_context_menu_item_copy),

                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onItemClicked(ContextMenuAction.COPY)
                    },
            )
        }
        if (viewProperty.actions.contains(ContextMenuAction.EDIT)) {
            MenuItem(
                icon = R.drawable.designkit_ic_edit,
                label = stringResource(id = R.string.message_context_menu_item_edit),

                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onItemClicked(ContextMenuAction.EDIT)
                    },
            )
        }
        if (viewProperty.actions.contains(ContextMenuAction.DELETE)) {
            MenuItem(
                icon = R.drawable.designkit_ic_delete,
                label = stringResource(id = R.string.message_context_menu_item_delete),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onItemClicked(ContextMenuAction.DELETE)
                    },
            )
        }
    }
}

/**
 * Draws one menu row: a 16dp icon, a 16dp gap, then the label, vertically centred inside 16dp
 * horizontal and 8dp vertical padding.
 */
@Composable
fun MenuItem(icon: Int, label: String, modifier: Modifier) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MenuIconTint,
        )

        Spacer(modifier = Modifier.width(16.dp))

        Text(text = label, style = MenuItemTextStyle)
    }
}
