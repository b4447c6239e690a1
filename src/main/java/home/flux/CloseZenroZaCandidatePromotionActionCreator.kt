package home.flux

import app.promotion.PromotionDataHolder
import dispatching.Dispatcher

/**
 * Holds what closing the candidate promotion needs: the store of the close date and the
 * dispatcher that announces it (see [CloseCandidatePromotionExecute]).
 */
class CloseZenroZaCandidatePromotionActionCreator(
        val repository: PromotionDataHolder,
        val dispatcher: Dispatcher
)
