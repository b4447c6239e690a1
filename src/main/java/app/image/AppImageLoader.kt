package app.image

import app.api.ApiUrlBuilder
import coil.ImageLoader

/**
 * The app's Coil image loader, installed as Coil's singleton by the application: Coil's own loader
 * with the API's image paths and the stored cache setting beside it.
 */
class AppImageLoader(
    private val loader: ImageLoader,
    private val urlBuilder: ApiUrlBuilder,
    val cache: CacheStrategy.CacheStrategyProvider,
) : ImageLoader by loader {

    /** The URL of [path] under the API base, each {name} filled with its value. */
    fun buildUrl(path: String, vararg parameters: Pair<String, String>): String =
        urlBuilder.buildUrl(
            parameters.fold(path) { filled, (name, value) -> ApiUrlBuilder.replacePathParameter(filled, name, value) }
        )
}
