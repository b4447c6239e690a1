package app.persondetail.ui

// The own card page load state under the name its callers import.
typealias LoadingState = ScreenState
