package app.persondetail.ui

import androidx.lifecycle.LiveData

/**
 * What a loading person detail row reads: whether it is loading, whether its see-more text is
 * open, whether the last load succeeded, and how to load again.
 */
interface LoadingStateViewModel {
    val loadingState: LiveData<Boolean>
    val seeMoreState: LiveData<Boolean>
    val isLoading: Boolean
    fun retry()
}
