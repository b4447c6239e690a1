package loading

// The list's loading row under the name the daily company contacts' controller imports.
typealias LoadingIndicatorModel_ = app.ui.common.LoadingIndicatorModel
