package mapping

import android.net.Uri
import coil.request.Options

/**
 * A [Mapper] that converts [String]s to [Uri].
 */
class StringToUri : Mapper<Any?, Any?> {
    override fun map(value: Any?, context: Options): Uri {
        // Uri.parse does no validation, so a malformed string still yields a Uri.
        return Uri.parse(value as String)
    }
}
