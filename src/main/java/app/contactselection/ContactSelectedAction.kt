/*
 * Makes the message module's ContactSelectedAction available under this package.
 */
package app.contactselection

typealias ContactSelectedAction = app.message.common.ContactSelectedAction
