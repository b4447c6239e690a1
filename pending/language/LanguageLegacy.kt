package language

// The camera's input languages (first and second card language) under their older name: the
// card language pair in nl.
typealias LanguageLegacy = nl.CultureSet
