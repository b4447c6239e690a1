/*
 * Fixed set of four singleton navigation events for the contact editor, three of them about
 * deletion.
 */
package app.contact.viewstate

sealed class ContactEditNavigation {
    object Deleting : ContactEditNavigation()
    object ContactEditNavigationSecond : ContactEditNavigation()
    object Deleted : ContactEditNavigation()
    object DeleteFailed : ContactEditNavigation()
}
