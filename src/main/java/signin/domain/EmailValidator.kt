package signin.domain

/** What the reset request's form makes of the typed address. */
class EmailValidator {
    enum class SignInInputEmail { Empty, Invalid, Valid }
}
