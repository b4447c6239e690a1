package loadingaction

import event.Action

/** The outcome of a load a [loading.LoadingController] watches, dispatched to its stores. */
enum class LoadingAction : Action {
    FAILED,
}
