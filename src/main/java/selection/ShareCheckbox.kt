package selection

import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable

/**
 * One option of the card's share setting as a checkbox; it takes taps only while [isEditable].
 */
@Composable
fun shareCheckbox(
    isChecked: Boolean,
    isEditable: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
) {
    Checkbox(
        checked = isChecked,
        onCheckedChange = onCheckedChanged,
        enabled = isEditable,
    )
}
