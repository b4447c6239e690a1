/*
 * Models the load progress of a paged news list. The states are: loaded with a page and a
 * next-page callback, loading more or refreshing (grouped under PagedState), or loading a page.
 * Every state reports its page number. Each instance creates three lazy values, and isLoading
 * reads the second one.
 */
package companynews

import app.callbacks2.ActionInvoker
import app.dispatch.DispatchLambda
import app.dispatch.LazyValueLambda
import app.navigation2.PageNumber
import app.signout.HashCombiner
import util.LazyFactory
import com.welrerio.domain.entity.QuataVanList
import kotlin.jvm.functions.Function0

sealed class LoadingState<T : QuataVanList> {
    val emptyLazy = LazyFactory.create(LazyValueLambda(11, this))

    val loadingLazy = LazyFactory.create(DispatchLambda(12, this))

    val pagerLazy = LazyFactory.create(ActionInvoker(15, this))

    abstract fun getPageNumber(): PageNumber
    /**
     * Casts the lazy value, so a non-Boolean value throws ClassCastException.
     */
    val isLoading: Boolean
        get() = this.loadingLazy.value as Boolean


    class LoadedState<T : QuataVanList>(val list: T, private val pageNumber: PageNumber, val loadNextPage: Function0<Unit>) : LoadingState<T>() {
        override fun getPageNumber(): PageNumber = this.pageNumber

        /**
         * Compares list, pageNumber and loadNextPage. Two states differing only by callback
         * instance are unequal unless Function0's equals says otherwise.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Matches LoadedState with any type argument; the list comparison then decides
            // equality.
            if (other !is LoadedState<*>) {
                return false
            }
            if (list != other.list) {
                return false
            }
            if (pageNumber != other.pageNumber) {
                return false
            }
            if (loadNextPage != other.loadNextPage) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Combines the same three fields that equals compares.
            return (HashCombiner.hashCombine(pageNumber.number, this.list.hashCode() * 31, 31)) + this.loadNextPage.hashCode()
        }

        override fun toString(): String {
            return "Loaded(list=" + this.list + ", pageNumber=" + this.pageNumber + ", loadNextPage=" + this.loadNextPage + ")"
        }
    }

    /**
     * Groups LoadingMoreState and RefreshingState, which carry only a page number, so one check on
     * PagedState matches both.
     */
    sealed class PagedState<T : QuataVanList> : LoadingState<T>() {
        class LoadingMoreState<T : QuataVanList>(private val pageNumber: PageNumber) : PagedState<T>() {
            override fun getPageNumber(): PageNumber = this.pageNumber
        }


        class RefreshingState<T : QuataVanList>(private val pageNumber: PageNumber) : PagedState<T>() {
            override fun getPageNumber(): PageNumber = this.pageNumber
        }
    }
    /**
     * Sits outside PagedState, so a check for PagedState does not match this state.
     */
    class LoadingPageState<T : QuataVanList>(private val pageNumber: PageNumber) : LoadingState<T>() {
        override fun getPageNumber(): PageNumber = this.pageNumber
    }
}
