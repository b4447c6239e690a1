package app.exchange

/** A virtual card's web link as the virtual card dispatch screen receives it. */
typealias ExchangeLink = app.virtualcard.link.FallbackLink

/** The same link as the dispatch screen reads it from its intent extra. */
typealias VirtualCardSource = app.virtualcard.link.FallbackLink

/** Who exchanged a searched card and when, under the name the search result row bindings import. */
typealias Exchange = search.Exchange
