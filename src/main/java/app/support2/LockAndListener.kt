package app.support2

/**
 * What a request's completion callback (app.telvavia.functions.ActionLambda, kind 1) closes over: the
 * lock held while reporting (a) and the listener told of the result (b).
 */
class LockAndListener(
    @JvmField val a: Any,
    @JvmField val b: Any,
)
