/*
 * Closed set of actions: a query string, a query with a page number, or no arguments.
 */
package com.welrerio.feature.dalvivel

import app.navigation2.PageNumber

sealed interface TallaDexAction {

    class QueryAction(val query: String) : TallaDexAction

    class QueryPageAction(val query: String, val pageNumber: PageNumber) : TallaDexAction

    object NoArgAction : TallaDexAction
}
