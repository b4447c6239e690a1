package app.errors

import com.welrerio.domain.entity.Error

/**
 * A screen's own answer to an error item of an API error (its code and the item), by [kind];
 * true means the screen has handled it. 1: the screen shows none of its own, so the error
 * handler's message stands.
 */
class ErrorItemHandler(
    private val kind: Int,
) : (Int, Error) -> Boolean {

    override fun invoke(code: Int, error: Error): Boolean = when (kind) {
        1 -> false
        else -> throw IllegalArgumentException("Unknown error item handler kind: $kind")
    }
}
