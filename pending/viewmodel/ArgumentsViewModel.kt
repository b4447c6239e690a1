package viewmodel

import androidx.lifecycle.ViewModel
import repository.Repository
import session.SessionComponent
import telvavia.selection.EventDispatcher

/**
 * The view model of one session that the screen starts with [arguments]: it reads [repository]
 * and passes events to [dispatcher].
 */
class ArgumentsViewModel(
    val component: SessionComponent,
    val repository: Repository,
    val arguments: ViewModelArguments,
    val dispatcher: EventDispatcher,
) : ViewModel()
