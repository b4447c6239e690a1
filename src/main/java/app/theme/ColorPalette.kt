/*
 * Holds the app's fixed colours as Compose ARGB values. Role names further down reuse some of the
 * numbered entries.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object ColorPalette {
    val color01 = Color(0xFF0579E6)
    val color02 = Color(0xFF004E98)
    val color03 = Color(0xFFD70C18)
    val color04 = Color(0xFF222222)
    private val darkAlpha88 = Color(0xFF222222).copy(alpha = 0.88f)
    private val darkAlpha60 = Color(0xFF222222).copy(alpha = 0.6f)
    val color05 = Color(0xFF656565)
    val color06 = Color(0xFF757575)
    private val gray = Color(0xFF929292)
    val color07 = Color(0xFFBDBDBD)
    val color08 = Color(0xFFE0E0E0)
    val color09 = Color(0xFFE9E9E9)
    val color10 = Color(0xFFF2F2F2)
    val color11 = Color(0xFFF9F9F9)
    /**
     * This entry's alpha byte is 0x08 instead of 0xFF, so it is almost fully transparent, unlike
     * the entries around it.
     */
    val color12 = Color(0x08383838)
    val color13 = Color(0xFFFFFFFF)
    val color14 = Color(0xFFEBF5FD)
    val color15 = Color(0xFFEF363F)
    val color16 = Color(0xFFD0D0D0)
    val color17 = Color(0xFFFDE7E8)
    val color18 = Color(0xFFF9ECB6)
    val color19 = Color(0xFFD2F5E4)
    private val lightRed = Color(0xFFE37373)
    private val ochre = Color(0xFFE6B553)
    val color20 = Color(0xFF1E9FAF)
    /**
     * Each role alias holds the same Color value as the entry it names, so editing that entry also
     * changes the alias.
     */
    val snackbarText = color13
    /** The notices laid over an inbox card; drawn at 0.9 alpha so the card shows faintly through. */
    val noticeBackground = color13
    val secondaryText = color05
    private val indigo = Color(0xFF6870C7)
    private val orchid = Color(0xFFB579B6)
}
