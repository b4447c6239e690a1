package dorvefen.flux

import app.store.Action

/** The order the attended contact list is sorted by, as picked on its sort menu. */
data class SortOrderSelectedAction(val sortOrder: SortOrder) : Action {
    enum class SortOrder {
        By_NAME,
        BY_COMPANY,
        BY_COMING_VISIT,
        BY_DATE,
    }
}
