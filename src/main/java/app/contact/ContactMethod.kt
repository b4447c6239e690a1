/*
 * Exposes contact.ContactMethod under app.contact so callers here import it.
 */
package app.contact

typealias ContactMethod = contact.ContactMethod
