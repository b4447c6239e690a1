package app.cardsection

import com.welrerio.domain.entity.ServiceSetting

/**
 * Function whose [kind] selects what it makes of the value it is handed. Kind 8: the service
 * settings loaded for the prefix setting screen give their business phone prefix (an empty prefix
 * when none is registered).
 */
class SectionCallbacks(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            8 -> (value as ServiceSetting).tellPrefix ?: ""
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
}
