/*
 * Describes the states of the virtual card area, from idle and loading through unregistered,
 * digitizing, card-present and sharing states. Each subtype carries only the data its state needs,
 * such as a candidate ID with its bitmap, or a card with counts and an expiry date. Because the
 * hierarchy is sealed, a when over it can be checked for exhaustiveness.
 */
package app.promotion2

import android.graphics.Bitmap
import com.welrerio.domain.entity.TelvaViaId
import java.util.Date

/**
 * Root of the virtual card area. NoVirtualCardState sits outside ActiveState, so
 * ScreenState.ShouldShowContentState can never carry it.
 */
sealed class VirtualCardState {

    object NoVirtualCardState : VirtualCardState()

    sealed class ActiveState : VirtualCardState() {

        object IdleState : ActiveState()

        object HiddenState : ActiveState()

        object LoadingState : ActiveState()

        object EmptyState : ActiveState()

        data class UnregisteredWithCandidate(
            val candidateTelvaViaId: TelvaViaId,
            val candidateTelvaViaBitmap: Bitmap,
        ) : ActiveState()

        /**
         * Holds no bitmap, unlike UnregisteredWithCandidate, only a flag telling whether any other
         * card is available to register.
         */
        data class UnregisteredWithoutCandidate(
            val hasAnyOtherCardToRegister: Boolean,
        ) : ActiveState()

        data class Digitizing(val telvaViaBitmap: Bitmap) : ActiveState()

        /**
         * Groups the four card-present variants; each overrides virtualCard and virtualCardBitmap,
         * so code can read both after a single type check on this class.
         */
        sealed class VirtualCardPresentState : ActiveState() {
            abstract val virtualCard: com.welrerio.domain.entity.virtualcard.VirtualCard
            abstract val virtualCardBitmap: Bitmap

            data class EnoughCountAndFarDeadline(
                override val virtualCard: com.welrerio.domain.entity.virtualcard.VirtualCard,
                override val virtualCardBitmap: Bitmap,
            ) : VirtualCardPresentState()

            data class DeadlineSoon(
                override val virtualCard: com.welrerio.domain.entity.virtualcard.VirtualCard,
                override val virtualCardBitmap: Bitmap,
                val expirationDate: Date,
            ) : VirtualCardPresentState()

            data class FewCount(
                override val virtualCard: com.welrerio.domain.entity.virtualcard.VirtualCard,
                override val virtualCardBitmap: Bitmap,
                val receivedCount: Int,
                val maxReceivingCount: Int,
            ) : VirtualCardPresentState()

            /**
             * Carries the fields of both FewCount and DeadlineSoon, for when both conditions hold
             * at once.
             */
            data class FewCountAndDeadlineSoon(
                override val virtualCard: com.welrerio.domain.entity.virtualcard.VirtualCard,
                override val virtualCardBitmap: Bitmap,
                val receivedCount: Int,
                val maxReceivingCount: Int,
                val expirationDate: Date,
            ) : VirtualCardPresentState()
        }

        data class NotSharedButHasShared(
            val virtualCardBitmap: Bitmap,
        ) : ActiveState()

        data class NeverShared(
            val virtualCardBitmap: Bitmap,
        ) : ActiveState()
    }
}
