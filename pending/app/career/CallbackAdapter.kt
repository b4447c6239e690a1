package app.career

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * Holds the completer of a future made through CallbackToFutureAdapter, until its owner completes
 * it.
 */
class CallbackAdapter {
    var delegate: CallbackToFutureAdapter.Completer<Any?>? = null
}
