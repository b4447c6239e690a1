package personhistory

// The memo intent factory type under the name these callers import.
typealias ContactViewProperty = app.telvavia.model.ContactViewProperty
