package mapping

import android.net.Uri
import java.io.File
import coil.request.Options

class UriToFile : Mapper<Any?, Any?> {
    override fun map(value: Any?, context: Options): File? {
        val uri = value as Uri

        if (isAssetUri(uri)) {
            return null
        }

        val scheme: String? = uri.scheme
        // Only file URIs and scheme-less paths are handled.
        if (scheme != null && scheme != "file") return null

        // A URI without a path is treated as having an empty path.
        val path: String = uri.path ?: ""

        if (!path.startsWith('/')) {
            return null
        }

        uri.pathSegments.firstOrNull()
            ?: return null

        // A file URI yields only its path, while a scheme-less URI uses the whole string as the
        // path.
        return when (uri.scheme) {
            "file" -> uri.path?.let { File(it) }
            else -> File(uri.toString())
        }
    }
}

// Coil's asset test (internal to coil): a file URI whose first segment is android_asset.
private fun isAssetUri(uri: Uri): Boolean =
    uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
