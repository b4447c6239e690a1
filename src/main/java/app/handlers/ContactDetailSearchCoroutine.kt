package app.handlers

import com.welrerio.feature.contactdetail.ContactDetailActivity

suspend fun ContactDetailActivity.searchContactDetailCoroutine(
      ) {
        // Passes the contact id current at call time to the thread store.
        val store = threadActionStore.value
        store.execute(getContactId())
}
