package obvatec.action

// Loads the cards of the company chosen as filter; the injector and the picker use this name.
typealias ObvaTecGaldaRiaFilterByCompanyFetchActionCreator = ObvaTecSuggestionFetchActionCreator
