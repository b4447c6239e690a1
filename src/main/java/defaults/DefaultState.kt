package defaults

/** A screen's state before anything is loaded: it holds no values. */
class DefaultState
