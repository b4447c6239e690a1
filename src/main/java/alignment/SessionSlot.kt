package alignment

import kotlinx.coroutines.Job

/**
 * Pairs a session's value with the Job that owns it, for cancellation.
 */
class SessionSlot<T>(val job: Job, val value: T)
