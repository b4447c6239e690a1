/*
 * A closed set of results where only Success carries data, a list of TelvaViaMinimum. The seven
 * named failure cases each override equals, hashCode and toString by hand. Retry is the only case
 * that keeps the defaults, so it alone prints with its class name.
 */
package app.state

import com.welrerio.domain.entity.TelvaViaMinimum

sealed interface ResignBizCardsResult {
    /**
     * Prints Success(...), not TelvaViaSuccess(...); equality compares the bizCards lists element
     * by element.
     */
    data class Success(val bizCards: List<TelvaViaMinimum>) : ResignBizCardsResult {
        override fun toString(): String = "Success(bizCards=$bizCards)"
    }

    object TelvaViaInvalidIdError : ResignBizCardsResult {
        /**
         * equals accepts any value of this object's type, which in practice is the singleton
         * itself.
         */
        override fun equals(other: Any?): Boolean = other is TelvaViaInvalidIdError
        /**
         * The hash is a fixed constant, so it stays the same across runs, unlike an identity hash.
         */
        override fun hashCode(): Int = -874136053
        /**
         * The printed name drops the TelvaVia prefix, and the same holds for every object below.
         */
        override fun toString(): String = "InvalidIdError"
    }

    /**
     * Same pattern as above: a type check in equals, a fixed constant hash, and a name printed
     * without the prefix.
     */
    object TelvaViaRequiredError : ResignBizCardsResult {
        override fun equals(other: Any?): Boolean = other is TelvaViaRequiredError
        override fun hashCode(): Int = -1943575372
        override fun toString(): String = "RequiredError"
    }

    object TelvaViaForceLogout : ResignBizCardsResult {
        override fun equals(other: Any?): Boolean = other is TelvaViaForceLogout
        override fun hashCode(): Int = -1951139296
        override fun toString(): String = "ForceLogout"
    }

    object TelvaViaInternalServerError : ResignBizCardsResult {
        override fun equals(other: Any?): Boolean = other is TelvaViaInternalServerError
        override fun hashCode(): Int = 175803475
        override fun toString(): String = "InternalServerError"
    }

    object TelvaViaHttpUnavailable : ResignBizCardsResult {
        override fun equals(other: Any?): Boolean = other is TelvaViaHttpUnavailable
        override fun hashCode(): Int = -1047134477
        override fun toString(): String = "HttpUnavailable"
    }

    object TelvaViaNetworkError : ResignBizCardsResult {
        override fun equals(other: Any?): Boolean = other is TelvaViaNetworkError
        override fun hashCode(): Int = -1248041969
        override fun toString(): String = "NetworkError"
    }

    object TelvaViaUnexpectedError : ResignBizCardsResult {
        override fun equals(other: Any?): Boolean = other is TelvaViaUnexpectedError
        override fun hashCode(): Int = -1985287038
        override fun toString(): String = "UnexpectedError"
    }
    /**
     * Retry keeps the default identity equals and hashCode, and toString prints its class name
     * with an identity hash.
     */
    object Retry : ResignBizCardsResult
}
