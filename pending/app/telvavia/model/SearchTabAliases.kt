package app.telvavia.model

/**
 * The search tab a search screen opens on ([DefaultTab], handed under "KEY_DEFAULT_TAB"), under
 * the names its openers and readers use: the in-app promotion receiver and the scope tab read it
 * as SearchScope, the simple search intent factory takes it as SolbeRexTab, the card search
 * navigator puts it as SearchTab.
 */
typealias SearchScope = DefaultTab

typealias SolbeRexTab = DefaultTab

typealias SearchTab = DefaultTab
