/*
 * Makes contact.ContactMethod usable as s50.ContactMethod; both names denote one type.
 */
package s50

typealias ContactMethod = contact.ContactMethod
