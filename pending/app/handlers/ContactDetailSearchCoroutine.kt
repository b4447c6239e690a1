package app.handlers

import com.welrerio.feature.contactdetail.ContactDetailActivity

suspend fun ContactDetailActivity.searchContactDetailCoroutine(
      ) {
        // Passes the contact id current at call time to the contact fetch.
        val store = fetchContactActionCreator
        store.execute(getContactId())
}
