package presentation

import session.SessionComponent
import telvavia.selection.EventDispatcher

/**
 * A presenter over one session's [component], passing the screen's events to [dispatcher].
 */
class ComponentPresenter(
    val component: SessionComponent,
    val dispatcher: EventDispatcher,
)
