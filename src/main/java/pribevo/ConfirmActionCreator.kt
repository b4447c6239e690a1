package pribevo

import app.flux.dispatcher.Dispatcher

/**
 * Holds only the suggested card screen's Dispatcher: its callers dispatch a candidate's check (taken in with the others) through it.
 */
class ConfirmActionCreator(val dispatcher: Dispatcher)
