package theme

import androidx.compose.ui.text.TextStyle
import app.theme.TextStyles

/** The app's text styles under the names this package's importers use. */
object BaseTextStyle {
    val label: TextStyle = TextStyles.label
    val body2: TextStyle = TextStyles.typography.body2
}
