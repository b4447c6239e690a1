package logo

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/**
 * A painter loading the logo stored under [key] through Coil; [builder] adds request options such
 * as the error drawable.
 */
@Composable
fun rememberLogoPainter(key: String, builder: ImageRequest.Builder.() -> Unit): Painter =
    rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current).data(key).apply(builder).build()
    )
