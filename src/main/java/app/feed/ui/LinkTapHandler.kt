package app.feed.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

/**
 * A tap on auto-linked text: a tap on a link passes its URL to [onLinkClick], any other tap
 * calls [onClick].
 */
class LinkTapHandler(
    private val onLinkClick: (String) -> Unit,
    private val onClick: () -> Unit,
    private val annotatedText: AnnotatedString,
    private val textLayoutResult: MutableState<TextLayoutResult?>,
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        val link = findLinkAt(position, annotatedText, textLayoutResult)
        if (link != null) onLinkClick(link) else onClick()
    }
}

/**
 * A long press on auto-linked text: on a link it passes the URL to [onLinkLongClick], elsewhere
 * it calls [onLongClick].
 */
class LinkLongPressHandler(
    private val onLinkLongClick: (String) -> Unit,
    private val onLongClick: () -> Unit,
    private val annotatedText: AnnotatedString,
    private val textLayoutResult: MutableState<TextLayoutResult?>,
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        val link = findLinkAt(position, annotatedText, textLayoutResult)
        if (link != null) onLinkLongClick(link) else onLongClick()
    }
}
