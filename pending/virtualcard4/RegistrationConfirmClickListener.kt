package virtualcard4

import android.content.DialogInterface
import cards.RegisterParams
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import kotlin.jvm.internal.Ref
import app.virtualcard3.VirtualCardSelection as CardSelection

class RegistrationConfirmClickListener(
    val handled: Ref.BooleanRef,
    val fragment: RegistrationConfirmFragment,
    val selectedCard: CardSelection,
    val registerAction: RegisterParams
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The shared flag limits registration to one call even if the dialog button fires more
        // than once.
        if (!handled.element) {
            val fragment = fragment
            val action = fragment.virtualCardDetailStore
            // Throws ClassCastException unless a card is actually Selected.
            val telvaViaId = (selectedCard as CardSelection.TelvaViaSelected).telvaViaId
            action.execute(telvaViaId, registerAction.isOverwrite, registerAction.dradeNorParam)
            handled.element = true
        }
    }
}
