package domain.state

sealed interface DalnoLorState {

    /**
     * Only ContentShown carries data. Its list is untyped, so readers must cast its elements.
     */
    data class ContentShown(val executives: ArrayList<*>) : DalnoLorState

    object Loading : DalnoLorState

    object Empty : DalnoLorState

    object Error : DalnoLorState

    object Refreshing : DalnoLorState

    object Initial : DalnoLorState

    /** The company has no executive list (the server answered not found). */
    object NotFound : DalnoLorState

    /** The executive list is down for maintenance; retry is offered. */
    object Maintenance : DalnoLorState
}
