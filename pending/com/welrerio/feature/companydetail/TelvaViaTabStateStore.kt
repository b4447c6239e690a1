package com.welrerio.feature.companydetail

import app.companydetail.follow.CompanyInfoAction
import app.companyinfo2.CompanyInfoViewState
import com.welrerio.domain.entity.OpportunitySetting
import companydetail.action.CountFetchedAction
import flux.action.Action
import flux.base.Dispatcher
import flux.base.FluxStore
import flux.base.ScreenInstanceId

/**
 * What the company detail screen's tabs show: the card tab's count (null until fetched) and the
 * company's opportunity setting, whose tab is shown only when the setting is available.
 */
data class TelvaViaTabState(
    val bizCardsCount: Int? = null,
    val opportunitySetting: OpportunitySetting? = null,
) {
    val isOpportunitySettingAvailable: Boolean get() = opportunitySetting != null
}

/** Keeps the tab state: the card count from its fetch, the opportunity setting from the loaded company. */
class TelvaViaTabStateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<TelvaViaTabState>(dispatcher, screenInstanceId) {

    private val current: TelvaViaTabState get() = state.value ?: TelvaViaTabState()

    override fun onAction(action: Action) {
        when (action) {
            is CountFetchedAction -> setState(current.copy(bizCardsCount = action.payload.bizCardsCount.count))
            is CompanyInfoAction -> {
                val loaded = action.payload as? CompanyInfoViewState.LoadedState ?: return
                setState(current.copy(opportunitySetting = loaded.headerProperty.opportunitySetting))
            }
        }
    }
}
