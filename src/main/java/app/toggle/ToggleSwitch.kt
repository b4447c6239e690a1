/*
 * Wraps the Material Switch, passing state, callback, modifier and enabled through unchanged.
 */
package app.toggle

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppColors

/** An on/off switch in the app's accent colour. */
@Composable
fun ToggleSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Only the checked thumb and track take AppColors.accent; the unchecked and disabled colours
    // stay at SwitchDefaults' own.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(checkedThumbColor = AppColors.accent, checkedTrackColor = AppColors.accent),
    )
}
