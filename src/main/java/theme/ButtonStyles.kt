package theme

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** The button colours by role, under the name this package's importers use. */
object ButtonStyles {
    val outlinedButtonText: Color = AppColors.buttonText
}
