package liststate

import app.navigation2.PageNumber

/**
 * State of a paged list: the page it stands on and where its load is (not started, loading,
 * loaded with its items, or failed). app.dispatch.LazyActionA (case 7) maps it to a [ListStateType].
 */
sealed class ErrorViewModel {
    abstract val pageNumber: PageNumber

    fun paging(): Paging = Paging(pageNumber)

    data class Init(override val pageNumber: PageNumber = PageNumber()) : ErrorViewModel()

    data class Loading(override val pageNumber: PageNumber) : ErrorViewModel()

    /** A page arrived; [items] is null when the list has none. */
    data class Loaded(override val pageNumber: PageNumber, val items: List<Any?>?) : ErrorViewModel()

    sealed class Error : ErrorViewModel() {
        data class Unknown(override val pageNumber: PageNumber) : Error()

        data class Network(override val pageNumber: PageNumber) : Error()
    }

    /** The page a state stands on. */
    class Paging(val pageNumber: PageNumber) {
        fun isFirstPage(): Boolean = pageNumber.isFirst
    }
}
