package app.dispatch3

/**
 * Holds the current value that a screen's effects read when they run.
 */
interface StateHolder {
    val value: Any?
}
