package handlers

/** The service information detail's presenter, under the name the shared handlers use. */
typealias InformationDetailObserver = app.information.InformationDetailPresenter
