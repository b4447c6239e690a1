package app.telvavia.model

/** The tab the card search screen opens on, under the name the search screen reads it as. */
typealias SolbeRexType = DefaultTab
