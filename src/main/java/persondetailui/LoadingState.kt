package persondetailui

// The own card page load state under the name the person detail screen imports.
typealias LoadingState = app.persondetail.ui.ScreenState
