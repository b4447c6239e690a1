package history

// The card history screen's presenter under the name the screen imports.
typealias BizCardHistoryPresenter = app.personhistory.TelvaViaHistoryRouter
