package app.designkit

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.theme.TextStyles

/** The design kit's colours, under the names the Compose screens read, on the app's palette. */
object DesignKitColors {
    val Primary: Color = ColorPalette.color01
    val OnPrimary: Color = ColorPalette.color13
    val Surface: Color = ColorPalette.color13
    val secondary: Color = ColorPalette.color05
    val onSecondary: Color = ColorPalette.color13
    val textBody: Color = ColorPalette.color04
    val textTitle: Color = ColorPalette.color04
    val actionIcon: Color = ColorPalette.color06
    val iconTint: Color = ColorPalette.color06
    val cardBackground: Color = ColorPalette.color13
    val border: Color = ColorPalette.color08
}

/** The design kit's semantic colours (text, links, backgrounds). */
object DesignKitColor {
    val TextSecondary: Color = ColorPalette.color05
    val SystemLinkNormal: Color = ColorPalette.color01
    val BackgroundSecondary: Color = ColorPalette.color10
}

/** The design kit's text styles, on the app's text styles. */
object DesignKitTypography {
    val body: TextStyle = TextStyles.body
    val title: TextStyle = TextStyles.title
    val BodyMedium: TextStyle = TextStyles.style05
    val BodyCompact: TextStyle = TextStyle(color = ColorPalette.color04, fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 18.sp)
    val informationText: TextStyle = TextStyles.caption
}
