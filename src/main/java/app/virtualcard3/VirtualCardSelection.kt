/*
 * Lists virtual card selections as a Serializable sealed class, mixing data-less objects with
 * cases that carry an outgoing history, card, TelvaVia or user id.
 */
package app.virtualcard3

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.OutgoingHistoryId
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import java.io.Serializable

/**
 * Match cases with is checks: the objects define no readResolve, so one read back through Java
 * serialization is a new instance and == against the singleton is false.
 */
sealed class VirtualCardSelection : Serializable {

    object Unknown : VirtualCardSelection()

    object Reset : VirtualCardSelection()

    object Empty : VirtualCardSelection()
    /**
     * OutgoingHistory and TelvaViaSelected are plain classes, so equal ids still compare unequal.
     */
    class OutgoingHistory(
        val outgoingHistoryId: OutgoingHistoryId,
    ) : VirtualCardSelection()
    data class QrCodeCard(
        val virtualCardId: VirtualCardId,
    ) : VirtualCardSelection() {
        override fun toString(): String {
            // toString prints its own label, not the class name, so logs show that label.
            return "QRCord(virtualCardId=$virtualCardId)"
        }
    }
    class TelvaViaSelected(val telvaViaId: TelvaViaId) : VirtualCardSelection()
    data class ColleagueVirtualCard(val userId: String) : VirtualCardSelection() {
        override fun toString(): String {
            return "ColleagueVirtualCard(userId=$userId)"
        }
    }

    object Pending : VirtualCardSelection()

    object Completed : VirtualCardSelection()

    object Loading : VirtualCardSelection()

    object None : VirtualCardSelection()

    object Cancelled : VirtualCardSelection()
}
