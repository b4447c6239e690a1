package pribevo

import app.flux.dispatcher.Dispatcher

/**
 * Holds only the suggested card screen's Dispatcher: its callers dispatch the candidate list's sort through it.
 */
class SortActionCreator(val dispatcher: Dispatcher)
