package presentation

import session.SessionComponent
import storage.LocalStore

/**
 * A presenter over one session's [component] that keeps its data in the device's [store].
 */
class StorePresenter(
    val store: LocalStore,
    val component: SessionComponent,
)
