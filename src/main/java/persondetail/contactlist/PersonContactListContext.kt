/*
 * Groups the person contact list activity, contact repository and tracker for shared use.
 */
package persondetail.contactlist

import app.callbacks.IntPriorityQueue
import com.welrerio.feature.persondetail.contactlist.PersonContactListActivity
import app.repository.ContactRepository
import app.analytics.event.Tracker

class PersonContactListContext(
    val activity: PersonContactListActivity,
    val contactRepository: ContactRepository,
    val navigator: Tracker
) {
    /**
     * Created along with each context, so every context instance holds its own queue.
     */
    val scope = IntPriorityQueue()

}
