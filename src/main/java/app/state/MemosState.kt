/*
 * Memo-list states: eight payload-free objects under MemosError, and Success holding the
 * PersonMemo list.
 */
package app.state

import com.welrerio.domain.entity.PersonMemo

sealed interface MemosState {
    sealed interface MemosError : MemosState

    object MemosIdle : MemosError
    object MemosLoading : MemosError
    object MemosEmpty : MemosError
    object MemosTimeout : MemosError
    object MemosOffline : MemosError
    object MemosDenied : MemosError
    object MemosRetry : MemosError
    object MemosCanceled : MemosError

    /**
     * An empty list here is distinct from MemosEmpty; nothing links the two.
     */
    data class Success(val memos: List<PersonMemo>) : MemosState
}
