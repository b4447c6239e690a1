package app.feed.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/**
 * Loading slot for a SubcomposeAsyncImage that only draws an empty box with [modifier].
 */
fun imageSlotContent(modifier: Modifier): @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
    {
        Box(modifier)
    }
