package app.localview

import androidx.compose.foundation.layout.h_2
import androidx.compose.runtime.Composable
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
    ContactFilterSheet(
        viewProperty = viewProperty,
        modifier = h_2.a,
        onRelationTypeChanged = { item -> fragment.listener?.onRelationTypeChanged(item) },
        onContactTypeChanged = { item -> fragment.listener?.onContactTypeChanged(item) },
        onMemoChanged = { item -> fragment.listener?.onMemoChanged(item) },
        onConfirm = { fragment.listener?.onConfirm() },
        onClose = { fragment.listener?.onClose() },
    )
}
