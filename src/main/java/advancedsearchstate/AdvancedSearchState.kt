package advancedsearchstate

/**
 * State of the advanced search form kept by its delegate; the form reads nothing from it yet.
 */
class AdvancedSearchState
