package divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * A thin line inset by [padding] from the edges of its container, between two sections of a card.
 */
@Composable
fun InsetDivider(padding: PaddingValues, modifier: Modifier = Modifier) {
    Spacer(
        modifier
            .padding(padding)
            .fillMaxWidth()
            .height(1.dp)
            .background(AppColors.border)
    )
}

object InsetDividerDefaults {
    /** Inset to the content column of a card's fields. */
    val contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp)
}
