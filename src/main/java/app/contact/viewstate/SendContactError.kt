/*
 * Errors from sending a contact; only the bad-request case carries data, a message text. More
 * singleton cases are declared in separate files of this package.
 */
package app.contact.viewstate

sealed interface SendContactError {
    object SendContactErrorFirst : SendContactError
    object SendContactErrorSecond : SendContactError
    data class BadRequestOnSendContact(val errorMessage: MessageText) : SendContactError
    object SendContactErrorThird : SendContactError
    object SendContactErrorFourth : SendContactError
    object SendContactErrorFifth : SendContactError
    object SendContactErrorSixth : SendContactError
}
