/*
 * Renders the attendee editing section as a column of two clickable EditableField rows, one for
 * external and one for internal attendees, framed by 6dp spacers and a closing SectionDivider.
 */
package app.compose.wrapper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util2.ComposeUtils
import androidx.compose.foundation.layout.Spacer as Gap
import com.welrerio.R
import components.SectionDivider
import app.compose.wrapper.AdjustmentTextRow as EditableField

/**
 * 外部参加者 / 自社参加者選択 UI
 */
internal object AttendeeEditSection {

    /**
     * Each row shows the selected name, or the unselected placeholder string when that name is
     * null. The fifth argument is true in exactly that same null case. A tap only calls the
     * matching callback and changes nothing here, so the caller must pass the new selection back
     * in for the row to update.
     */
    @Composable
    fun showAttendeeEditor(
        selectedObvaTecName: String?,
        selectedInternalAttendeeName: String?,
        obvaTecName: String?,
        internalAttendeeName: String?,
        onObvaTecClick: () -> Unit,
        onInternalAttendeeClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(modifier = modifier) {
            Gap(Modifier.height(6.dp))

            // ────────── 外部参加者 ──────────
            EditableField(
                ComposeUtils.getStringRes(R.string.contact_edit_external_attendee_label_text),
                selectedObvaTecName ?: ComposeUtils.getStringRes(R.string.contact_detail_edit_unselected_text),
                true,
                Modifier.clickable { onObvaTecClick() },
                selectedObvaTecName == null,
                obvaTecName
            )

            // This row follows the same rules as the external row but uses the internal attendee
            // label, selection and callback.
            EditableField(
                ComposeUtils.getStringRes(R.string.contact_edit_internal_attendee_label_text),
                selectedInternalAttendeeName ?: ComposeUtils.getStringRes(R.string.contact_detail_edit_unselected_text),
                true,
                Modifier.clickable { onInternalAttendeeClick() },
                selectedInternalAttendeeName == null,
                internalAttendeeName
            )

            Gap(Modifier.height(6.dp))
            SectionDivider()
        }
    }
}
