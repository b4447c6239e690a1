package app.session

import data.local.ContactSettingStore

/**
 * Tells the company contact list whether the signed-in user's company has contact records turned on (the stored
 * contact setting); without them the list and its summary are hidden.
 */
class SessionManager(private val contactSettingStore: ContactSettingStore) {

    fun getWantContacts(): ContactSetting = ContactSetting(contactSettingStore.isContactSettingEnabled())

    class ContactSetting(val isAuthenticated: Boolean)
}
