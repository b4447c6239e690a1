/*
 * Sealed counter value: Cached returns a new instance one higher or lower, except that
 * decrementing a zero count returns it unchanged, while OptionValueDefaults returns itself for
 * both.
 */
package app.count

sealed class OptionValue {

    abstract fun increment(): OptionValue

    abstract fun decrement(): OptionValue

    data class Cached(val count: Int) : OptionValue() {

        override fun increment(): OptionValue = Cached(count + 1)

        override fun decrement(): OptionValue =
            if (count == 0) this else Cached(count - 1)
    }

    object OptionValueDefaults : OptionValue() {

        override fun increment(): OptionValue = this

        override fun decrement(): OptionValue = this
    }
}
