package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The colours the shared Compose components name by role, drawn from ColorPalette.
 */
object AppColors {
    val textPrimary: Color = ColorPalette.color04
    val cardBackground: Color = ColorPalette.color13
    val textDefault: Color = ColorPalette.color04
    /** A card row's roles: the outline of its status label, its resigned badge, muted text of a resigned card and its info strip. */
    val labelBorder: Color = ColorPalette.color07
    val badgeBackground: Color = ColorPalette.color10
    val textMuted: Color = ColorPalette.color06
    /** The executive table's column titles. */
    val headerText: Color = ColorPalette.color06
    val infoBackground: Color = ColorPalette.color11
    val textSecondary: Color = ColorPalette.color05
    val textHint: Color = ColorPalette.color07
    val textEnabled: Color = ColorPalette.color01
    val textDisabled: Color = ColorPalette.color07
    val error: Color = ColorPalette.color03
    val accent: Color = ColorPalette.color01
    val accentLight: Color = ColorPalette.color14
    val border: Color = ColorPalette.color08
    val surface: Color = ColorPalette.color13
    val rowBackground: Color = ColorPalette.color13
    val sectionBackground: Color = ColorPalette.color11
    val tooltipBackground: Color = ColorPalette.color04
    val tooltipText: Color = ColorPalette.color13
    val buttonText: Color = ColorPalette.color01
    val buttonTextHighlighted: Color = ColorPalette.color03
    val primary: Color = ColorPalette.color01
    val textLink: Color = ColorPalette.color01
    val neutral: Color = ColorPalette.color07
    val background: Color = ColorPalette.color10
    val highlightColor: Color = ColorPalette.color14
    val black03: Color = ColorPalette.color04
    val dialogBackground: Color = ColorPalette.color13
    val topBarBackground: Color = ColorPalette.color13
    val fabBackground: Color = ColorPalette.color01
    val fabContent: Color = ColorPalette.color13
    val countBackground: Color = ColorPalette.color02
    val border3: Color = ColorPalette.color09
    val backgroundLogoEmpty: Color = ColorPalette.color10
    val sectionDivider: Color = ColorPalette.color10
    /** The dividers and paging rows of the financial analysis report list. */
    val Secondary: Color = ColorPalette.color10
    val background2: Color = ColorPalette.color11
    val textTertiary: Color = ColorPalette.color07
    /** The plain surface a section is laid on. */
    val layerColor: Color = ColorPalette.color13
    /** Secondary labels on a feed card's header. */
    val spct100: Color = ColorPalette.color05
    /** The tag section's roles: a greyed control, a hint line, a secondary note, a tag's text and its pill. */
    val disabled: Color = ColorPalette.color07
    val hint: Color = ColorPalette.color07
    @get:JvmName("getSecondaryNote")
    val secondary: Color = ColorPalette.color05
    val label: Color = ColorPalette.color04
    val tagBackground: Color = ColorPalette.color10
    /** The financial analysis report list's roles: its screen and list grounds, a date header, secondary and message text. */
    val screenBackground: Color = ColorPalette.color10
    val listBackground: Color = ColorPalette.color13
    val headerBackground: Color = ColorPalette.color10
    val secondaryText: Color = ColorPalette.color05
    val messageText: Color = ColorPalette.color05
    /** The risk assessment screen's roles: its ground, its grey notes and its evaluator's name. */
    @get:JvmName("getBackgroundRole")
    val Background: Color = background
    val Grey6: Color = ColorPalette.color06
    @get:JvmName("getTextDefaultRole")
    val TextDefault: Color = textDefault
}
