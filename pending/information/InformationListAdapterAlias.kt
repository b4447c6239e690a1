package information

/** The service information list's adapter (app.information.InformationListAdapter). */
typealias InformationListAdapter = app.information.InformationListAdapter
