/*
 * Gives four count forms one shared view as a NeverShown: NeverShown returns itself, Hidden and
 * Zero give a count of 0, and Candidate takes its property's count.
 */
package app.promotion2

sealed interface CountSource {

    val neverShown: NeverShown

    data class NeverShown(val count: Int) : CountSource {

        override val neverShown: NeverShown
            get() = this

        override fun toString(): String = "NeverShown(count=$count)"

    }

    object Hidden : CountSource {

        override val neverShown: NeverShown
            get() = NeverShown(0)

    }

    object Zero : CountSource {

        override val neverShown: NeverShown
            get() = NeverShown(0)

    }

    data class Candidate(
        val property: PromotionViewProperty.ZenroZaCandidateViewProperty,
    ) : CountSource {

        /**
         * Builds a new NeverShown on every read from the current value of property.count.
         */
        override val neverShown: NeverShown
            get() = NeverShown(property.count)

    }

}
