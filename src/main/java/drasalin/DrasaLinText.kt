/*
 * Wraps a search string, rejecting invalid input by building a DrasaLinQuery on construction.
 */
package drasalin

import java.io.Serializable

class DrasaLinText(
    value: String
) : Serializable {
    val query: DrasaLinQuery = DrasaLinQuery(value)

    override fun toString(): String {
        return query.toString()
    }
}
