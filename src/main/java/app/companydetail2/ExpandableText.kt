/*
 * Shows text that collapses to two lines with a show-more label and expands on click, measured
 * against the width of its box.
 */
package app.companydetail2

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun ExpandableText(
    modifier: Modifier,
    text: String,
    ellipsis: String,
    showMoreText: String,
    showLessText: String,
    textColor: Color,
    onClickMore: () -> Unit,
) {
    // Remembered here so the flag survives recomposition; the content object reads it and flips it
    // on click.
    val expanded = remember { mutableStateOf(false) }
    // BoxWithConstraints supplies the maxWidth that the content uses for measuring lines.
    BoxWithConstraints(modifier = modifier) {
        ExpandableTextContent(ellipsis, showMoreText, text, onClickMore, expanded, showLessText, textColor)
            .invoke(this)
    }
}
