package app.feed.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

/**
 * AutoLink対応のリンクのタップ、ロングタップを検知するコルーチン
 */
suspend fun PointerInputScope.detectAutoLinkTaps(
    onLinkClick: (String) -> Unit,
    onClick: () -> Unit,
    annotatedText: AnnotatedString,
    textLayoutResult: MutableState<TextLayoutResult?>,
    onLinkLongClick: (String) -> Unit,
    onLongClick: () -> Unit,
) = detectTapGestures(
    onTap = LinkTapHandler(
        onLinkClick = onLinkClick,
        onClick = onClick,
        annotatedText = annotatedText,
        textLayoutResult = textLayoutResult
    ),
    onLongPress = LinkLongPressHandler(
        onLinkLongClick = onLinkLongClick,
        onLongClick = onLongClick,
        annotatedText = annotatedText,
        textLayoutResult = textLayoutResult
    )
)
