package culture

// The card language pair (first and second language) under the name the capture classes import.
typealias CultureSet = nl.CultureSet
