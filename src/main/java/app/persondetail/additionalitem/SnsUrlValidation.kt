package app.persondetail.additionalitem

/**
 * Checks an SNS URL before it is saved: an empty one is valid, any other must use https and be
 * at most [MAX_LENGTH] characters long.
 */
object SnsUrlValidation {
    private const val MAX_LENGTH = 250

    enum class SnsUrlProblem {
        LESS_THAN_250_REQUIRED,
        HTTPS_REQUIRED,
    }

    sealed class SnsUrlCheck {
        object Valid : SnsUrlCheck()

        data class Invalid(val problem: SnsUrlProblem) : SnsUrlCheck()
    }

    fun validate(url: String?): SnsUrlCheck = when {
        url.isNullOrEmpty() -> SnsUrlCheck.Valid
        !url.startsWith("https://") -> SnsUrlCheck.Invalid(SnsUrlProblem.HTTPS_REQUIRED)
        url.length > MAX_LENGTH -> SnsUrlCheck.Invalid(SnsUrlProblem.LESS_THAN_250_REQUIRED)
        else -> SnsUrlCheck.Valid
    }
}
