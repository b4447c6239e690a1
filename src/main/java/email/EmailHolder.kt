/*
 * Models email input as either an accepted value or an empty or invalid error.
 */
package email

class EmailHolder {

    sealed class EmailInput {
        class EmailValue(val email: String) : EmailInput()

        sealed class EmailError : EmailInput() {
            object EmptyEmail : EmailError()
            class InvalidEmail(val email: String) : EmailError()
        }
    }
}
