/*
 * Draws a single row made of a fixed-width label, a full-width colon separator and a value, all in
 * secondary body text. The caller supplies the row's modifier, and a null value is shown as a
 * dash.
 */
package app.companydetail2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designkit.DesignKitColor
import app.designkit.DesignKitTypography

internal object LabeledValueText {
    @Composable
    fun draw(
        modifier: Modifier,
        label: String,
        value: String?,
    ) {
        // Top alignment keeps the separator and value level with the label's first line when a
        // long label wraps.
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.Top,
        ) {
            // The fixed 80 dp width lines up the separators of stacked rows for any label length.
            // A longer label wraps, since it has no line limit.
            Text(
                text = label,
                modifier = Modifier.width(80.dp),
                style = DesignKitTypography.BodyMedium.copy(color = DesignKitColor.TextSecondary)
            )
            Text(
                text = "：",
                style = DesignKitTypography.BodyMedium.copy(color = DesignKitColor.TextSecondary)
            )
            // Only the value is capped at one line, and it ends in an ellipsis when it overflows
            // the remaining width.
            Text(
                text = value ?: "-",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DesignKitTypography.BodyMedium.copy(color = DesignKitColor.TextSecondary)
            )
        }
    }

}
