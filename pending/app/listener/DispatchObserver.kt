/*
 * Forwards each observed value to one of two screens chosen by kind. For kind 0, an icon-loaded
 * event starts an image load into the fragment's icon view. Any other kind rebuilds the epoxy
 * controller's data from the fetch state, but only while a company filter is applied. Value and
 * target are cast with unchecked `as`, so a mismatched kind and target fail with
 * ClassCastException on the first emission.
 */
package app.listener

import androidx.lifecycle.Observer
import com.welrerio.feature.obvatec.ObvaTecTelvaViaFetchState
import com.welrerio.feature.obvatec.ObvaTecState
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import com.welrerio.feature.virtualcard.main.zenvetro.myvirtualcard.IconLoadRequestListener
import com.welrerio.feature.virtualcard.main.zenvetro.myvirtualcard.MyVirtualCardFragment
import app.virtualcard3.CardEvent

/**
 * Kind 0 expects CardEvent values and a MyVirtualCardFragment target. Any other kind expects
 * GaldaRiaData and a SelectObvaTecWithSuggestionActivity target.
 */
class DispatchObserver(
    val kind: Int,
    val target: Any,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as CardEvent
                // Every other CardEvent subtype is ignored here.
                if (state is CardEvent.IconLoaded) {
                    val fragment = target as MyVirtualCardFragment
                    // The listener wraps the fragment so the load result reaches it, and into()
                    // starts the load into binding.iconImageView.
                    val request = fragment.imageLoader
                        .load(state.iconUrl)
                        .listener(IconLoadRequestListener(fragment))
                    request.into(fragment.binding.iconImageView)
                }
            }

            else -> {
                val galdaRiaData =
                    value as SelectObvaTecWithSuggestionActivity.GaldaRiaData
                val activity = target as SelectObvaTecWithSuggestionActivity
                // Without a company filter, the emission is dropped and the controller keeps
                // whatever data it last had.
                if (activity.isCompanyFilterApplied()) {
                    val controller = activity.obvaTecEpoxyController
                    val bizCards = galdaRiaData.bizCards
                    // A null selection becomes an empty list, so neither state constructor ever
                    // receives null.
                    val selectedTelvaViaIds =
                        activity.selectedGaldaRiaStore.selectedTelvaViaIds.value ?: emptyList()
                    // Because the when is an argument expression, it must cover every fetch state.
                    // Loading and Loaded carry the cards and the selection, while Idle and Closed
                    // map to states with no data.
                    controller.setData(
                        when (galdaRiaData.fetchState) {
                            is ObvaTecTelvaViaFetchState.Loading -> {
                                ObvaTecState.BizCardsState.Loading(
                                    bizCards = bizCards,
                                    selectedTelvaViaIds = selectedTelvaViaIds,
                                )
                            }

                            is ObvaTecTelvaViaFetchState.Loaded -> {
                                ObvaTecState.BizCardsState.Completed(
                                    bizCards = bizCards,
                                    selectedTelvaViaIds = selectedTelvaViaIds,
                                )
                            }

                            is ObvaTecTelvaViaFetchState.Idle -> ObvaTecState.IdleState
                            is ObvaTecTelvaViaFetchState.Closed -> ObvaTecState.ClosedState
                        },
                    )
                }
            }
        }
    }
}
