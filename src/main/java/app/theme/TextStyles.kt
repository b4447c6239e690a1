/*
 * Defines the app's text styles, all in the palette's dark text colour with zero letter spacing
 * and differing only in size and weight. Role names then alias these styles for the shared
 * components, and a Material Typography maps its slots onto a subset of them.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object TextStyles {

    /**
     * The numbered styles step down in size from 24 to 10 sp, mostly in Bold and Normal pairs of
     * the same size.
     */
    val style01 = TextStyle(
        color = ColorPalette.color04,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
    )

    /**
     * Private, and reached only through the typography's h1 slot.
     */
    private val displayStyle = TextStyle(
        color = ColorPalette.color04,
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
    )

    val style02 = TextStyle(
        color = ColorPalette.color04,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
    )

    val style03 = TextStyle(
        color = ColorPalette.color04,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
    )

    val style04 = TextStyle(
        color = ColorPalette.color04,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
    )

    val style05 = TextStyle(
        color = ColorPalette.color04,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
    )

    val style06 = TextStyle(
        color = ColorPalette.color04,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
    )

    val style07 = TextStyle(
        color = ColorPalette.color04,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
    )

    val style08 = TextStyle(
        color = ColorPalette.color04,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
    )

    val style09 = TextStyle(
        color = ColorPalette.color04,
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
    )

    val style10 = TextStyle(
        color = ColorPalette.color04,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
    )

    private val style11 = TextStyle(
        color = ColorPalette.color04,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
    )

    /** Role names the shared components use for the styles above. */
    val body = style07
    /** Body text in the primary text colour, wrapping onto as many lines as it needs. */
    val BodyS1PrimaryWrap = body
    /**
     * This caption is style08, while the Typography's caption slot below uses style09.
     */
    val caption = style08
    val title = style04
    val buttonLabel = style06
    /**
     * Both button and buttonLabel resolve to style06.
     */
    val button = buttonLabel
    val contextMenuText = style05
    val headline = style02
    /**
     * appBarTitle, sectionTitle, heading and title all resolve to style04, so changing style04
     * restyles every one of them.
     */
    val appBarTitle = style04
    val sectionTitle = style04
    val heading = style04
    val label = style08
    val tableText = style08
    val small = style09
    /** A card row's name line. */
    val large = style04
    /**
     * subtitle and bodyMedium share style07 with body, so changing that one style affects all
     * three.
     */
    val subtitle = style07
    val bodyMedium = style07
    val labelSmall = style09
    val tooltip = style08
    /** The financial analysis report list's roles: a date header, a row's title and subtitle, the empty message. */
    val header = style08
    val itemTitle = style07
    val itemSubtitle = style08
    val message = style07
    /** Text typed into a form field. */
    val input = style05
    /** The risk assessment screen's text. */
    @get:JvmName("getBodyRole")
    val Body = body

    /**
     * Slots not passed here keep Material's defaults. body1 and body2 match body and caption, but
     * the caption slot is one size smaller than this object's caption.
     */
    val typography = Typography(
        h1 = displayStyle,
        h2 = style03,
        h3 = style05,
        body1 = style07,
        body2 = style08,
        caption = style09,
        overline = style10,
    )
}
