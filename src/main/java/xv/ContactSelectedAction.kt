/*
 * Re-exports the shared contact-selected action under this package's name.
 */
package xv

typealias ContactSelectedAction = app.message.common.ContactSelectedAction
