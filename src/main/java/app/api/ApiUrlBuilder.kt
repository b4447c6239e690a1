package app.api

/**
 * Builds API URLs from paths relative to the base URL; path parameters are written as {name}.
 */
class ApiUrlBuilder(private val baseUrlProvider: BaseUrlProvider) {

    /** The base URL followed by [path], e.g. "myEcards/3/icon". */
    fun buildUrl(path: String): String = baseUrlProvider.name + path

    /** The URL of [path] with its {id} parameter filled with [id]. */
    fun resolve(path: String, id: String): String = buildUrl(replacePathParameter(path, "id", id))

    companion object {
        /** Replaces every {name} in [path] with [value]. */
        fun replacePathParameter(path: String, name: String, value: String): String =
            path.replace("{$name}", value)
    }
}
