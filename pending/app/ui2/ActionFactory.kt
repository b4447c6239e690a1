package app.ui2

import com.welrerio.domain.entity.OutgoingHistoryId

/**
 * There is no transitionMode parameter, so actions built here always carry a null transitionMode.
 */
fun createActionInitAsMain(
    isExchangeHistory: Boolean = false,
    outgoingHistoryId: OutgoingHistoryId? = null
): ActionInitAsMain =
    ActionInitAsMain(
        isExchangeHistory = isExchangeHistory,
        outgoingHistoryId = outgoingHistoryId
    )
