package y40

import androidx.compose.ui.graphics.Color

/**
 * Text, icon and background colours of the risk assessment label, one pair per evaluation status.
 */
object RiskColors {
    val tradableTextColor = Color(0xFF1B7A3D)
    val tradableBackgroundColor = Color(0xFFE6F4EA)
    val cautionTextColor = Color(0xFFB3261E)
    val untradableBackgroundColor = Color(0xFFFCE8E6)
    val riskBackgroundColor = Color(0xFFFFF4D6)
    val unidentifiedTextColor = Color(0xFF5F6368)
    val unidentifiedBackgroundColor = Color(0xFFF1F3F4)
}
