/*
 * Maps the current virtual card state to a promotion ActiveState, and loads the card or candidate
 * image when the chosen state needs one. resolveCardState reads the state from cardStateSource
 * and, depending on the card event, asks the repository for candidate, detail or list data. It
 * then waits for the image through an ImageFuture whose blocking get() runs on Dispatchers.IO.
 * Each load stores its future in cardImageLoadState so the exception handlers can cancel it. A
 * failed load, a null bitmap, an interrupt or a cancelled future all turn the result into Idle.
 */
package app.home

import android.graphics.Bitmap
import app.virtualcard3.CardEvent
import app.image.ImageFuture
import app.image.ImageLoader
import app.image.ImageRequest
import app.image.NoOpRequestListener
import app.navigation2.PageNumber
import app.promotion2.VirtualCardPromotionState.ActiveState
import app.promotion2.VirtualCardPromotionState.ActiveState.DigitizingState
import app.promotion2.VirtualCardPromotionState.ActiveState.Empty
import app.promotion2.VirtualCardPromotionState.ActiveState.HiddenState
import app.promotion2.VirtualCardPromotionState.ActiveState.Idle
import app.promotion2.VirtualCardPromotionState.ActiveState.Loading
import app.promotion2.VirtualCardPromotionState.ActiveState.NeverSharedState
import app.promotion2.VirtualCardPromotionState.ActiveState.NotSharedButHasSharedState
import app.promotion2.VirtualCardPromotionState.ActiveState.Registered.DeadlineSoonState
import app.promotion2.VirtualCardPromotionState.ActiveState.Registered.EnoughCountAndFarDeadlineState
import app.promotion2.VirtualCardPromotionState.ActiveState.Registered.FewCountAndDeadlineSoonState
import app.promotion2.VirtualCardPromotionState.ActiveState.Registered.FewCountState
import app.promotion2.VirtualCardPromotionState.ActiveState.UnregisteredWithCandidateState
import app.promotion2.VirtualCardPromotionState.ActiveState.UnregisteredWithoutCandidateState
import app.repository.VirtualCardRepository
import app.state.ActionRecordResult
import app.state.CandidateCardResult
import app.state.CandidateSearchResult
import com.welrerio.domain.constant.TelvaViaImageAspect
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import expiration.CountLimit
import expiration.ExpirationDate
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import virtualcard.common.VirtualCardCommonUseCase
import virtualcard.common.VirtualCardState

/**
 * Load state is kept per instance, so concurrent resolveCardState calls on one instance share and
 * overwrite cardImageLoadState.
 */
class CardImageResolver @Inject constructor(
    private val repository: VirtualCardRepository,
    private val cardStateSource: VirtualCardCommonUseCase,
    private val imageLoader: ImageLoader,
) {
    /**
     * Holds the future of the most recently started image load. Each load overwrites it and
     * nothing clears it, so a later cancel(true) may reach a future that has already finished.
     */
    private var cardImageLoadState: ImageFuture<Bitmap>? = null

    /**
     * Thrown by both load helpers when the future yields a null bitmap; resolveCardState catches
     * it and returns Idle.
     */
    class BitmapNotFoundException : Exception()

    /**
     * Only the Completed branches touch the repository or the image loader; every other
     * VirtualCardState maps straight to a fixed state.
     */
    suspend fun resolveCardState(): ActiveState {
        return try {
            when (val state = cardStateSource.getVirtualCardState()) {
                is VirtualCardState.Completed -> when (val cardEvent = state.virtualCardState) {
                    is CardEvent.TelvaVia ->
                        DigitizingState(loadTelvaViaImage(cardEvent.id))
                    is CardEvent.CandidatePageRequest ->
                        when (val found = repository.fetchVirtualCardPage()) {
                            is CandidateCardResult.Found -> {
                                // The candidate's id is wrapped as a TelvaViaId, so its image is
                                // fetched through the business card request path.
                                val cardId = TelvaViaId(found.candidateVirtualCard.id)
                                // The image loads before the state is built, so an image failure
                                // makes the whole result Idle even though a candidate was found.
                                UnregisteredWithCandidateState(cardId, loadTelvaViaImage(cardId))
                            }
                            is CandidateCardResult.NoCandidate -> hasAnyCards()
                            is CandidateCardResult.Empty -> Empty
                            is CandidateCardResult.Loading -> Loading
                            else -> Idle
                        }
                    is CardEvent.None -> HiddenState
                    is CardEvent.VirtualCardSelected ->
                        when (val fetchState = repository.fetchVirtualCardDetail()) {
                            is ActionRecordResult.Found ->
                                if (fetchState.sharing.hasShared) {
                                    // hasShared picks between the two sharing states; both carry
                                    // the selected card's front image.
                                    NotSharedButHasSharedState(
                                        loadVirtualCardImage(cardEvent.id)
                                    )
                                } else {
                                    NeverSharedState(loadVirtualCardImage(cardEvent.id))
                                }
                            is ActionRecordResult.Empty -> Empty
                            is ActionRecordResult.Loading -> Loading
                            else -> Idle
                        }
                    is CardEvent.VirtualCardEvent -> {
                        // The image loads before any threshold check, so a failed load yields Idle
                        // whichever branch would have matched.
                        val cardImage = loadVirtualCardImage(VirtualCardId(cardEvent.virtualCard.id))
                        val virtualCard = cardEvent.virtualCard
                        val maxReceivingCount: CountLimit =
                            virtualCard.maxReceivingCount
                        val expirationDateTime = virtualCard.expirationDateTime
                        val receivedCount = virtualCard.receivedCount
                        // "Few" means at most 3 receipts left; "soon" means expiring within 3 days
                        when {
                            // This combined check must come first, or FewCountState would take its
                            // cases. Example: with a limit of 10 and 8 received, 2 remain, and an
                            // expiry 2 days ahead is under 259,200,000 ms, so this branch wins. A
                            // past expiry gives a negative difference and counts as soon. Receipts
                            // above the limit give a negative remainder and count as few.
                            maxReceivingCount is CountLimit.CountLimited &&
                                maxReceivingCount.count - receivedCount <= 3 &&
                                expirationDateTime is ExpirationDate.Limited &&
                                expirationDateTime.date.time - Date().time <= 1000 * 60 * 60 * 24 * 3 ->
                                FewCountAndDeadlineSoonState(
                                    virtualCard = virtualCard,
                                    cardImage = cardImage,
                                    usedCount = receivedCount,
                                    limitedCount = maxReceivingCount.count,
                                    expirationDate = expirationDateTime.date,
                                )
                            // Reached only when the expiry is unlimited or more than three days
                            // away, e.g. a limit of 5 with 3 received and an expiry a week ahead.
                            maxReceivingCount is CountLimit.CountLimited &&
                                maxReceivingCount.count - receivedCount <= 3 -> {
                                FewCountState(
                                    virtualCard = virtualCard,
                                    cardImage = cardImage,
                                    usedCount = receivedCount,
                                    limitedCount = maxReceivingCount.count,
                                )
                            }
                            // Reached only when the count is unlimited or more than 3 receipts
                            // remain; a new Date reads the current time again here.
                            expirationDateTime is ExpirationDate.Limited &&
                                expirationDateTime.date.time - Date().time <= 1000 * 60 * 60 * 24 * 3 ->
                                DeadlineSoonState(
                                    virtualCard = virtualCard,
                                    cardImage = cardImage,
                                    expirationDate = expirationDateTime.date,
                                )
                            else -> {
                                // Also covers an unlimited count together with an unlimited
                                // expiry.
                                EnoughCountAndFarDeadlineState(
                                    virtualCard = virtualCard,
                                    cardImage = cardImage,
                                )
                            }
                        }
                    }
                }
                // Non-completed states load no images: Absent gives Loading, Unavailable gives
                // Empty, and Unsupported and Pending both give Idle.
                VirtualCardState.Unsupported -> Idle
                VirtualCardState.Pending -> Idle
                VirtualCardState.Absent -> Loading
                VirtualCardState.Unavailable -> Empty
            }
        } catch (e: CancellationException) {
            // Stop the image load that may still be running
            cardImageLoadState?.cancel(true)
            // A cancelled future inside get() ends here as Idle; a cancelled coroutine propagates.
            if (!currentCoroutineContext().isActive) throw e
            // kotlinx coroutine cancellation uses this same
            // java.util.concurrent.CancellationException type, which is why the isActive check
            // above is needed to tell the two apart.
            Idle
        } catch (e: InterruptedException) {
            // Raised when the IO thread is interrupted while blocked in get(); the pending load is
            // cancelled before returning Idle.
            cardImageLoadState?.cancel(true)
            Idle
        } catch (e: ExecutionException) {
            // Wraps a failure raised inside the image load itself; no cancel is issued here.
            Idle
        } catch (e: BitmapNotFoundException) {
            Idle
        }
    }

    /**
     * Checks only page 1. hasAnyOtherCardToRegister is true when that page has items or reports a
     * next page, so zero items with hasNext true still gives true.
     */
    private suspend fun hasAnyCards(): ActiveState {
        return when (val result = repository.observeVirtualCardList(PageNumber(1))) {
            is CandidateSearchResult.Found ->
                UnregisteredWithoutCandidateState(
                    hasAnyOtherCardToRegister = result.page.items.isNotEmpty() || result.page.hasNext,
                )
            is CandidateSearchResult.Loading -> Loading
            is CandidateSearchResult.Empty -> Empty
            else -> Idle
        }
    }

    /**
     * Requests the given id at size L with the default aspect and a timeout of 20, then waits on
     * the resulting future.
     */
    private suspend fun loadTelvaViaImage(id: TelvaViaId): Bitmap {
        val imageRequest = ImageRequest(
            telvaViaId = id,
            imageSize = TelvaViaImageSize.L,
            imageAspectRatio = TelvaViaImageAspect.DEFAULT,
            timeout = 20,
        )
        val request = imageLoader.load(imageRequest)
        val target = ImageFuture<Bitmap>()
        // The same future fills both of the first two argument positions, with the request itself
        // third.
        request.into(
            target,
            target,
            request,
            NoOpRequestListener
        )
        // Stored before waiting, so a cancellation or interrupt during get() can reach this load.
        cardImageLoadState = target
        // get() blocks its thread, so it runs on Dispatchers.IO rather than the caller's
        // dispatcher; a null result becomes BitmapNotFoundException.
        return withContext(Dispatchers.IO) {
            target.get()
        } ?: throw BitmapNotFoundException()
    }

    /**
     * Works like loadTelvaViaImage, except the loader takes the card id and the front capture side
     * directly instead of an ImageRequest.
     */
    private suspend fun loadVirtualCardImage(id: VirtualCardId): Bitmap {
        val request = imageLoader.load(id, CaptureSide.FRONT)
        val target = ImageFuture<Bitmap>()
        request.into(
            target,
            target,
            request,
            NoOpRequestListener
        )
        cardImageLoadState = target
        return withContext(Dispatchers.IO) {
            target.get()
        } ?: throw BitmapNotFoundException()
    }
}
