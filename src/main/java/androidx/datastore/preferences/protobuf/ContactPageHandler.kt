package androidx.datastore.preferences.protobuf

import app.holder.Dispatcher
import com.welrerio.domain.entity.CompanyContact
import kotlinx.coroutines.CoroutineScope

/**
 * The app's merged base of the company contact list's page handler (no datastore API): the
 * screen's coroutine scope ([c]), its dispatcher ([l]) and the step that turns a received page of
 * contacts and its cursor into list actions ([d]). [kind] is the merged class's variant number.
 */
abstract class ContactPageHandler(val kind: Int) {

    abstract fun c(): CoroutineScope

    abstract fun l(): Dispatcher

    abstract suspend fun d(cursor: String?, contacts: List<CompanyContact>)
}
