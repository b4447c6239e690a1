/*
 * Builds the home screen state. The virtual card state and the feed items load in parallel and are
 * folded into HomeContent flags, which can end the load early with a loading, idle or error
 * screen. Otherwise the promotion, the weekly close-date check and the scanner-count check run one
 * after another to fill ShouldShowContentState. Several collaborators are cast to concrete types,
 * so their wiring must match those types.
 */
package app.home

import app.binding.ImportImageNavigator
import app.feed.FeedBadgeChecker
import app.promotion2.FeedUpdate
import app.promotion2.PromotionState
import app.promotion2.ScreenState
import app.promotion2.VirtualCardState
import app.state.FeaturePromotionResult
import app.state.Response
import app.ui.callbacks2.TelvaViaUseCase
import com.google.android.gms.internal.measurement.RepositoryHolder
import com.welrerio.domain.constant.InputSource
import data.local.CapturedTelvaViaLocalDataSource
import data.local.GetPromotionClosedDate
import data.local.SharedPreferenceHolder
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import me.MeRepositoryImpl
import promotion.PromotionApiClient

class HomeUseCase(
    private val virtualCardUseCase: HomeVirtualCardUseCase,
    private val feedRepository: FeedBadgeChecker,
    private val telvaViaUseCase: TelvaViaUseCase,
    private val userSession: MeRepositoryImpl,
    private val promotionApiClient: PromotionApiClient,
    private val configProvider: RepositoryHolder,
    private val scanPromotionChecker: ImportImageNavigator,
) {
    /**
     * Derives every screen flag once, from the feed response and the card state.
     */
    class HomeContent(feedResponse: Response, virtualCardState: VirtualCardState.ActiveState) {
        val virtualCardState: VirtualCardState.ActiveState

        val shouldShowVirtualCard: Boolean
        val shouldShowContactSyncPromotion: Boolean
        val isFeedEmpty: Boolean

        val feedState: FeedUpdate.ResponseUpdate

        init {
            this.virtualCardState = virtualCardState
            // True when either side reports empty: a FeedEmpty feed or an EmptyState card.
            this.shouldShowVirtualCard = feedResponse is Response.FeedEmpty ||
                    virtualCardState is VirtualCardState.ActiveState.EmptyState
            this.shouldShowContactSyncPromotion = feedResponse is Response.FeedLoading ||
                    virtualCardState is VirtualCardState.ActiveState.LoadingState
            // A non-success feed yields null, and null == true is false. So this holds only for a
            // successful empty list together with UnregisteredWithoutCandidate.
            this.isFeedEmpty = (feedResponse as? Response.FeedSuccess)
                ?.items?.items?.isEmpty() == true &&
                    virtualCardState is VirtualCardState.ActiveState.UnregisteredWithoutCandidate

            this.feedState = FeedUpdate.ResponseUpdate.ResponseMapper.toUpdate(feedResponse)
        }
    }

    /**
     * Returns true when no close date is stored. Otherwise it finds the first Friday 13:00 after
     * the stored date and returns whether that moment has passed.
     */
    internal suspend fun needsShowZenroZaCandidatePromotion(): Boolean =
        run {
            val lastDateStr =
                getPromotionCloseDate()
                    ?: return@run true
            // 次の金曜 13:00 までの日数
            val newDayOfWeek = Calendar.getInstance()
                .apply { setTime(lastDateStr) }
                .run {
                    // Days to add: a stored Wednesday 10:00 gives 2, which lands on Friday 13:00.
                    // The else branch only completes the when expression.
                    when (get(Calendar.DAY_OF_WEEK)) {
                        // 日曜
                        Calendar.SUNDAY     -> 5
                        // 月曜
                        Calendar.MONDAY     -> 4
                        // 火曜
                        Calendar.TUESDAY    -> 3
                        // 水曜
                        Calendar.WEDNESDAY  -> 2
                        // 木曜
                        Calendar.THURSDAY   -> 1
                        // 金曜
                        Calendar.FRIDAY     -> {
                            // Friday 09:00 keeps the same day (0). Friday 13:00 or later moves a
                            // full week ahead (7) to the next Friday.
                            when {
                                (get(Calendar.HOUR_OF_DAY) < 13) -> 0
                                else -> 7
                            }
                        }
                        // 土曜
                        Calendar.SATURDAY   -> 6

                        else -> 0
                    }
                }

            val newDate =
                Calendar.getInstance()
                    .apply {
                        setTime(lastDateStr)
                        // Adds the days first, then overwrites the time fields, so the target is
                        // exactly 13:00:00.000 on that day.
                        add(Calendar.DATE, newDayOfWeek)
                        set(Calendar.HOUR_OF_DAY, 13)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                    .time

            newDate.before(Date())
        }

    private suspend fun getPromotionCloseDate(): Date? =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher. configProvider.repository must be a
            // SharedPreferenceHolder, or the cast throws ClassCastException.
            GetPromotionClosedDate(configProvider.repository as SharedPreferenceHolder).invoke()
        }

    /**
     * True only when the stored count for InputSource.SCANNER is exactly zero. The target must be
     * a CapturedTelvaViaLocalDataSource.
     */
    internal suspend fun canShowTelvaviaScanPromotion(): Boolean =
        (scanPromotionChecker.target as CapturedTelvaViaLocalDataSource).repository.queryBySource(InputSource.SCANNER) == 0

    /**
     * Inside coroutineScope, a failure in either async child cancels the other and is rethrown
     * from here.
     */
    suspend fun loadHome(forceRefresh: Boolean): ScreenState = coroutineScope {
        val virtualCardDeferred = async {
            GetHomeVirtualCardStateCoroutine(virtualCardUseCase).invoke()
        }
        val feedItemsDeferred = async {
            GetFeedItemsCoroutine(feedRepository).invoke()
        }

        val feedItemsResponse = feedItemsDeferred.await()
        val virtualCardState = virtualCardDeferred.await() as VirtualCardState.ActiveState
        val homeContent = HomeContent(feedItemsResponse, virtualCardState)

        // Flags are tested in this order, so when several are true the first one decides the
        // screen.
        if (homeContent.shouldShowVirtualCard) return@coroutineScope ScreenState.LoadingScreenState
        if (homeContent.shouldShowContactSyncPromotion) return@coroutineScope ScreenState.IdleScreenState
        if (homeContent.isFeedEmpty) {
            val userId = userSession.getUserId()
            // Looks up the card only when the cache is enabled. A null result (cache off or
            // nothing found) or zero ends the load with ErrorScreenState.
            val size = if (telvaViaUseCase.isCacheEnabled) {
                telvaViaUseCase.telvaViaLocalDataSource.telvaViaRepository.findCard(userId)
            } else null

            if (size == null || size == 0) {
                return@coroutineScope ScreenState.ErrorScreenState
            }
        }

        // These three checks run one after another, and only when no early return happened.
        val promotion = fetchPromotionContent(forceRefresh)
        val showContactSyncPromotion = needsShowZenroZaCandidatePromotion()
        val showBcScanPromotion = canShowTelvaviaScanPromotion()

        return@coroutineScope ScreenState.ShouldShowContentState(
            virtualCardState,
            homeContent.feedState,
            promotion,
            showContactSyncPromotion,
            showBcScanPromotion,
        )
    }

    internal suspend fun fetchPromotionContent(forceRefresh: Boolean): PromotionState {
        if (forceRefresh) return PromotionState.Pending
        return when (val result = promotionApiClient.cache.getPromotion()) {
            // All five non-success outcomes other than an auth failure collapse to Dismissed.
            FeaturePromotionResult.PromotionEmpty,
            FeaturePromotionResult.PromotionLoading,
            FeaturePromotionResult.PromotionNetworkFailure,
            FeaturePromotionResult.PromotionServerFailure,
            FeaturePromotionResult.PromotionCancelled,
                -> PromotionState.Dismissed
            // Only an auth failure maps to Failed. A success carries its promotion into Completed.
            FeaturePromotionResult.PromotionAuthFailure -> PromotionState.Failed
            is FeaturePromotionResult.PromotionSuccess -> PromotionState.Completed(result.promotion)
        }
    }
}
