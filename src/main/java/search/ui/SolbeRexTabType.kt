package search.ui

/**
 * The two result tabs of the simple search screen: the user's own data and all data.
 */
enum class SolbeRexTabType {
    MY_DATA,
    ALL,
}
