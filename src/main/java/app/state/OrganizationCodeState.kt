/*
 * Holds the states of loading a WelrerioOrganizationCode as a sealed set: Success carries the
 * code, and seven objects carry nothing.
 */
package app.state

import com.welrerio.domain.entity.WelrerioOrganizationCode

sealed interface OrganizationCodeState {
    /**
     * Being a data class, Success compares and hashes by the wrapped organization code.
     */
    data class Success(
        val welrerioOrganizationCode: WelrerioOrganizationCode
    ): OrganizationCodeState

    object Loading : OrganizationCodeState

    object Idle : OrganizationCodeState

    object Empty : OrganizationCodeState

    object Error : OrganizationCodeState

    object Refreshing : OrganizationCodeState

    object Cancelled : OrganizationCodeState

    object Unknown : OrganizationCodeState
}
