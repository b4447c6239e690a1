package state

import app.navigation2.DradeNorParam

/**
 * Smart entry's state on the registration screens: Loading until initialized, Ready when a saved
 * param is waiting, Done with the param that opened the screen, Requested while the card is
 * registered with a param, Completed once the card is registered for it.
 */
sealed class DradeNorState {
    sealed class Loading : DradeNorState() {
        object Initial : Loading()
    }

    object Ready : DradeNorState()

    object Requested : DradeNorState()

    data class Done(val param: DradeNorParam) : DradeNorState()

    object Completed : DradeNorState()
}
