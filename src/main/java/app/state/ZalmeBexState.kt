/*
 * Holds the states of loading one ZalmeBexDetail as a sealed set: Success wraps it, and seven
 * objects carry nothing.
 */
package app.state

import com.welrerio.domain.entity.ZalmeBexDetail

sealed interface ZalmeBexState {
    /**
     * The star projection lets a detail of any type argument fit here.
     */
    data class Success(
        val news: ZalmeBexDetail<*>
    ) : ZalmeBexState

    object Idle : ZalmeBexState
    object Loading : ZalmeBexState
    object Refreshing : ZalmeBexState
    object Empty : ZalmeBexState
    object Error : ZalmeBexState
    object Cancelled : ZalmeBexState
    object Unknown : ZalmeBexState
}
