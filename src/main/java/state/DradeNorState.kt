package state

import app.navigation2.DradeNorParam

/**
 * Smart entry's state on the registration screens: Loading until initialized, Ready when a saved
 * param is waiting, Done with the param that opened the screen, Completed once the card is
 * registered for it.
 */
sealed class DradeNorState {
    sealed class Loading : DradeNorState() {
        object Initial : Loading()
    }

    object Ready : DradeNorState()

    data class Done(val param: DradeNorParam) : DradeNorState()

    object Completed : DradeNorState()
}
