package pribevo

import app.flux.dispatcher.Dispatcher

/**
 * Holds only the suggested card screen's Dispatcher: its callers dispatch the back and
 * tutorial-dismiss actions through it.
 */
class BackActionCreator(val dispatcher: Dispatcher)
