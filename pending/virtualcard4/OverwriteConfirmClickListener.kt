package virtualcard4

import android.content.DialogInterface
import app.navigation2.DradeNorParam
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import kotlin.jvm.internal.Ref
import virtualcard.candidate.state.CheckVirtualCardExistState

/**
 * OK on the overwrite alert: registers the card, replacing the existing virtual card, with the
 * smart-entry param when a smart-entry registration is under way. The shared flag limits the
 * registration to one call even if the button fires more than once (as
 * [RegistrationConfirmClickListener] does).
 */
class OverwriteConfirmClickListener(
    val handled: Ref.BooleanRef,
    val fragment: RegistrationConfirmFragment,
    val state: CheckVirtualCardExistState.Result,
    val dradeNor: DradeNorParam?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (!handled.element) {
            fragment.virtualCardDetailStore.execute(fragment.navArgs.telvaViaId, state.isExist, dradeNor)
            handled.element = true
        }
    }
}
