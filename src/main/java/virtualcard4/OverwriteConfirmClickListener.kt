package virtualcard4

import android.content.DialogInterface
import app.navigation2.DradeNorParam
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import virtualcard.candidate.state.CheckVirtualCardExistState

/**
 * OK on the overwrite alert: registers the card, replacing the existing virtual card, with the
 * smart-entry param when a smart-entry registration is under way. [dialogRef] is the alert's
 * holder as the observer passes it.
 */
class OverwriteConfirmClickListener(
    val dialogRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val fragment: RegistrationConfirmFragment,
    val state: CheckVirtualCardExistState.Result,
    val dradeNor: DradeNorParam?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.virtualCardDetailStore.execute(fragment.navArgs.telvaViaId, state.isExist, dradeNor)
    }
}
