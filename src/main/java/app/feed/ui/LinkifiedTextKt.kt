/*
 * Renders a string so that each web-URL match is styled and tappable, and sends taps on a URL to
 * one callback and all other taps to another. The composable scans the text with the platform URL
 * pattern and splits it into plain and link segments. It then builds an annotated string in which
 * each link carries a "LINK" annotation holding the matched text. The Text's layout callback
 * stores the latest layout in remembered state. On each tap, findLinkAt reads that state to map
 * the tap to a character index and the index to an annotation.
 */
package app.feed.ui

import android.util.Patterns
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

@Composable
fun LinkifiedText(
    modifier: Modifier,
    text: String,
    bodyTextStyle: SpanStyle,
    linkTextStyle: SpanStyle,
    onLinkClick: (link: String) -> Unit,
    onClick: (position: Offset) -> Unit,
    onLongPress: (() -> Unit)?,
    onLongClick: () -> Unit
) {
    val annotatedText = buildAnnotatedString {
        val urlMatcher = Patterns.WEB_URL.matcher(text)
        val segments: MutableList<LinkSegment> = mutableListOf()
        // End of the previous match. Text from here to the next match start becomes a plain
        // segment.
        var lastIndex = 0

        while (urlMatcher.find()) {
            // Skips empty plain segments when the text starts with a URL or two URLs touch. For
            // example, with lastIndex 0 and a match starting at 4, characters 0..3 become a text
            // segment.
            if (urlMatcher.start() > lastIndex) {
                segments.add(LinkSegment.Text(text.substring(lastIndex, urlMatcher.start())))
            }
            segments.add(LinkSegment.Link(urlMatcher.group()))
            lastIndex = urlMatcher.end()
        }

        // Adds the text after the last match. With no matches at all, the whole string becomes one
        // text segment. An empty string adds nothing.
        if (lastIndex < text.length) {
            segments.add(LinkSegment.Text(text.substring(lastIndex)))
        }

        segments.forEach { segment ->
            when (segment) {
                is LinkSegment.Text -> withStyle(bodyTextStyle) { append(segment.text) }
                is LinkSegment.Link -> {
                    withStyle(linkTextStyle) {
                        // The link text is tagged so that a tap position can be resolved back to its URL
                        val annotationIndex = pushStringAnnotation(tag = "LINK", annotation = segment.text)
                        // The finally block always pops the annotation, so it cannot spill onto
                        // later segments even if append throws.
                        try {
                            append(segment.text)
                        } finally {
                            pop(annotationIndex)
                        }
                    }
                }
            }
        }
    }

    // Stays null until the Text has laid out once. Until then, findLinkAt returns null and every
    // tap goes to onClick.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    val pointerInput =
        modifier.pointerInput(annotatedText, onLinkClick, onClick, onLongPress, onLongClick) {
            // A long press calls the optional onLongPress first and then always calls onLongClick.
            detectTapGestures(
                onLongPress = {
                    onLongPress?.invoke()
                    onLongClick()
                },
                onTap = { position ->
                    val link = findLinkAt(position, annotatedText, layoutResult)
                    if (link != null) onLinkClick(link) else onClick(position)
                },
            )
        }

    // Remembered so that the Text gets the same callback instance on every recomposition.
    val updateLayoutResult = remember {
        { result: TextLayoutResult -> layoutResult.value = result }
    }

    Text(
        modifier = pointerInput,
        text = annotatedText,
        onTextLayout = updateLayoutResult
    )
}

/**
 * Converts a tap position to the nearest character offset in the laid-out text. It then returns
 * the URL from the first LINK annotation at that offset, or null when the tap is on plain text or
 * no layout exists yet.
 */
fun findLinkAt(position: Offset, text: AnnotatedString, result: MutableState<TextLayoutResult?>): String? {
    val layoutResult = result.value
    if (layoutResult != null) {
        val index = layoutResult.multiParagraph.getOffsetForPosition(position)
        val annotations = text.getStringAnnotations("LINK", index, index)
        return annotations.firstOrNull()?.item
    }
    return null
}
