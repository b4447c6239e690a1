package app.contactlist

import app.flux.Dispatcher

/** A contact list screen as its row callbacks see it: a tapped row selects its contact through [actionCreator]. */
interface ContactListView {

    /**
     * Sends a row's selection: [store] carries the selected contact to the stores that keep it, [dispatcher] puts
     * the list screen's own selection back.
     */
    class ActionCreator(val store: Dispatcher, val dispatcher: Dispatcher)

    /** Made on first use. */
    val actionCreator: Lazy<ActionCreator>
}
