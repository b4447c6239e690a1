package mapping

import android.net.Uri
import c9.g_2
import qc0.v_2
import vf0.s_2
import java.io.File
import coil.request.Options as k_2

class UriToFile : Mapper<Any?, Any?> {
    override fun map(value: Any?, context: k_2): File? {
        val uri = value as Uri

        if (g_2.d(uri)) {
            return null
        }

        val scheme: String? = uri.scheme
        // Only file URIs and scheme-less paths are handled.
        if (scheme != null && scheme != "file") return null

        // A URI without a path is treated as having an empty path.
        val path: String = uri.path ?: ""

        if (!s_2.q0(path, '/')) {
            return null
        }

        v_2.i0(uri.pathSegments)
            ?: return null

        // A file URI yields only its path, while a scheme-less URI uses the whole string as the
        // path.
        return when (uri.scheme) {
            "file" -> uri.path?.let { File(it) }
            else -> File(uri.toString())
        }
    }
}
