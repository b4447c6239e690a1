package app.state

/**
 * A value kept for later: the deferred action in app.handlers.ViewActionInvoker (kind 12) reads it
 * back and hands it, with this holder, to app.util.Helper.compute.
 */
class Holder(val value: Any?)
