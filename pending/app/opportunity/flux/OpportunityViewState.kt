package app.opportunity.flux

/**
 * What the company opportunity screen shows: one of its five views. OpportunityStore's stateLiveData
 * maps each DataState to one of these.
 */
enum class OpportunityViewState {
    LOADING,
    SHOW_LIST,
    EMPTY,
    NETWORK_ERROR,
    UNKNOWN_ERROR,
}
