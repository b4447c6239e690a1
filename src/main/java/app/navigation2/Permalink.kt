package app.navigation2

import android.net.Uri
import java.io.Serializable

/**
 * A link into the app's own screens, as its URL text. It travels as an intent extra
 * ("key.permalink"), and DispatchPermalinkActionCreator resolves it to a NavDestination.
 */
data class Permalink(val url: String) : Serializable {
    companion object {
        /** The kinds of record a permalink names by its first path segment (PermalinkUseCase resolves them). */
        private val KINDS = setOf("bizcards", "companies", "persons", "contacts")

        /** The link as a permalink when its first path segment names a record kind, else null. */
        fun parse(link: LinkUrl): Permalink? {
            val segments = Uri.parse(link.url).pathSegments
            return if (segments.size >= 2 && segments.first() in KINDS) Permalink(link.url) else null
        }
    }
}
