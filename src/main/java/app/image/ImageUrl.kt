package app.image

import java.net.URL

/**
 * Equality and hash code both come from the wrapped URL, so equal URLs give equal keys.
 */
class ImageUrl(val url: URL) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageUrl) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return url.toString()
    }
}
