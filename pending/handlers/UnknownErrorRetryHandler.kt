package handlers

import android.view.View
import com.welrerio.feature.persondetail.contactlist.PersonContactListActivity

/** Retry of the person's contact list after an unknown error: loads the first page again. */
class UnknownErrorRetryHandler(private val activity: PersonContactListActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.reloadContacts()
    }
}
