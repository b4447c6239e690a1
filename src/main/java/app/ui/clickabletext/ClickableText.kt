/*
 * Renders annotated text and reports the character offset of each tap by keeping the latest layout
 * from BasicText and mapping tap positions through it.
 */
package app.ui.clickabletext

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * The onClick offset is a character index into text, found from the stored layout for the tap
 * position.
 */
@Composable
fun ClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (offset: Int) -> Unit
) {
    // Stays null until the first layout pass, so taps before then are dropped rather than reported
    // with a guessed offset.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keyed on onClick so gesture detection restarts with a new callback. It chains onto the
    // caller's modifier, so their modifiers still apply.
    val pressIndicator = modifier.pointerInput(onClick) {
        detectTapGestures { pos ->
            layoutResult?.let { layoutResult ->
                onClick(layoutResult.getOffsetForPosition(pos))
            }
        }
    }
    // The layout is stored before the caller's onTextLayout runs, so later taps use the same
    // layout the caller sees.
    BasicText(
        text = text,
        modifier = pressIndicator,
        style = style,
        onTextLayout = {
            layoutResult = it
            onTextLayout(it)
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines
    )
}
