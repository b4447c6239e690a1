package com.welrerio.feature.virtualcard.registration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welrerio.R

/** The navigation actions to the virtual card screen. */
object VirtualCardScreenDirections {
    /** Opens the virtual card screen; the arguments travel under their own names. */
    fun toVirtualCardScreen(
        virtualCardId: String?,
        virtualCardEmail: String?,
        promoterId: String?,
        shouldImportFromShare: Boolean,
        virtualCardImportDone: Boolean,
    ): NavDirections = ToVirtualCardScreen(
        virtualCardId,
        virtualCardEmail,
        promoterId,
        shouldImportFromShare,
        virtualCardImportDone,
    )

    private data class ToVirtualCardScreen(
        val virtualCardId: String?,
        val virtualCardEmail: String?,
        val promoterId: String?,
        val shouldImportFromShare: Boolean,
        val virtualCardImportDone: Boolean,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_virtual_card_screen

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("virtualCardId", virtualCardId)
                putString("virtualCardEmail", virtualCardEmail)
                putString("promoterId", promoterId)
                putBoolean("shouldImportFromShare", shouldImportFromShare)
                putBoolean("virtualCardImportDone", virtualCardImportDone)
            }
    }
}
