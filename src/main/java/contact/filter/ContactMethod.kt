/*
 * Lets the filter package use contact.ContactMethod under the same name.
 */
package contact.filter

typealias ContactMethod = contact.ContactMethod
