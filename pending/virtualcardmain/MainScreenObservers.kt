package virtualcardmain

// The virtual card main screen's observers under the names it uses: the shared dispatching
// observers and thunk in app.ui2 hold their code (kind 0 is the main screen's branch).

/** The registration state events: dialogs, or fetching the entry URL again. */
typealias EventObserver = app.ui2.ObserverDispatcher

/** The entry URL fetch result: progress, error dialogs, or opening the URL. */
typealias UrlReFetchObserver = app.ui2.ActionObserver

/** Finds the start destination: the store's, else the one saved in the state bundle. */
typealias SavedStateCallback = app.ui2.DispatchingThunk
