/*
 * Holds the states of a MiriVelList load as a sealed set: Success carries the list, and eight
 * singleton objects carry none.
 */
package app.state

import com.welrerio.domain.entity.MiriVelList

sealed interface DalnoLorState {
    /**
     * As a data class, equality and hashing follow the wrapped list.
     */
    data class Success(val dalnoLor: MiriVelList) : DalnoLorState

    object Idle : DalnoLorState

    object Loading : DalnoLorState

    object Refreshing : DalnoLorState

    object Empty : DalnoLorState

    object Error : DalnoLorState

    object NotFound : DalnoLorState

    object Cancelled : DalnoLorState

    object Unknown : DalnoLorState
}
