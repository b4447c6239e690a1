/*
 * Sealed, serializable base type for search list items such as user and empty entries.
 */
package search

import java.io.Serializable

sealed class SearchItem : Serializable
