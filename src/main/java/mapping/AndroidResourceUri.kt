package mapping

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import coil.request.Options

/**
 * A [Mapper] that maps an android.resource [Uri] naming a resource by type and name
 * to one that names it by its numeric identifier.
 */
class AndroidResourceUri : Mapper<Any?, Any?> {
    override fun map(value: Any?, context: Options): Uri? {
        val appContext: Context = context.context
        val uri = value as Uri

        // Not an android resource.
        if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
            return null
        }

        val uriAuthority = uri.authority

        // Only the type/name form is mapped.
        if (uriAuthority.isNullOrBlank() || uri.pathSegments.size != 2) {
            return null
        }
        val resources: Resources =
            appContext.packageManager.getResourcesForApplication(uri.authority ?: "")

        val identifier =
            resources.getIdentifier(uri.pathSegments[1], uri.pathSegments[0], uri.authority ?: "")

        // Other URI forms return null, but a well-formed URI naming a missing resource fails hard.
        if (identifier == 0) {
            throw IllegalStateException("Invalid android.resource URI: $uri")
        }
        return Uri.parse(
            (ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://"
                + (uri.authority ?: "")
                + "/"
                + identifier)
        )
    }
}
