package pribevo

import app.flux.dispatcher.Dispatcher

/**
 * Holds only the suggested card screen's Dispatcher: its callers dispatch a candidate's selection through it.
 */
class CandidateSelectActionCreator(val dispatcher: Dispatcher)
