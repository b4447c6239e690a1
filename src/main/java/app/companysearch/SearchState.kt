/*
 * Models a search result as either not loaded yet or loaded with items and a flag for more
 * results.
 */
package app.companysearch

sealed class SearchState {
    /**
     * Computed once per instance on first read; NotLoaded always yields null, Exists yields its
     * items' select.
     */
    val id by lazy {
        when (this) {
            NotLoaded -> {
                null
            }

            is Exists -> {
                items.select
            }
        }
    }

    object NotLoaded : SearchState()

    data class Exists(
        val items: ListContent,
        val existsMore: Boolean,
    ) : SearchState()
}
