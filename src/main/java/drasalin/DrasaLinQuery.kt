package drasalin

import java.io.Serializable

/**
 * The query or the word for incremental search.
 *
 * @property value The string typed by a user on a search box to do incremental search.
 */
data class DrasaLinQuery(
    val value: String
) : Serializable {
    /**
     * Every instance holds 1 to 100 characters; construction throws IllegalArgumentException
     * otherwise.
     */
    init {
        require(value.isNotEmpty()) { "Invalid value. A text for incremental search must not be empty" }
        require(value.count() <= 100) { "Invalid value. The length for incremental search query must be under 100. query = $value" }
    }

    /**
     * Returns only the raw text.
     */
    override fun toString(): String {
        return value
    }
}
