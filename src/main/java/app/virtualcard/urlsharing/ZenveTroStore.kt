/*
 * Produces the share screen state. It starts at ScreenEmpty, shows loading and then the card's
 * share data from InitializeMainAction, and rebuilds the displayed data whenever a URL sharing
 * result arrives. The names cached in companyInfo let later results be rendered with a new URL.
 * Sharing results that arrive before any card has loaded are dropped.
 */
package app.virtualcard.urlsharing

import android.content.res.Resources
import apierror.ErrorAction
import app.location.LocaleSetting
import app.virtualcard.sharing.ShareDisplayModel
import app.virtualcard.sharing.ShareResultState
import app.virtualcard.sharing.ShareScreenState
import state.Tracker as VirtualCardDetailState
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId
import virtualcard.flux.InitializeMainAction
import virtualcard.flux.InitializeMainActionCreator

class ZenveTroStore (
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    private val resources: Resources,
    private val localeSetting: LocaleSetting
): FluxStore<ShareScreenState>(dispatcher, screenInstanceId) {

    /**
     * Holds the names needed to rebuild display data. ownerName is the card name converted to a
     * String, or null when the name is null.
     */
    private data class InitSucceeded(val companyName: String?, val ownerName: String?)

    /**
     * Stays null until a Loaded payload arrives. It is set even for a card without a URL, so later
     * sharing results can still render.
     */
    private var companyInfo: InitSucceeded? = null

    /**
     * Seeds a value so observers have a state before any action is handled.
     */
    init {
        setValue(ShareScreenState.ScreenEmpty)
    }

    override fun handleAction(action: Action) {
        when (action) {
            is InitializeMainAction -> {
                when (val payload = action.payload) {
                    // While the card is not loaded yet, the loading screen shows.
                    VirtualCardDetailState.Loading -> {
                        ShareScreenState.ScreenLoading
                    }
                    is VirtualCardDetailState.Loaded -> {
                        // Inside run, virtualCardUrl, companyName and name refer to members of the
                        // loaded card.
                        payload.card.run {
                            val url = virtualCardUrl
                            companyInfo = InitSucceeded(companyName, name?.toString())
                            // A card without a URL still yields Success, with ShareDisplayEmpty
                            // instead of display data.
                            if (url != null) {
                                // Builds display data from the names and URL, using resources and
                                // localeSetting for presentation.
                                val data =
                                    ShareDisplayModel.ShareDisplayData.ShareDisplayFactory.create(
                                        companyName,
                                        name?.toString(),
                                        url,
                                        resources,
                                        localeSetting
                                    )
                                ShareScreenState.Success(data)
                            }
                            else ShareScreenState.Success(ShareDisplayModel.ShareDisplayEmpty)
                        }
                    }
                }.run { setValue(this) }
            }
            is UrlActionWrapper -> {
                // If no card has loaded yet, companyInfo is null and the whole branch does
                // nothing. Otherwise companyName and ownerName below come from the cached names.
                companyInfo?.run {
                    // Shared gives new display data for its exchangeUrl and SharedResultEmpty
                    // gives empty display data. ShareResultEmpty yields null, which keeps the
                    // current screen.
                    when (val result = action.payload) {
                        is ShareResultState.ShareResultDetail.Shared -> {
                            val data =
                                ShareDisplayModel.ShareDisplayData.ShareDisplayFactory.create(
                                    companyName,
                                    ownerName,
                                    result.exchangeUrl,
                                    resources,
                                    localeSetting
                                )
                            ShareScreenState.Success(data)
                        }
                        ShareResultState.ShareResultDetail.SharedResultEmpty -> {
                            ShareScreenState.Success(ShareDisplayModel.ShareDisplayEmpty)
                        }
                        ShareResultState.ShareResultEmpty -> {
                            null
                        }
                    }?.run { setValue(this) }
                }
            }
            is ErrorAction -> {
                // A failed initial load shows the error screen. Toggle errors and all other
                // errors leave the state unchanged.
                when (action.error.from) {
                    is InitializeMainActionCreator -> ShareScreenState.ScreenError
                    is ToggleUrlAvailabilityActionCreator -> null
                    else -> null
                }?.run { setValue(this) }
            }
        }
    }
}
