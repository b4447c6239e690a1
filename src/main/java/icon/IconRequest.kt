package icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import app.image.AppImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.imageLoader
import coil.request.ImageRequest

/**
 * An icon to load from the API: [id] is whose icon it is, [kind] says what the id names.
 */
data class IconRequest(val id: String, val kind: Kind) {
    enum class Kind { User }
}

/**
 * A painter loading the requested icon through the app's Coil image loader (the user's icon comes
 * from "users/{id}/iconImage"). In a preview nothing is loaded.
 */
@Composable
fun rememberIconPainter(request: IconRequest): Painter {
    if (LocalInspectionMode.current) {
        return rememberAsyncImagePainter(model = null)
    }
    val context = LocalContext.current
    val imageLoader = context.imageLoader as? AppImageLoader
        ?: throw IllegalArgumentException("tried to get acme image loader for coil but not initialized")
    val path = when (request.kind) {
        IconRequest.Kind.User -> imageLoader.buildUrl("users/{id}/iconImage", "id" to request.id)
    }
    return rememberAsyncImagePainter(
        model = ImageRequest.Builder(context).data(path).build(),
        imageLoader = imageLoader,
    )
}
