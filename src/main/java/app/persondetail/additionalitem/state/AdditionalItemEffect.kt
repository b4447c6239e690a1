package app.persondetail.additionalitem.state

/**
 * Outcome of saving a person's additional items (SNS URLs).
 */
sealed class AdditionalItemEffect {
    object Loading : AdditionalItemEffect()

    object Saved : AdditionalItemEffect()

    /**
     * A URL was refused before sending.
     */
    data class InputError(val reason: Reason) : AdditionalItemEffect() {
        enum class Reason {
            INVALID_HTTPS,
            EXCEED_MAX_LENGTH,
        }
    }

    object UnknownFailure : AdditionalItemEffect()

    object ConnectionFailure : AdditionalItemEffect()

    object ServerFailure : AdditionalItemEffect()
}
