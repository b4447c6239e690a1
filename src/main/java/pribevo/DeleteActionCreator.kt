package pribevo

import app.flux.dispatcher.Dispatcher

/**
 * Holds only the suggested card screen's Dispatcher: its callers dispatch a candidate's delete through it.
 */
class DeleteActionCreator(val dispatcher: Dispatcher)
