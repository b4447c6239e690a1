/*
 * Keeps the home screen's HomeUiState by folding each dispatched action into a new value through
 * setState, with most per-feature reshaping delegated to PromotionReducer. StartInitializing
 * creates the first state. Apart from the candidate-count actions, every other handler does
 * nothing while state.value is still null, so those actions are dropped until initialization
 * starts. LoadState.Completed rebuilds the screen part from the load result and reconciles the
 * candidate and in-app promotion parts with what was already stored. ErrorAction is routed by the
 * action creator named in its payload, so the same error kind can lead to different screen states
 * depending on which request failed.
 */
package home.flux

import app.telvavia.candidates.CandidatesCountState
import app.promotion2.CountSource
import app.promotion2.DetailState
import app.promotion2.FeedState
import app.promotion2.FeedState2
import app.promotion2.HomeScreenState
import app.promotion2.HomeUiState
import app.promotion2.InAppPromotionState
import app.promotion2.NewsFeedState
import app.promotion2.PromotionCloseAction
import app.promotion2.PromotionCloseState
import app.promotion2.PromotionReducer
import app.promotion2.PromotionState
import app.promotion2.PromotionState2
import app.promotion2.PromotionViewProperty
import app.promotion2.ScreenState
import app.promotion2.VirtualCardState
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.Action
import com.welrerio.flux.core.Dispatcher
import com.welrerio.flux.core.ErrorAction
import com.welrerio.flux.core.FluxStore
import com.welrerio.flux.core.ScreenInstanceId
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException

/**
 * Each handled action reads state.value once and calls setState at most once, so a handler always
 * works from the state as it was when the action arrived.
 */
class HomeStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<HomeUiState>(dispatcher, screenInstanceId) {
    /**
     * PromotionReducer is referenced without being constructed, so it is a singleton shared by
     * every HomeStore; the store keeps no other field of its own.
     */
    private val reducer = PromotionReducer
    /**
     * Action types not matched below fall through this when and leave the state unchanged.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is LoadState.StartInitializing -> {
                // A null state gets a fresh HomeUiState with a Zero count source, the initial
                // in-app promotion and NOT_CLOSED. An existing state is adjusted instead, so its
                // promotion data survives a reload.
                val currentState = state.value
                setState(
                    when (currentState) {
                        null -> {
                            HomeUiState(
                                homeScreenState = HomeScreenState.Initializing,
                                promotionState = PromotionState2(
                                    zenroZaCandidatePromotionState = CountSource.Zero,
                                    inAppPromotionState = InAppPromotionState.InitialInAppPromotionState,
                                    closeState = PromotionCloseState.NOT_CLOSED
                                ),
                            )
                        }
                        else -> {
                            when {
                                // A swipe refresh keeps what is on screen and only raises
                                // isRefreshing, so content stays visible until LoadState.Completed
                                // replaces it with isRefreshing false.
                                action.bySwipeRefresh -> {
                                    val isRefreshing = true

                                    // copy keeps promotionState, so refreshing never resets the
                                    // candidate or in-app promotion.
                                    currentState.copy(
                                        homeScreenState = when (val screenState: HomeScreenState =
                                            currentState.homeScreenState) {
                                            is HomeScreenState.ShowContent -> screenState.copy(
                                                isRefreshing = isRefreshing,
                                            )
                                            is HomeScreenState.ShowEmpty -> screenState.copy(
                                                isRefreshing = isRefreshing,
                                            )
                                            // These states carry no refresh flag, so a swipe
                                            // refresh while initializing, loading or unavailable
                                            // leaves the screen state as it is.
                                            HomeScreenState.Initializing,
                                            HomeScreenState.Loading,
                                            HomeScreenState.Unavailable,
                                            -> screenState
                                        },
                                    )
                                }
                                else -> {
                                    // A restart that is not a swipe returns the screen to
                                    // Initializing but keeps promotionState, including closeState,
                                    // from the previous state.
                                    currentState.copy(
                                        homeScreenState = HomeScreenState.Initializing
                                    )
                                }
                            }
                        }
                    }
                )
            }
            is CandidatesCountState -> {
                // Every outcome other than success hides the candidate promotion. Only the new
                // count source is passed to reduceCount, which merges it into the current state.
                // That state may be null here, because this branch has no null check.
                when (action) {
                    is CandidatesCountState.LoadingState,
                    CandidatesCountState.ErrorState,
                    CandidatesCountState.TimeoutState,
                    CandidatesCountState.OfflineState,
                    CandidatesCountState.ForbiddenState,
                    CandidatesCountState.EmptyState,
                    -> {
                        val currentState = state.value
                        val zenroZaCandidatePromotionState = CountSource.Hidden
                        setState(
                            reducer.reduceCount(
                                currentState = currentState,
                                zenroZaCandidatePromotionState = zenroZaCandidatePromotionState
                            )
                        )
                    }
                    is CandidatesCountState.SuccessState -> {
                        val currentState = state.value
                        val count: Int = action.count
                        // Only a positive count makes the promotion visible. A count of 3 becomes
                        // Candidate(reduceCandidateCount(3)), while 0 or a negative value gives
                        // Hidden, the same result as a failed count load.
                        val zenroZaCandidatePromotionState =
                            if (count > 0) CountSource.Candidate(
                                reducer.reduceCandidateCount(
                                    count
                                )
                            ) else CountSource.Hidden

                        setState(
                            reducer.reduceCount(
                                currentState = currentState,
                                zenroZaCandidatePromotionState = zenroZaCandidatePromotionState
                            )
                        )
                    }
                }
            }
            is LoadState.Completed -> {
                val currentState = state.value
                // Completed is ignored before initialization, because the promotion part of the
                // new state is derived from the stored one.
                if (currentState != null) {
                    val loadHomeResult: ScreenState = action.loadHomeResult
                    // A new HomeUiState is built rather than copied. homeScreenState is therefore
                    // fully replaced from the load result, and both content and empty screens end
                    // with isRefreshing false.
                    setState(
                        HomeUiState(
                            homeScreenState = when (loadHomeResult) {
                                is ScreenState.ShouldShowContentState -> HomeScreenState.ShowContent(
                                    virtualCardState = loadHomeResult.virtualCardState,
                                    feedState = FeedState.reduce(
                                        currentState = null,
                                        newState = loadHomeResult.feedState
                                    ),
                                    isRefreshing = false,
                                )
                                ScreenState.LoadingScreenState -> HomeScreenState.Loading
                                // A failed load shows the empty screen; Unavailable is used only
                                // for the idle result.
                                ScreenState.ErrorScreenState -> HomeScreenState.ShowEmpty(
                                    isRefreshing = false,
                                )
                                ScreenState.IdleScreenState -> HomeScreenState.Unavailable
                            },
                            promotionState = with(currentState.promotionState) {
                                copy(
                                    zenroZaCandidatePromotionState = when (loadHomeResult) {
                                        is ScreenState.ShouldShowContentState -> {
                                            when {
                                                // When the promotion may be shown, a count parked as
                                                // NeverShown is released: NeverShown(5) becomes
                                                // Candidate(reduceCandidateCount(5)), and
                                                // NeverShown(0) becomes Hidden. Candidate, Zero and
                                                // Hidden stay as they are.
                                                loadHomeResult.needsShowZenroZaCandidatePromotion -> {
                                                    zenroZaCandidatePromotionState.let {
                                                        when (it) {
                                                            is CountSource.Candidate,
                                                            CountSource.Zero,
                                                            CountSource.Hidden,
                                                            -> it
                                                            is CountSource.NeverShown -> {
                                                                if (it.count > 0) {
                                                                    CountSource.Candidate(
                                                                        reducer.reduceCandidateCount(
                                                                            it.count
                                                                        )
                                                                    )
                                                                } else {
                                                                    CountSource.Hidden
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                else -> {
                                                    // Keep the candidate count until the promotion may be shown
                                                    zenroZaCandidatePromotionState.let {
                                                        // For example, a Candidate holding count 5 is parked
                                                        // as NeverShown(5), so a later load that allows the
                                                        // promotion restores it through the branch above.
                                                        when (it) {
                                                            is CountSource.Candidate -> {
                                                                CountSource.NeverShown(
                                                                    count = it.property.count
                                                                )
                                                            }
                                                            // Zero and Hidden both collapse to NeverShown(0), so
                                                            // once the promotion is allowed again they come back
                                                            // as Hidden, not Zero.
                                                            CountSource.Zero,
                                                            CountSource.Hidden,
                                                            -> {
                                                                CountSource.NeverShown(
                                                                    count = 0,
                                                                )
                                                            }
                                                            is CountSource.NeverShown -> it
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Results without content leave the count source
                                        // untouched, so a parked NeverShown count survives a
                                        // failed, loading or idle result.
                                        ScreenState.ErrorScreenState,
                                        ScreenState.LoadingScreenState,
                                        ScreenState.IdleScreenState,
                                        -> zenroZaCandidatePromotionState
                                    },
                                    inAppPromotionState = when (loadHomeResult) {
                                        is ScreenState.ShouldShowContentState -> {
                                            // Only a content result consults the promotion fetch;
                                            // its outcome decides whether the in-app promotion
                                            // shows, hides or stays as before.
                                            when (val fetchPromotionContentState =
                                                loadHomeResult.fetchPromotionContentState) {
                                                is PromotionState.Completed -> InAppPromotionState.ContentState(
                                                    viewProperty = fetchPromotionContentState.content.let {
                                                        // A missing description or url becomes an empty
                                                        // string; the other fields are carried over
                                                        // unchanged from the fetched content.
                                                        PromotionViewProperty.InAppPromotionViewProperty(
                                                            promotionId = it.promotionId,
                                                            title = it.title,
                                                            description = it.description ?: "",
                                                            url = it.url ?: "",
                                                            image = it.image,
                                                            featureType = it.featureType,
                                                            algorithm = it.algorithm,
                                                            abtestId = it.abtestId,
                                                        )
                                                    },
                                                    canShowTelvaviaScanPromotion = loadHomeResult.canShowTelvaviaScanPromotion,
                                                )
                                                // Dismissed and Failed give the same result: the
                                                // in-app promotion is hidden.
                                                PromotionState.Dismissed,
                                                PromotionState.Failed,
                                                -> InAppPromotionState.HiddenInAppPromotionState
                                                // Pending keeps the previous in-app promotion state,
                                                // so a fetch that is still running does not clear
                                                // what is already shown.
                                                PromotionState.Pending -> inAppPromotionState
                                            }
                                        }
                                        // Without content the in-app promotion is hidden, even if
                                        // it was showing before.
                                        ScreenState.ErrorScreenState,
                                        ScreenState.LoadingScreenState,
                                        ScreenState.IdleScreenState,
                                        -> InAppPromotionState.HiddenInAppPromotionState
                                    },
                                )
                            },
                        )
                    )
                }
            }
            is HomeVirtualCardAction -> {
                // Virtual card, feed fetch, hide-news and feed updates each replace only
                // homeScreenState through the matching reducer function and leave promotionState
                // as it was.
                val currentState = state.value
                if (currentState != null) {
                    val virtualCardState: VirtualCardState = action.payload
                    setState(
                        currentState.copy(
                            homeScreenState = reducer.reduceVirtualCard(
                                currentState.homeScreenState,
                                virtualCardState
                            )
                        )
                    )
                }
            }
            is FetchFeedAction -> {
                val currentState = state.value
                if (currentState != null) {
                    // The fetched feed payload is merged into the existing screen state by
                    // reduceFetchFeed rather than replacing it wholesale.
                    val fetchFeedState: NewsFeedState = action.payload
                    setState(
                        currentState.copy(
                            homeScreenState = reducer.reduceFetchFeed(
                                currentState.homeScreenState,
                                fetchFeedState
                            )
                        )
                    )
                }
            }
            is HideNewsAction -> {
                val currentState = state.value
                if (currentState != null) {
                    // The hide-news result arrives as a DetailState, which is also the form the
                    // hide-news error branch below produces.
                    val newsState: DetailState = action.payload
                    setState(
                        currentState.copy(
                            homeScreenState = reducer.reduceHideNews(
                                currentState.homeScreenState,
                                newsState
                            )
                        )
                    )
                }
            }
            is HomeDataProvider -> {
                val currentState = state.value
                if (currentState != null) {
                    // Feed updates carry a FeedState2, the same type the undo error branch below
                    // produces for reduceFeed.
                    val feedState: FeedState2 = action.value
                    setState(
                        currentState.copy(
                            homeScreenState = reducer.reduceFeed(
                                currentState.homeScreenState,
                                feedState
                            )
                        )
                    )
                }
            }
            is HomeFluxAction -> {
                val currentState = state.value
                if (currentState != null) {
                    // LOADING and SUCCESS from the hide-promotion request, and ERROR from the
                    // error branch, all go through reduceLoad, which receives the whole state
                    // rather than only the promotion part.
                    val closeAction: PromotionCloseAction = action.payload
                    setState(
                        reducer.reduceLoad(currentState, closeAction)
                    )
                }
            }
            is CloseCandidatePromotionAction -> {
                val currentState = state.value
                if (currentState != null) {
                    // Closing replaces the count source with its own neverShown value and sets
                    // closeState to CLOSED, while the in-app promotion is kept.
                    setState(
                        (currentState.promotionState).let {
                            currentState.copy(
                                promotionState = it.copy(
                                    zenroZaCandidatePromotionState = it.zenroZaCandidatePromotionState.neverShown,
                                    closeState = PromotionCloseState.CLOSED
                                )
                            )
                        }
                    )
                }
            }
            is ErrorAction -> {
                val currentState = state.value
                if (currentState != null) {
                    val payload = action.payload
                    // payload.from is the action creator whose request failed. Errors from any
                    // other creator match no branch and leave the state unchanged.
                    when (payload.from) {
                        is HideNewsOfCompanyActionCreator -> {
                            // This when is an expression feeding let, so it must cover every
                            // payload kind. A network error gives Absent; every other kind gives
                            // Idle.
                            when (payload) {
                                is ApiErrorPayload.UnknownError,
                                is ApiErrorPayload.HttpUnavailableError,
                                is ApiErrorPayload.InternalServerError,
                                -> DetailState.Idle
                                is ApiErrorPayload.BadRequestError,
                                is ApiErrorPayload.ForbiddenError,
                                is ApiErrorPayload.NotFoundError,
                                is ApiErrorPayload.PaymentRequiredError,
                                is ApiErrorPayload.UnauthorizedError,
                                -> {
                                    // Client-side and authorization failures are also reported to
                                    // Crashlytics. runCatching keeps a failure in reporting from
                                    // stopping the state update that follows.
                                    UnexpectedApiErrorException(payload).let {
                                        runCatching {
                                            Firebase.crashlytics.recordException(it)
                                        }
                                    }
                                    DetailState.Idle
                                }
                                is ApiErrorPayload.NetworkError -> DetailState.Absent
                            }.let { detailState ->
                                setState(
                                    currentState.copy(
                                        homeScreenState = reducer.reduceHideNews(
                                            currentState.homeScreenState,
                                            detailState
                                        )
                                    )
                                )
                            }
                        }
                        is UndoHideNewsOfCompanyActionCreator -> {
                            // The undo branch mirrors hide-news. A network error gives
                            // FeedState2.Idle, every other kind gives FeedState2.Empty, and the
                            // client-side and authorization kinds are reported as well.
                            when (payload) {
                                is ApiErrorPayload.UnknownError,
                                is ApiErrorPayload.HttpUnavailableError,
                                is ApiErrorPayload.InternalServerError,
                                -> FeedState2.Empty
                                is ApiErrorPayload.BadRequestError,
                                is ApiErrorPayload.ForbiddenError,
                                is ApiErrorPayload.NotFoundError,
                                is ApiErrorPayload.PaymentRequiredError,
                                is ApiErrorPayload.UnauthorizedError,
                                -> {
                                    UnexpectedApiErrorException(payload).let {
                                        runCatching {
                                            Firebase.crashlytics.recordException(it)
                                        }
                                    }
                                    FeedState2.Empty
                                }
                                is ApiErrorPayload.NetworkError -> FeedState2.Idle
                            }.let { feedState ->
                                setState(
                                    currentState.copy(
                                        homeScreenState = reducer.reduceFeed(
                                            currentState.homeScreenState,
                                            feedState
                                        )
                                    )
                                )
                            }
                        }
                        is HidePromotionContentActionCreator -> {
                            // A failed hide request is folded in as PromotionCloseAction.ERROR,
                            // through the same reduceLoad path the creator's LOADING and SUCCESS
                            // take via HomeFluxAction.
                            setState(
                                reducer.reduceLoad(
                                    currentState,
                                    PromotionCloseAction.ERROR
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
