package screens

/** The company search result's "show more" row model under the name its controller imports. */
typealias CompanySearchResultShowMoreModel_ = app.screens.CompanySearchResultShowMoreModel
