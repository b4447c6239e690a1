/*
 * Declares a boolean test on a previous and a next GLRenderer, and holds one shared
 * DefaultPairMatch and one AlternatePairMatch in a nested object.
 */
package ui.text.style

import app.matching.AlternatePairMatch
import app.pairs.DefaultPairMatch
import ui.geometry.GLRenderer

public interface PairPredicate {
    public fun matches(
        previous: GLRenderer,
        next: GLRenderer,
    ): Boolean

    public object PairPredicateDefaults {
        public val first: DefaultPairMatch = DefaultPairMatch()

        public val second: AlternatePairMatch = AlternatePairMatch()
    }
}
