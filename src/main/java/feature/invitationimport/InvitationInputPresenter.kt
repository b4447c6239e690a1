/*
 * Holds the fragment, the input mode and the user data source that the fragment reads.
 */
package feature.invitationimport

import com.welrerio.domain.constant.InvitationInputMode
import data.local.MeRepository

class InvitationInputPresenter(
        val fragment: InvitationInputFragment,
        val inputMode: InvitationInputMode,
        val meLocalDataSource: MeRepository
)
