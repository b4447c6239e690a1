package app.api

/**
 * Supplies the API base URL; name ends with '/'.
 */
interface BaseUrlProvider {
    val name: String
}
