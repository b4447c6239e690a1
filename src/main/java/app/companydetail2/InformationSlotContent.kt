/*
 * Inside an information slot, emits a 4 dp spacer and then the title in the information text
 * style.
 */
package app.companydetail2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.DesignKitTypography

@Composable
fun SlotWithInformationScope.InformationSlotContent(title: String) {
    // The spacer is emitted before the text, so the gap comes ahead of the title in the slot's
    // layout.
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = title,
        style = DesignKitTypography.informationText
    )
}
