/*
 * Lists the two one-off error effects the contact editor can emit.
 */
package app.contact.viewstate

sealed class ContactEditEffect {
    object ShowUnavailableError : ContactEditEffect()
    object ShowGeneralError : ContactEditEffect()
}
