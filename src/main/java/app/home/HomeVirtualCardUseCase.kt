/*
 * Decides what the home screen's virtual card area shows by mapping the shared virtual card state
 * onto the home's own VirtualCardState. getHomeVirtualCardState is the entry point: completed
 * states are split by card event, and each branch that shows a card first loads its bitmap on the
 * IO dispatcher through ImageLoader. A present card is then graded by the receipts it has left and
 * the time until it expires. Card states that show no card return fixed values without loading
 * anything.
 */
package app.home

import android.graphics.Bitmap
import app.image.ImageLoader
import app.image.ImageRequest
import app.promotion2.VirtualCardState
import app.repository.VirtualCardRepository
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.virtualcard.VirtualCard
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import data.local.TelvaViaLocalCache
import expiration.CountLimit
import expiration.ExpirationDate
import java.util.Date
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.MeRepositoryImpl
import virtualcard.common.VirtualCardCommonUseCase
import wl.CardEvent
import virtualcard.common.VirtualCardState as CommonVirtualCardState

/**
 * The virtual card area of the home screen: which state it shows, with the card image where one
 * is shown. An image that fails to load gives IdleState.
 */
class HomeVirtualCardUseCase(
    private val virtualCardCommonUseCase: VirtualCardCommonUseCase,
    private val virtualCardRepository: VirtualCardRepository,
    private val imageLoader: ImageLoader,
    private val telvaViaLocalCache: TelvaViaLocalCache,
    private val meRepository: MeRepositoryImpl,
) {

    /**
     * Both catches wrap the whole when, so an ExecutionException or a null bitmap in any branch,
     * including the candidate and present branches, becomes IdleState; any other exception reaches
     * the caller.
     */
    suspend fun getHomeVirtualCardState(): VirtualCardState =
        try {
            when (val state = virtualCardCommonUseCase.getVirtualCardState()) {
                is CommonVirtualCardState.Completed -> when (val event = state.virtualCardState) {
                    is CardEvent.Present -> presentState(event.card)
                    is CardEvent.Issued -> {
                        // The card has no URL now; it has been shared when anyone received it.
                        val bitmap = loadVirtualCardImage(event.virtualCardId)
                        // Only the first page of exchanges is checked: any exchange there means
                        // the card was shared before. The bitmap is loaded first, so a failed
                        // image skips this fetch.
                        if (virtualCardRepository.fetchVirtualCardPage(1).monthlyExchanges.isNotEmpty()) {
                            VirtualCardState.ActiveState.NotSharedButHasShared(bitmap)
                        } else {
                            VirtualCardState.ActiveState.NeverShared(bitmap)
                        }
                    }
                    is CardEvent.Pending -> VirtualCardState.ActiveState.Digitizing(loadTelvaViaImage(event.telvaViaId))
                    // Empty leads to the candidate lookup, while None hides the area altogether.
                    CardEvent.Empty -> getUnregisteredState()
                    CardEvent.None -> VirtualCardState.ActiveState.HiddenState
                }
                // Unsupported and Pending both give IdleState, Absent shows loading and
                // Unavailable the empty state; none of these load an image.
                CommonVirtualCardState.Unsupported -> VirtualCardState.ActiveState.IdleState
                CommonVirtualCardState.Pending -> VirtualCardState.ActiveState.IdleState
                CommonVirtualCardState.Absent -> VirtualCardState.ActiveState.LoadingState
                CommonVirtualCardState.Unavailable -> VirtualCardState.ActiveState.EmptyState
            }
        } catch (e: ExecutionException) {
            VirtualCardState.ActiveState.IdleState
        } catch (e: BitmapNotFoundException) {
            VirtualCardState.ActiveState.IdleState
        }

    /**
     * No virtual card yet: the card picked as the candidate, when there is one, with its image.
     */
    private suspend fun getUnregisteredState(): VirtualCardState.ActiveState {
        // With no candidate id, the result depends only on the local card count and no image is
        // loaded.
        val candidateId = virtualCardRepository.getCurrentVirtualCardId()
            ?: return getUnregisteredWithoutCandidate()
        return VirtualCardState.ActiveState.UnregisteredWithCandidate(candidateId, loadTelvaViaImage(candidateId))
    }

    /**
     * No virtual card and no candidate: whether the user holds any card that could become one.
     */
    suspend fun getUnregisteredWithoutCandidate(): VirtualCardState.ActiveState =
        VirtualCardState.ActiveState.UnregisteredWithoutCandidate(
            hasAnyOtherCardToRegister = telvaViaLocalCache.telvaViaRepository.findCard(meRepository.getUserId()) > 0,
        )

    /**
     * "Few" means at most 3 receipts left, "soon" an expiry within 3 days; both at once is its own
     * state.
     */
    private suspend fun presentState(card: VirtualCard): VirtualCardState.ActiveState {
        // The image is loaded before the URL check, so even a card without a share URL needs its
        // bitmap.
        val bitmap = loadVirtualCardImage(VirtualCardId(card.id))
        val url = card.virtualCardUrl ?: return VirtualCardState.ActiveState.NeverShared(bitmap)
        val maxReceivingCount = url.maxReceivingCount
        val expirationDateTime = url.expirationDateTime
        val receivedCount = url.receivedCount
        // Example: a limit of 10 with 7 received leaves 3, so fewCount is true, but with 6
        // received it is false. An unlimited count is never few.
        val fewCount = maxReceivingCount is CountLimit.CountLimited &&
            maxReceivingCount.count - receivedCount <= 3
        // An expiry already in the past gives a negative difference and so also counts as soon. An
        // unlimited expiry is never soon.
        val deadlineSoon = expirationDateTime is ExpirationDate.Limited &&
            expirationDateTime.date.time - Date().time <= THREE_DAYS_MILLIS
        return when {
            // The combined case is checked first. The casts below hold because fewCount and
            // deadlineSoon were only true for the limited subtypes.
            fewCount && deadlineSoon -> VirtualCardState.ActiveState.VirtualCardPresentState.FewCountAndDeadlineSoon(
                virtualCard = card,
                virtualCardBitmap = bitmap,
                receivedCount = receivedCount,
                maxReceivingCount = (maxReceivingCount as CountLimit.CountLimited).count,
                expirationDate = (expirationDateTime as ExpirationDate.Limited).date,
            )
            fewCount -> VirtualCardState.ActiveState.VirtualCardPresentState.FewCount(
                virtualCard = card,
                virtualCardBitmap = bitmap,
                receivedCount = receivedCount,
                maxReceivingCount = (maxReceivingCount as CountLimit.CountLimited).count,
            )
            deadlineSoon -> VirtualCardState.ActiveState.VirtualCardPresentState.DeadlineSoon(
                virtualCard = card,
                virtualCardBitmap = bitmap,
                expirationDate = (expirationDateTime as ExpirationDate.Limited).date,
            )
            else -> VirtualCardState.ActiveState.VirtualCardPresentState.EnoughCountAndFarDeadline(
                virtualCard = card,
                virtualCardBitmap = bitmap,
            )
        }
    }

    // The loads block until done, so they run on the IO dispatcher.
    private suspend fun loadTelvaViaImage(id: TelvaViaId): Bitmap =
        withContext(Dispatchers.IO) {
            // submit().get() blocks this IO thread until the image is ready, and a null result is
            // turned into BitmapNotFoundException.
            imageLoader.load(ImageRequest(id, TelvaViaImageSize.L)).submit().get()
        } ?: throw BitmapNotFoundException()

    private suspend fun loadVirtualCardImage(id: VirtualCardId): Bitmap =
        withContext(Dispatchers.IO) {
            // Virtual cards load their front side by card id, whereas candidates and pending cards
            // load the L-size image by TelvaVia id.
            imageLoader.load(id, CaptureSide.FRONT).submit().get()
        } ?: throw BitmapNotFoundException()

    /**
     * Thrown for a null bitmap so that getHomeVirtualCardState can map it to IdleState.
     */
    class BitmapNotFoundException : Exception()

    private companion object {
        // Three days in milliseconds: 1000 × 60 × 60 × 24 × 3 = 259,200,000.
        const val THREE_DAYS_MILLIS = 1000L * 60 * 60 * 24 * 3
    }
}
