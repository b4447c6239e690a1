package com.welrerio.feature.virtualcard.registration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId
import virtualcard4.ActionShowTelvaViaDetail

/** The navigation actions that lead from and to the candidate card's detail screen. */
object VirtualCardCandidateTelvaViaDetailFragmentDirections {
    /** Opens the marking screen for the card [telvaViaId]. */
    fun toMarkingScreen(telvaViaId: TelvaViaId): NavDirections = ToMarkingScreen(telvaViaId)

    /** Opens the candidate card's detail screen, as the confirm screen does. */
    fun toVirtualCardCandidateTelvaViaDetailFragment(telvaViaId: TelvaViaId): NavDirections =
        ActionShowTelvaViaDetail(telvaViaId)

    private data class ToMarkingScreen(val telvaViaId: TelvaViaId) : NavDirections {
        override val actionId: Int get() = R.id.action_to_marking_screen

        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("telvaViaId", telvaViaId) }
    }
}
