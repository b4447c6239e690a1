/*
 * Keeps extras in an insertion-ordered map whose values may be null, and offers one shared empty
 * instance.
 */
package viewmodel

import java.util.LinkedHashMap

abstract class BaseExtras internal constructor() {
    val map = LinkedHashMap<Any, Any?>()

    class EmptyExtras private constructor() : BaseExtras() {
        companion object {
            val EMPTY = EmptyExtras()
        }
    }
}
