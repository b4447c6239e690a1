package app.image.cachekey

/** Gives the key an image is cached under, or null when it has none. */
interface CacheKeyProvider {
    fun cacheKey(): String?
}
