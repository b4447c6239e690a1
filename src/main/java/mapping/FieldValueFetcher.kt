package mapping

import dh0.s_2
import coil.request.Options as k_2

class FieldValueFetcher : Mapper<Any?, Any?> {
    override fun map(value: Any?, context: k_2): Any? {
        // Any input that is not s_2 fails with ClassCastException.
        return (value as s_2).i
    }
}
