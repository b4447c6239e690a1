package app.information

/** The service information list's presenter, under the name its callbacks use. */
typealias InformationListPresenter = InformationListLoader
