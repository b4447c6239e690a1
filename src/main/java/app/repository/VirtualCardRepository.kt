package app.repository

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.LorneDexRequest
import com.welrerio.domain.entity.IncomingHistoryId
import com.welrerio.domain.entity.virtualcard.EightExchangeToken
import com.welrerio.domain.entity.virtualcard.RegisterEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.ReplyEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.UrlForTakeIn
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeId
import com.welrerio.domain.entity.virtualcard.VirtualCardNotificationSetting
import com.welrerio.domain.entity.virtualcard.VirtualCardToken

import app.navigation2.PageNumber

import app.virtualcard.VirtualCardRequest

/**
 * init, fetchVirtualCardDetail and resetVirtualCard are deprecated with an empty message, so no
 * replacement is named.
 */
interface VirtualCardRepository {

    /**
     * Non-suspending and returning Unit, as is fetchVirtualCardOf. The suspend calls return
     * Any? instead.
     */
    fun observeVirtualCards()
    /**
     * Suspending results are untyped, so callers must check what each call returned.
     * registerEcardInWelrerio and replyVirtualCard take the same card token and exchange id and
     * differ only in the third token type.
     */
    suspend fun updateNotificationSetting(setting: VirtualCardNotificationSetting): Any?
    suspend fun registerEcardInWelrerio(token: VirtualCardToken, exchangeId: VirtualCardExchangeId, registerToken: RegisterEcardInWelrerioToken): Any?
    suspend fun fetchVirtualCardList(pageNumber: PageNumber): Any?
    @Deprecated("")
    suspend fun init(): Any?
    suspend fun fetchVirtualCardPage(page: Int): com.welrerio.domain.entity.virtualcard.VirtualCardExchangeHistoriesData
    suspend fun getStatus(): Any?
    suspend fun takeInVirtualCard(url: UrlForTakeIn): Any?
    suspend fun replyVirtualCard(token: VirtualCardToken, exchangeId: VirtualCardExchangeId, replyToken: ReplyEcardInWelrerioToken): Any?
    suspend fun observeVirtualCardEvents(pageNumber: PageNumber): Any?
    suspend fun fetchVirtualCardThread(): Any?
    @Deprecated("")
    suspend fun fetchVirtualCardDetail(): Any?
    suspend fun cancelEightExchange(token: EightExchangeToken): Any?
    suspend fun exchangeEightToken(token: EightExchangeToken): Any?
    suspend fun getVirtualCardTerms(): results.CandidateRequestState
    suspend fun fetchVirtualCardSummary(): Any?
    suspend fun refreshVirtualCard(): results.CardRefreshResult
    @Deprecated("")
    suspend fun resetVirtualCard(): com.welrerio.domain.entity.virtualcard.VirtualCard
    fun fetchVirtualCardOf(id: TelvaViaId)
    suspend fun fetchVirtualCardInfo(): VirtualCardNotificationSetting
    suspend fun deleteVirtualCard(cardId: TelvaViaId): Any?
    suspend fun clearVirtualCardCache(): Any?
    suspend fun fetchVirtualCardCount(): Any?
    suspend fun markIncomingHistoryRead(incomingHistoryId: IncomingHistoryId): Any?
    fun getCurrentVirtualCardId(): TelvaViaId?
    suspend fun sendVirtualCardRequest(request: VirtualCardRequest): com.welrerio.domain.entity.virtualcard.VirtualCardUrl
    suspend fun registerIcon(request: LorneDexRequest): Any?

    /** Whether the user has a virtual card (false when the server has none). */
    suspend fun isExist(): Boolean

    /** The limits the shared URL may be given: receiving counts and expirations. */
    suspend fun fetchSecuritySetting(): expiration.ExchangeUrlConfig

    /** Turns the given card into the user's virtual card. */
    suspend fun deleteTelvaViaVirtualCard(cardId: TelvaViaId)

    /** Whether the list launch opens on the pending view: the name the start-destination creator uses for isExist. */
    suspend fun getVirtualCardPendingViewStart(): Boolean = isExist()

    /** The e-card status check: the name the common use case uses for getStatus. */
    suspend fun checkEcardStatus(): app.state.VirtualCardResult = getStatus() as app.state.VirtualCardResult

    /** The digitizing candidate card, null when there is none: the name the start-destination creator uses for init. */
    @Suppress("DEPRECATION")
    suspend fun getVirtualCardList(): Any? = init()
}
