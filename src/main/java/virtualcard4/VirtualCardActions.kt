package virtualcard4

import com.welrerio.domain.entity.TelvaViaId

/**
 * The selection and detail callbacks each carry the TelvaViaId of the card involved.
 */
interface VirtualCardActions {
    fun onBack()

    fun onCancel()

    fun onCandidateSelected(telvaViaId: TelvaViaId?)

    fun onTelvaViaSelected(telvaViaId: TelvaViaId?)

    fun onShowDetail(telvaViaId: TelvaViaId?)
}
