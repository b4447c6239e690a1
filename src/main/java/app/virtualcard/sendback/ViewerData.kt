/*
 * Result states of start-destination resolution; only Success carries the chosen
 * VirtualCardSelection.
 */
package app.virtualcard.sendback

import app.virtualcard3.VirtualCardSelection

sealed class ViewerData {

    object Idle : ViewerData()

    object Failed : ViewerData()

    object Loading : ViewerData()

    data class Success(
        val destination: VirtualCardSelection,
    ) : ViewerData()

    object Error : ViewerData()
}
