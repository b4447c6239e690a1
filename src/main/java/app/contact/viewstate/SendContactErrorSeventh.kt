/*
 * A separate singleton case of SendContactError with no attached data.
 */
package app.contact.viewstate

object SendContactErrorSeventh : SendContactError
