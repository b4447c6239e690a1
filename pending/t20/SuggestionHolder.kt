package t20

/** Holds one suggested text; actions.SwitchingSupplier (case 11) hands it out. */
class SuggestionHolder(val suggestion: String)
