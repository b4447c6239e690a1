package app.navigation2

/**
 * Page numbers start at 1; zero or a negative value throws at construction.
 */
class PageNumber(val number: Int = 1) {

    init {
        if (number <= 0) throw IllegalArgumentException("Invalid argument. number should not be under 1. value = $number")
    }

    /**
     * Each next is created on first access, so the chain grows only as far as it is read.
     */
    val next: PageNumber by lazy { PageNumber(number + 1) }
    val isFirst: Boolean by lazy { number == 1 }

    /** [isFirst] under the name the contact message list reads. */
    val isFirstPage: Boolean get() = isFirst

    /** The next page, under the name the paging listeners call. */
    fun nextPage(): PageNumber = next
    fun next(): PageNumber = next

    /**
     * Equality and hash depend only on number.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageNumber) return false

        return number == other.number
    }

    override fun hashCode(): Int {
        return number
    }

    override fun toString(): String {
        return "PageNumber(number=$number)"
    }
}
