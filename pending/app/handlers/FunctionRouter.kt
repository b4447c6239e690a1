package app.handlers

/** A one-argument callback that MainCallbackRouter forwards a stream's value or item to. */
typealias FunctionRouter = (Any?) -> Any?
