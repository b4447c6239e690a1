package app.person

// The card and person key pair under the name these callers import.
typealias PersonKeyInfo = app.lookup.PersonKeyInfo
