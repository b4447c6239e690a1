/*
 * Turns a numeric resource id into an android.resource URI under the app's own package. It returns
 * null when the app's resources have no entry for that id.
 */
package mapping

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import coil.request.Options

class ResourceIdToUri : Mapper<Any?, Any?> {
    override fun map(value: Any?, context: Options): Uri? {
        val appContext: Context = context.context
        // Any Number is accepted and truncated to Int; a non-number input throws
        // ClassCastException.
        val resourceId = (value as Number).toInt()
        // Ensure the resource exists.
        try {
            if (appContext.resources.getResourceEntryName(resourceId) == null) return null
        } catch (e: Resources.NotFoundException) {
            return null
        }
        return Uri.parse(
            (ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://"
                + appContext.packageName
                + "/"
                + resourceId)
        )
    }
}
