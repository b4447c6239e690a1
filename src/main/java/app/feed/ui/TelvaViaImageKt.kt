/*
 * Shows a remote image described by a request, fitted inside a thin border over a background
 * colour. Outside inspection mode it requires the context's Coil image loader to be an
 * AppImageLoader. It builds an endpoint URL from the request id, adds size, side, culture and
 * optional orientation query parameters, and chooses a fetch strategy from the request's cache
 * mode. In preview or inspection mode it skips all of this and uses a painter with no model, so no
 * loader is needed.
 */
@file:JvmName("TelvaViaImageKt")

package app.feed.ui

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import app.telvavia.cache.ImageRequest as TelvaViaImageRequest
import app.cache.CacheEntry
import app.image.AppImageLoader
import app.image.FetchStrategy
import app.locale.toCultureCode
import app.ui.theme.ImageBackgroundColor
import app.ui.theme.ImageBorderColor
import coil.compose.rememberAsyncImagePainter
import coil.imageLoader
import coil.request.ImageRequest
import com.welrerio.domain.constant.TelvaViaImageAspect
import com.welrerio.domain.constant.LocalizableLanguage
import java.util.Locale

@Composable
fun TelvaViaImage(
    request: TelvaViaImageRequest,
    modifier: Modifier,
) {
    // An identity transform applied to the request builder just before it is built. As written, it
    // returns the builder unchanged.
    val builder: (ImageRequest.Builder) -> ImageRequest.Builder = remember { { it } }
    val scale = ContentScale.Fit
    val painter =
        if (LocalInspectionMode.current) {
            rememberAsyncImagePainter(
                model = null,
                contentScale = scale,
            )
        } else {
            val context = LocalContext.current
            // Fails with IllegalArgumentException when the app's loader is of any other type.
            val imageLoader = context.imageLoader as? AppImageLoader
                ?: throw IllegalArgumentException("tried to get acme image loader for coil but not initialized")
            val endpoint = imageLoader.buildUrl("bizCards/{id}/image", "id" to request.id)
            // A Uri.Builder with only query parameters produces just a query string, for example
            // "?size=…&side=…&culture=…", which is appended to the endpoint.
            val path = endpoint + Uri.Builder()
                .appendQueryParameter("size", request.size.name)
                .appendQueryParameter("side", request.side.name)
                .appendQueryParameter(
                    "culture",
                    LocalizableLanguage.resolve { Locale.getDefault() }.toCultureCode()
                )
                .let { uri ->
                    if (request.aspect != TelvaViaImageAspect.DEFAULT) {
                        // Orientation is sent only when the aspect differs from DEFAULT.
                        uri.appendQueryParameter("orientation", request.aspect.name)
                    } else uri
                }
                .build()
                .toString()
            // The cache entry is keyed by the full URL including its query, so each size, side,
            // culture and orientation is cached separately with its own eTag. A None cache mode
            // bypasses caching.
            val strategy = when (val cacheMode = request.cacheMode) {
                is TelvaViaImageRequest.CacheMode.WithETag -> FetchStrategy.Cached(
                    imageLoader.cache.repository(),
                    CacheEntry(path, cacheMode.eTag),
                )
                is TelvaViaImageRequest.CacheMode.None -> FetchStrategy.NoCache
            }
            // The strategy adjusts a builder that already holds the URL. The result then passes
            // through the identity transform before it is built.
            rememberAsyncImagePainter(
                model = builder(strategy.applyTo(ImageRequest.Builder(context).data(path))).build(),
                imageLoader = imageLoader,
            )
        }

    // Padding after the border keeps the image inside the 0.5dp border. The background shows
    // through wherever Fit scaling leaves space.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .background(
                color = ImageBackgroundColor,
                shape = RectangleShape,
            )
            .border(
                width = 0.5.dp,
                color = ImageBorderColor,
            )
            .padding(0.5.dp),
        contentScale = scale,
    )
}
