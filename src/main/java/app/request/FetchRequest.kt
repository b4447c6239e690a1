package app.request

import kotlin.coroutines.Continuation

/** A fetch in progress: the continuation that receives the fetched value. */
typealias FetchRequest = Continuation<Any?>
