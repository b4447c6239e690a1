/*
 * A page index of 1 or more, with lazily computed neighbours.
 */
package app.auth

data class PageNumber(
    val number: Int,
) {
    init {
        // Zero or a negative number throws IllegalArgumentException.
        require(number > 0) { "Invalid argument. number should not be under 1. value = $number" }
    }

    constructor() : this(number = 1)

    /**
     * Built on first access and then cached. It is declared in the body, so equality ignores it.
     */
    private val nextLazy = lazy {
        PageNumber(number + 1)
    }
    val next: PageNumber get() = nextLazy.value

    val previous: PageNumber? by lazy {
        // Page 3 gives 2, and page 1 gives null.
        if (number > 1) PageNumber(number - 1) else null
    }

    /** True for page 1, whose load starts the list afresh. */
    fun isFirstPage(): Boolean = number == 1
}
