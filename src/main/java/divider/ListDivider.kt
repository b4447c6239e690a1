package divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * The thin full-width line between two rows of a list.
 */
@Composable
fun ListDivider() {
    Spacer(Modifier.fillMaxWidth().height(1.dp).background(AppColors.border))
}
