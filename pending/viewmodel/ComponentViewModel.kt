package viewmodel

import androidx.lifecycle.ViewModel
import session.SessionComponent

/**
 * The view model of one session: it holds the session's [component].
 */
class ComponentViewModel(
    val component: SessionComponent,
) : ViewModel()
