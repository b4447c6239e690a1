package app.telvavia.list2

import com.welrerio.domain.constant.SearchSource

/**
 * How the sort box above the card list shows: usable, shown but not usable, or hidden.
 */
enum class SearchHeaderVisibility {
    VISIBLE,
    DISABLED,
    GONE;

    companion object {
        /**
         * Cards read from the server can be sorted again; cards read from the local cache show
         * the sort box without letting it change.
         */
        fun fromSource(source: SearchSource): SearchHeaderVisibility = when (source) {
            SearchSource.Api -> VISIBLE
            SearchSource.Cache -> DISABLED
        }
    }
}
