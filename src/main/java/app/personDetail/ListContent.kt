package app.personDetail

import event.Action

/**
 * Closes the person detail's resignation dialog: the view model puts its resignation event back
 * to Gone. [close] is the one instance the presenter dispatches.
 */
class ListContent private constructor() : Action {
    companion object {
        @JvmField
        val close = ListContent()
    }
}
