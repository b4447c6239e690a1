package actioncreator

import app.contactedit.ContactEditCallbacks

/**
 * Builds a new ContactEditCallbacks on each call, bound to this subcomponent.
 */
fun AccountSettingSubcomponent.createHandler(): ContactEditCallbacks =
    ContactEditCallbacks(2, this)
