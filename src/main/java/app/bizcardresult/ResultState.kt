package app.bizcardresult

/**
 * A card request of the card select screen as the screen follows it: loading, loaded, or failed
 * by the network, by an unknown error or by a refused sign-in. [isExecuting] is true for the
 * results of a request the screen's view model runs itself; the view model takes those, and the
 * screen's progress dialog is left alone.
 */
sealed class ResultState(val isExecuting: Boolean) {
    class Loading(isExecuting: Boolean) : ResultState(isExecuting)

    class Loaded(isExecuting: Boolean) : ResultState(isExecuting)

    class NetworkError(isExecuting: Boolean) : ResultState(isExecuting)

    class UnknownError(isExecuting: Boolean) : ResultState(isExecuting)

    class Unauthorized(isExecuting: Boolean) : ResultState(isExecuting)
}
