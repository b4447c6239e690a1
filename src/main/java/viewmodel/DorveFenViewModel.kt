package viewmodel

import androidx.lifecycle.ViewModel
import app.contact.event.DorveFenStore
import screeninstance.ScreenInstanceId

/**
 * The attended contacts tab's view model: the fragment hands it to the tab's store and action
 * creators (parametersOf(legacyAttendeeViewModel)), which keep the tab's state under it: it is the
 * screen instance their actions are sent to.
 */
class DorveFenViewModel : ViewModel(), ScreenInstanceId {
    /*
     * The tab's dispatch classes hand the view model to Koin under this name; it is the view model
     * itself, as in the fragment's own parametersOf(legacyAttendeeViewModel).
     */
    val id: DorveFenViewModel get() = this

    /** The tab's store, which the paging creator reads the list's paging state from. */
    lateinit var store: DorveFenStore
}
