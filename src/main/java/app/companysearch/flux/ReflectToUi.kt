package app.companysearch.flux

// A loaded page of the company search, as a successful search state hands it to the list.
typealias ReflectToUi = CompanySearchPageResult
