package com.welrerio.feature.obvatec

import app.model.company.ReactionLoadState
import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.R
import app.attendee.model.TelvaViaListener
import app.attendee.model.CompanyClickListener
import app.attendee.model.ObvaTecCompanyEpoxyModel
import app.attendee.model.ObvaTecItemSubHeaderDatabindingModel
import app.attendee.model.ObvaTecSelectableTelvaViaEpoxyModel
import image.ImageLoader
import app.ui.common.LoadingIndicatorModel
import empty.EmptyStateModel

/**
 * Builds the attendee list from an ObvaTecState; each state maps to one layout of models.
 */
class ObvaTecEpoxyController(
    private val imageLoader: ImageLoader,
    val obvaTecItemClickListener: TelvaViaListener,
    private val companyItemClickListener: CompanyClickListener
) : TypedEpoxyController<ObvaTecListContent>() {

    override fun buildModels(data: ObvaTecListContent?) = buildState(data?.toState())

    fun setViewedCompanyFetchState(fetchState: ReactionLoadState) =
        setData(ObvaTecListContent.ViewedCompanies(fetchState))

    private fun buildState(epoxyData: ObvaTecState?) {
        when (epoxyData) {
            is ObvaTecState.BizCardsState -> buildBizCardsState(epoxyData)
            is ObvaTecState.ViewedCompanyState -> buildViewedCompanyState(epoxyData)
            is ObvaTecState.ClosedState -> EmptyStateModel(
                iconResId = null,
                title = R.string.check_in_external_attendee_network_error_title_text,
                message = R.string.check_in_external_attendee_network_error_message_text,
                actionEnabled = true,
                onClickAction = { obvaTecItemClickListener.onDismiss() },
            ).apply { assignId() }.addTo(this)

            is ObvaTecState.IdleState -> EmptyStateModel(
                iconResId = null,
                title = R.string.check_in_external_attendee_unknown_error_text,
                message = null,
                actionEnabled = false,
                onClickAction = null,
            ).apply { assignId() }.addTo(this)

            // With no data yet, no models are added, so the list shows nothing.
            null -> {
                // do nothing
            }
        }
    }

    private fun buildBizCardsState(state: ObvaTecState.BizCardsState) {
        when (state) {
            is ObvaTecState.BizCardsState.Completed -> {
                if (state.telvaViaItems.isEmpty()) {
                    EmptyStateModel(
                        iconResId = R.drawable.ic_search,
                        title = R.string.check_in_external_attendee_telvavia_list_empty_title_text,
                        message = R.string.check_in_external_attendee_telvavia_list_empty_message_text,
                        actionEnabled = false,
                        onClickAction = null,
                    ).apply { assignId() }.addTo(this)

                    // The empty-state model stands alone; returning skips the card loop so no rows
                    // follow it.
                    return
                }
                state.telvaViaItems.forEach { telvaVia ->
                    ObvaTecSelectableTelvaViaEpoxyModel()
                        .imageLoader(imageLoader)
                        .telvaVia(telvaVia)
                        .listener(obvaTecItemClickListener)
                        .selected(state.selectedTelvaViaItems.contains(telvaVia))
                        .apply { setId(telvaVia.telvaViaId) }.addTo(this)
                }
            }

            is ObvaTecState.BizCardsState.Loading -> {
                state.telvaViaItems.forEach { telvaVia ->
                    ObvaTecSelectableTelvaViaEpoxyModel()
                        .imageLoader(imageLoader)
                        .telvaVia(telvaVia)
                        .listener(obvaTecItemClickListener)
                        .selected(state.selectedTelvaViaItems.contains(telvaVia))
                        .apply { setId(telvaVia.telvaViaId) }.addTo(this)
                }

                // The spinner is added after the cards, so it stays at the bottom while cards
                // already loaded remain visible.
                LoadingIndicatorModel().apply { useProgressId() }.addTo(this)
            }
        }
    }

    private fun buildViewedCompanyState(state: ObvaTecState.ViewedCompanyState) {
        when (state) {
            is ObvaTecState.ViewedCompanyState.EmptyState -> {
                // An EmptyState here means companies are still loading, so it shows the spinner
                // rather than an empty message.
                LoadingIndicatorModel().apply { useProgressId() }.addTo(this)
            }

            is ObvaTecState.ViewedCompanyState.Completed -> {
                if (state.viewedCompanyItems.isEmpty()) {
                    EmptyStateModel(
                        iconResId = R.drawable.ic_search,
                        title = R.string.check_in_external_attendee_company_list_empty_text,
                        message = null,
                        actionEnabled = false,
                        onClickAction = null,
                    ).apply { assignId() }.addTo(this)
                    return
                }
                // The empty case returned above, so visible is always true at this point.
                ObvaTecItemSubHeaderDatabindingModel()
                    .headerId(R.string.check_in_viewed_header)
                    .apply { setDefaultId() }
                    .addIf(state.viewedCompanyItems.isNotEmpty(), this)
                // Row ids come from company.hashCode(), so each row keeps its id across rebuilds
                // only while its company's hash stays the same.
                state.viewedCompanyItems.forEach { company ->
                    ObvaTecCompanyEpoxyModel()
                        .company(company)
                        .listener(companyItemClickListener)
                        .id(company.hashCode())
                        .imageLoader(imageLoader)
                        .addTo(this)
                }
            }
        }
    }
}
