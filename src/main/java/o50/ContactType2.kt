/*
 * Re-exports the client API's ContactType2 enum under this package.
 */
package o50

typealias ContactType2 = shared.core.model.clientapi.enum.ContactType2
