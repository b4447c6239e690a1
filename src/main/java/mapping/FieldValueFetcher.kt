package mapping

import okhttp3.HttpUrl
import coil.request.Options

class FieldValueFetcher : Mapper<Any?, Any?> {
    override fun map(value: Any?, context: Options): Any? {
        // Any input that is not an HttpUrl fails with ClassCastException.
        return (value as HttpUrl).toString()
    }
}
