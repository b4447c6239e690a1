/*
 * Models a search as either a query string or the separate EmptySearch case, so a when over the
 * sealed type can be exhaustive.
 */
package app.state6

sealed class SearchAction {

    data class Search(val query: String) : SearchAction()

    object EmptySearch : SearchAction()
}
