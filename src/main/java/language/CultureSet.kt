package language

// The card language pair stands in nl; this name is the same class.
typealias CultureSet = nl.CultureSet
