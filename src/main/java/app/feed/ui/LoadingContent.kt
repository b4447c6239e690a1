/*
 * Shows an indeterminate spinner centred in whatever space the modifier gives it.
 */
package app.feed.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 読み込み中
 */
@Composable
fun LoadingContent(modifier: Modifier = Modifier) {
    // The Box takes the caller's size, and the alignment centres the spinner within it.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
