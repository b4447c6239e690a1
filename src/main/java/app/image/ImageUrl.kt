package app.image

import java.net.URL

/**
 * Equality and hash code both come from the wrapped URL's text form, so equal URL strings give equal keys.
 */
class ImageUrl(val url: URL) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageUrl) return false

        if (url.toExternalForm() != other.url.toExternalForm()) return false

        return true
    }

    override fun hashCode(): Int {
        return url.toExternalForm().hashCode()
    }

    override fun toString(): String {
        return url.toString()
    }
}
