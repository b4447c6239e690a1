/*
 * A query callback that discards every DrasaLinText it receives.
 */
package app.search3

import drasalin.DrasaLinText

class IgnoreQueryChange : (DrasaLinText) -> Unit {
    override fun invoke(it: DrasaLinText) = Unit
}
