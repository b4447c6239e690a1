package app.localview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.content.ContactFilterSheet

/**
 * listener is read each time a callback fires rather than captured once. Events go to whichever
 * listener is attached at that moment and are dropped while it is null.
 */
@Composable
fun ViewPropertyContent(
    viewProperty: ViewPropertyBottomSheet.LocalViewProperty,
    fragment: ViewPropertyBottomSheet,
) {
    // The sheet's contact type rows carry RelationTypeItem values and its relation rows
    // ContactTypeItem values (see LocalViewProperty), so each goes to the listener method of its
    // own type.
    ContactFilterSheet(
        state = viewProperty,
        modifier = Modifier.fillMaxWidth(),
        onContactTypeItem = { item -> fragment.listener?.onRelationTypeChanged(item) },
        onRelationItem = { item -> fragment.listener?.onContactTypeChanged(item) },
        onMemoItem = { item -> fragment.listener?.onMemoChanged(item) },
        onCancel = { fragment.listener?.onClose() },
        onApply = { fragment.listener?.onConfirm() },
    )
}
