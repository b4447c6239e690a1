package app.state

import com.welrerio.domain.entity.QuataVanList

sealed interface PersonnelNewsState {
    /**
     * Success takes only ZalmeBexList; equal lists make equal states because this is a
     * data class.
     */
    data class Success(val response: QuataVanList.ZalmeBexList) : PersonnelNewsState

    object Idle : PersonnelNewsState

    object Loading : PersonnelNewsState

    object Refreshing : PersonnelNewsState

    object Empty : PersonnelNewsState

    object Error : PersonnelNewsState

    object NotFound : PersonnelNewsState

    object Cancelled : PersonnelNewsState

    object Unknown : PersonnelNewsState

    object Unauthorized : PersonnelNewsState

    object Forbidden : PersonnelNewsState

    object NetworkError : PersonnelNewsState

    object ServerError : PersonnelNewsState

    /** The request succeeded with no news. */
    object NoContent : PersonnelNewsState

    /** The user's plan does not include personnel news. */
    object NoPermission : PersonnelNewsState
}
