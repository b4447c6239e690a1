package countrystate

/** The country picker's screen state (the filtered list, the query, the selection). */
typealias CountryState = app.country.SelectCountryUiState
