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
}
