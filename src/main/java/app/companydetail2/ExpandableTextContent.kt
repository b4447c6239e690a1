/*
 * Lays out the text at the box's maximum width to find out whether it needs more than two lines.
 * Short text is shown as it is. Long text is shown either in full followed by the show-less label,
 * or cut to two lines that end in the ellipsis and the show-more label. The shared expanded flag
 * picks between the two long forms, and a click flips it after calling onClickMore. All measuring
 * is redone on each composition with the current density and font resolver.
 */
package app.companydetail2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.theme.AppColors
import app.theme.TextStyles as AppTypography

/**
 * Expanded state is owned by the caller and passed in, so this object can be rebuilt on each
 * composition without losing it.
 */
class ExpandableTextContent(
    val ellipsis: String,
    val showMoreText: String,
    val text: String,
    val onClickMore: () -> Unit,
    val expanded: MutableState<Boolean>,
    val showLessText: String,
    val textColor: Color,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val textStyle = AppTypography.body
        val normalStyle = SpanStyle(color = AppColors.textPrimary, fontSize = textStyle.fontSize)
        val linkStyle = SpanStyle(
            color = AppColors.textLink,
            fontSize = textStyle.fontSize,
            textDecoration = TextDecoration.Underline,
        )
        val fullText = buildAnnotatedString {
            withStyle(normalStyle) { append(text) }
        }
        val density = LocalDensity.current
        val fontFamilyResolver = LocalFontFamilyResolver.current
        // One set of intrinsics serves both the unlimited and the two-line layouts, so both
        // measure the same styled text.
        val intrinsics = MultiParagraphIntrinsics(fullText, textStyle, emptyList(), density, fontFamilyResolver)
        // Laid out with no line limit, so lineCount is the number of lines the whole text needs at
        // this width.
        val paragraph = MultiParagraph(
            intrinsics,
            width = with(LocalDensity.current) { scope.maxWidth.toPx() },
        )

        val displayText: AnnotatedString
        val isTruncatable: Boolean
        // Two lines or fewer fit uncut, so no label is added and clicks are disabled.
        if (paragraph.lineCount <= 2) {
            displayText = buildAnnotatedString {
                withStyle(normalStyle) { append(text) }
            }
            isTruncatable = false
        } else {
            // Expanded form: the full text with the show-less label appended directly, with no
            // separator.
            displayText = if (expanded.value) {
                buildAnnotatedString {
                    withStyle(normalStyle) { append(text) }
                    withStyle(linkStyle) { append(showLessText) }
                }
            } else {
                // Cut the text so that the ellipsis and the show-more label fit at the end of the second line.
                val collapsedParagraph = MultiParagraph(
                    intrinsics,
                    maxLines = 2,
                    ellipsis = true,
                    width = with(LocalDensity.current) { scope.maxWidth.toPx() },
                )
                // The measured suffix ends with an ideographic space that the final text leaves
                // out, so the cut keeps one extra full-width space of room after the show-more
                // label.
                val suffix = buildAnnotatedString {
                    withStyle(normalStyle) { append(ellipsis) }
                    withStyle(linkStyle) { append(showMoreText + "\u3000") }
                }
                val suffixIntrinsics = MultiParagraphIntrinsics(
                    suffix,
                    textStyle,
                    emptyList(),
                    LocalDensity.current,
                    LocalFontFamilyResolver.current,
                )
                // Index length - 1 is that trailing space, so suffixBox.right is the width the
                // whole suffix takes on one line from the left edge.
                val suffixBox = MultiParagraph(
                    suffixIntrinsics,
                    width = with(LocalDensity.current) { scope.maxWidth.toPx() },
                ).getBoundingBox((ellipsis + showMoreText + "\u3000").length - 1)
                // Line index 1 is the second line, and its top is the y used to probe for the cut.
                val secondLineTop = paragraph.getLineTop(1)
                // The offset at x = width minus suffix width on the second line is the last
                // position that still leaves room for the suffix.
                val cutOffset = collapsedParagraph.getOffsetForPosition(
                    Offset(paragraph.width - suffixBox.right, secondLineTop),
                )
                // The visible end of the second line leaves out any trailing whitespace there.
                var visibleText = text.substring(0, paragraph.getLineEnd(1, true))
                // Example: if the second line ends at offset 80 and cutOffset is 72, overflow is 8
                // and the first 72 characters are kept; if cutOffset is at or past the end,
                // nothing is dropped.
                val overflow = visibleText.length - cutOffset
                if (overflow > 0) {
                    visibleText = visibleText.dropLast(overflow)
                }
                buildAnnotatedString {
                    withStyle(normalStyle) { append(visibleText) }
                    withStyle(normalStyle) { append(ellipsis) }
                    withStyle(linkStyle) { append(showMoreText) }
                }
            }
            isTruncatable = true
        }

        // Remembered per onClickMore; the callback runs before the flag flips, both when expanding
        // and when collapsing.
        val onClick = remember(onClickMore) {
            {
                onClickMore()
                expanded.value = !expanded.value
            }
        }
        SelectionContainer(
            modifier = Modifier
                .clickable(enabled = isTruncatable, onClick = onClick)
                .animateContentSize(),
        ) {
            Text(
                text = displayText,
                color = textColor,
                maxLines = if (expanded.value) Int.MAX_VALUE else 2,
            )
        }
    }
}
