package app.concurrency

/** The marker a closed segment list holds in place of a segment. */
private val CLOSED = Any()

fun checkParallelism(parallelism: Int) {
    require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}

/**
 * CLOSED fails the check. Any other non-Segment value throws ClassCastException.
 */
fun Any.unwrapSegment(): Segment<*> {
    check(this !== CLOSED) { "Does not contain segment" }
    return this as Segment<*>
}

val Any.isClosed: Boolean
    get() = this === CLOSED
