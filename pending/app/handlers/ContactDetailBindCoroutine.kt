/*
 * Suspending extension that runs the activity's delete action store once per call.
 */
package app.handlers

import com.welrerio.feature.contactdetail.ContactDetailActivity

suspend fun ContactDetailActivity.bindContactDetailCoroutine(
      ) {
        val store = deleteActionStore.value
        store.execute()
}
