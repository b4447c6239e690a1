package mapping

import okhttp3.HttpUrl
import coil.request.Options as k_2

class FieldValueFetcher : Mapper<Any?, Any?> {
    override fun map(value: Any?, context: k_2): Any? {
        // Any input that is not an HttpUrl fails with ClassCastException.
        return (value as HttpUrl).toString()
    }
}
