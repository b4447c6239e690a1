/*
 * Lists the states a virtual card screen can be in as one sealed interface, so a `when` over it
 * must cover every case. Steps with no data are singletons, and states that carry a URL,
 * navigation parameter or service id are data classes.
 */
package virtualcard.state

import com.welrerio.domain.entity.DradeNorUrl
import app.navigation2.DradeNorParam
import app.navigation2.Url

sealed interface VirtualCardState {
    object Initial : VirtualCardState

    object Loading : VirtualCardState

    object Cancelled : VirtualCardState

    data class VirtualCardForbiddenByAdmin(val url: Url) : VirtualCardState

    object Pending : VirtualCardState

    object Closed : VirtualCardState

    object Reset : VirtualCardState

    object Dismissed : VirtualCardState

    data class VirtualCardDigitizing(val param: DradeNorParam, val fromRegisterVirtualCard: Boolean) : VirtualCardState

    data class Success(val url: DradeNorUrl, val serviceId: String) : VirtualCardState

    data class VirtualCardUnregistered(val param: DradeNorParam, val fromRegisterVirtualCard: Boolean) : VirtualCardState
}
