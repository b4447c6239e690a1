package memoeditui

/**
 * The memo editor's presenter handed to its store; the store calls none of its members yet.
 */
class FenteLorPresenter
