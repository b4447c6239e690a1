package solvira

import flux.Dispatcher

/**
 * Holds the dispatcher that the memo screen sends its initial memo through.
 */
class MemoPresenterFactory(val dispatcher: Dispatcher)
