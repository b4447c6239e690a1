/*
 * Wraps the virtual card HTTP APIs, a remote data source and one SharedPreferences entry behind
 * the app's repository interface, turning HTTP failures into result types where a case is handled.
 * A virtual card id is cached in memory by resetVirtualCard and getStatus, and the share, unshare
 * and icon calls reuse it; when it is absent, each of those calls fetches the card again. A
 * candidate business card id goes through a single preferences key: fetchVirtualCardOf writes it,
 * getCurrentVirtualCardId and getVirtualCardTerms read it, and observeVirtualCards removes it.
 * Exchange histories are fetched a page at a time, reduced to one entry per person exchange and
 * grouped into year and month buckets.
 */
package virtualcard

import android.content.SharedPreferences
import api.ApiResponseHandler
import api.BizCardsApi
import api.VirtualCardApi
import app.camera.ZenroZaDelegate
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.LorneDexRequest
import com.welrerio.domain.entity.IncomingHistoryId
import com.welrerio.domain.entity.virtualcard.CandidateVirtualCard
import com.welrerio.domain.entity.virtualcard.EightExchangeToken
import com.welrerio.domain.entity.virtualcard.ExchangeHistoryType
import com.welrerio.domain.entity.virtualcard.MonthlyVirtualCardExchangeHistories
import com.welrerio.domain.entity.virtualcard.RegisterEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.ReplyEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.UrlForTakeIn
import com.welrerio.domain.entity.virtualcard.VirtualCard
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeHistoriesData
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeHistory
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeId
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import com.welrerio.domain.entity.virtualcard.VirtualCardNotificationSetting
import com.welrerio.domain.entity.virtualcard.VirtualCardOldestExchangeWithPerson
import com.welrerio.domain.entity.virtualcard.VirtualCardToken
import virtualcard.data.VirtualCardRemoteDataSource
import errors.toApiErrorPrimitive
import expiration.CountLimit
import expiration.ExchangeUrlConfig
import expiration.ExpirationPolicy
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.navigation2.PageNumber
import results.CandidateRequestState
import results.CardRefreshResult
import results.EightCancelResult
import results.EightExchangeResult
import results.ReplyResult
import retrofit2.HttpException
import app.virtualcard.VirtualCardRequest
import app.state.VirtualCardResult
import util.getString as readString
import app.location.removePref as removeValue
import util.putString as writeString

/**
 * historyMapper and candidateMapper are only used as receivers in with blocks, which brings their
 * extension functions into scope for converting API responses. preferences.source is cast to
 * SharedPreferences at each use, so a source of any other type fails with a ClassCastException.
 */
class VirtualCardRepository(
    private val virtualCardApi: VirtualCardApi,
    private val preferences: ZenroZaDelegate,
    private val bizCardsApi: BizCardsApi,
    private val historyMapper: DetailState,
    private val candidateMapper: CandidateMapper,
    private val ecardDataSource: VirtualCardRemoteDataSource,
) : app.repository.VirtualCardRepository {

    /**
     * Set by resetVirtualCard and getStatus. Read by getVirtualCardId for the share,
     * unshare and icon calls.
     */
    private var cachedVirtualCardId: VirtualCardId? = null

    /**
     * The cache is only replaced after the fetch succeeds; a throwing call leaves the previous
     * cached id in place.
     */
    override suspend fun resetVirtualCard(): VirtualCard {
        val card = virtualCardApi.getVirtualCard()
        cachedVirtualCardId = VirtualCardId(card.id)
        return card
    }

    /**
     * After this runs, getCurrentVirtualCardId returns null and getVirtualCardTerms answers
     * NotFound without making a network request.
     */
    override fun observeVirtualCards() {
        (preferences.source as SharedPreferences).removeValue("key.ecard.digitizing.candidate.biz.card.id")
    }

    // Uses the cached id when present, otherwise asks the API without caching the result.
    private suspend fun getVirtualCardId(): VirtualCardId {
        return cachedVirtualCardId ?: VirtualCardId(virtualCardApi.getVirtualCard().id)
    }

    override suspend fun replyVirtualCard(
        token: VirtualCardToken,
        id: VirtualCardExchangeId,
        replyToken: ReplyEcardInWelrerioToken
    ): ReplyResult {
        // Only HTTP 400 and 403 become results. A 403 is classified by the code of the first error
        // entry, and an empty error list maps to Failed. Any other status, and every non-HTTP
        // throwable, is rethrown to the caller.
        return runCatching {
            val response = virtualCardApi.sendVirtualCard(token.getValue(), id.getValue(), replyToken.value)
            // A throw from the handler goes through the same getOrElse mapping as a throw from the
            // send call itself.
            ApiResponseHandler.handle(response)
            ReplyResult.Success
        }.getOrElse { e ->
            if (e is HttpException) {
                val error = e.toApiErrorPrimitive()
                when (error.statusCode) {
                    400 -> ReplyResult.BadRequest
                    403 -> {
                        when (error.error.firstOrNull()?.code) {
                            "INVALID_ECARD_TOKEN" -> ReplyResult.InvalidEcardToken
                            "INVALID_REPLY_ECARD_IN_WELRERIO_TOKEN" -> ReplyResult.InvalidReplyToken
                            else -> ReplyResult.Failed
                        }
                    }

                    else -> throw e
                }
            } else {
                throw e
            }
        }
    }

    /**
     * Passes the data source's result through unchanged.
     */
    override suspend fun fetchVirtualCardCount() = ecardDataSource.getMyVirtualCardCandidate()

    /**
     * Written here, read by getCurrentVirtualCardId and removed by observeVirtualCards. All three use
     * the same key.
     */
    override fun fetchVirtualCardOf(telvaViaId: TelvaViaId) {
        (preferences.source as SharedPreferences).writeString(
            "key.ecard.digitizing.candidate.biz.card.id",
            telvaViaId.toString()
        )
    }

    override suspend fun fetchVirtualCardSummary() {
        // Sends the unshare request for the cached id, or for a freshly fetched id when nothing is
        // cached.
        ApiResponseHandler.handle(virtualCardApi.unshareVirtualCard(getVirtualCardId().toString()))
    }

    override suspend fun refreshVirtualCard(): CardRefreshResult {
        // resetVirtualCard also refreshes the cached id, so a successful refresh updates the id
        // used by later share and icon calls.
        return runCatching {
            val card = resetVirtualCard()
            if (card.virtualCardUrl != null) {
                CardRefreshResult.WithUrl(card)
            } else {
                CardRefreshResult.WithId(VirtualCardId(card.id))
            }
        }.getOrElse { e ->
            if (e is HttpException) {
                // The stored candidate is looked up before the status is checked. A 403 or any
                // rethrown status therefore still triggers a business card request whenever a
                // candidate id is stored.
                val requestState = getVirtualCardTerms()
                with(historyMapper) {
                    val error = e.toApiErrorPrimitive()
                    when (error.statusCode) {
                        403 -> CardRefreshResult.Forbidden
                        404 -> {
                            // The card's absence (404) is resolved by the candidate's state. For
                            // example, a stored candidate in OCR gives Processing, one that is
                            // UNREADABLE gives Available, and no stored or readable candidate also
                            // gives Available.
                            when (requestState) {
                                is CandidateRequestState.Found -> {
                                    when (requestState.entry.entryStatus) {
                                        TelvaViaEntryStatus.AVAILABLE,
                                        TelvaViaEntryStatus.UNREADABLE,
                                            -> CardRefreshResult.Available

                                        TelvaViaEntryStatus.UNPROCESSED,
                                        TelvaViaEntryStatus.OCR,
                                            -> CardRefreshResult.Processing()
                                    }
                                }

                                is CandidateRequestState.NotFound -> CardRefreshResult.Available
                            }
                        }

                        else -> {
                            throw e
                        }
                    }
                }
            } else {
                throw e
            }
        }
    }

    /**
     * Zero stands for no limit in both fields. NoLimit sends an expiration of 0 and CountUnlimited
     * sends a maxReceivingCount of 0, while DurationLimit(60) with CountLimited(3) sends 60 and 3.
     */
    override suspend fun sendVirtualCardRequest(request: VirtualCardRequest) =
        virtualCardApi.shareVirtualCard(
            id = getVirtualCardId().toString(),
            expiration = when (val policy = request.expirationPolicy) {
                is ExpirationPolicy.NoLimit -> 0
                is ExpirationPolicy.DurationLimit -> policy.minutes
            },
            maxReceivingCount = when (val policy = request.countLimit) {
                is CountLimit.CountLimited -> policy.count
                is CountLimit.CountUnlimited -> 0
            },
        )

    override suspend fun fetchVirtualCardThread(): ExchangeUrlConfig {
        val response = virtualCardApi.getUrlAccessLimitation()
        return with(historyMapper) {
            // The raw response is converted through historyMapper's extension, so the shape of
            // ExchangeUrlConfig is decided there.
            response.toExchangeConfiguration()
        }
    }

    /**
     * Checks whether a card exists: it returns true when the fetch succeeds and false on 404, and
     * rethrows other HTTP errors. The cached id is neither read nor written here.
     */
    override suspend fun clearVirtualCardCache(): Boolean {
        return try {
            virtualCardApi.getVirtualCard()
            true
        } catch (e: HttpException) {
            if (e.code() == 404) {
                false
            } else {
                throw e
            }
        }
    }

    /**
     * The API takes the raw page number, whereas the data source call below takes the PageNumber
     * wrapper itself.
     */
    override suspend fun observeVirtualCardEvents(pageNumber: PageNumber) =
        virtualCardApi.searchCandidateVirtualCards(page = pageNumber.number)

    override suspend fun fetchVirtualCardList(pageNumber: PageNumber) =
        ecardDataSource.getMyVirtualCardCandidateSearch(pageNumber = pageNumber)

    override suspend fun markIncomingHistoryRead(id: IncomingHistoryId) {
        // Sends the incoming history's id to the send-back endpoint and lets the handler judge the
        // response.
        ApiResponseHandler.handle(virtualCardApi.sendBackExchangeHistory(id.value))
    }

    override suspend fun fetchVirtualCardPage(page: Int): VirtualCardExchangeHistoriesData {
        val response = virtualCardApi.getExchangeHistories(page)
        val exchanges = response.items
        // Each history becomes one summary entry or null; the nulls, which are histories with
        // neither direction present, are removed by filterNotNull.
        val oldestExchanges = exchanges.map { history ->
            val pair = history.incomingHistory to history.outgoingHistory
            val (incomingData, outgoingData) = pair
            if (incomingData != null || outgoingData != null) {
                // The earlier of the two directions represents the exchange
                val baseData = when {
                    incomingData != null && outgoingData != null -> {
                        // When both directions exist, the one with the smaller epoch-millisecond
                        // time is used. Equal times pick incoming because its branch is checked
                        // first; for example, incoming at 1000 and outgoing at 900 picks outgoing,
                        // giving type OUTGOING.
                        when (minOf(incomingData.dateTime.time, outgoingData.dateTime.time)) {
                            incomingData.dateTime.time -> incomingData
                            outgoingData.dateTime.time -> outgoingData
                            else -> null
                        }
                    }

                    incomingData != null -> incomingData
                    outgoingData != null -> outgoingData
                    else -> null
                }
                baseData?.let {
                    // Both ids are read from their own direction rather than from baseData, so an
                    // exchange made both ways carries both ids whichever direction is oldest.
                    val id = history.incomingHistory?.id
                    val incomingId = history.outgoingHistory?.id
                    val type = when (it) {
                        is VirtualCardExchangeHistory.ExchangeWithPerson.Incoming -> {
                            ExchangeHistoryType.INCOMING
                        }

                        is VirtualCardExchangeHistory.ExchangeWithPerson.Outgoing -> {
                            ExchangeHistoryType.OUTGOING
                        }
                    }
                    val date = it.dateTime
                    val isMutual = incomingData != null && outgoingData != null
                    val personInfo =
                        history.person?.let { person ->
                            VirtualCardOldestExchangeWithPerson.PersonInfo(
                                personId = person.personId,
                                telvaViaId = person.telvaViaId,
                                personName = person.name,
                                companyName = person.companyName,
                                isDigitized = person.isDigitized,
                            )
                        }
                    // Only the incoming side decides whether a send-back is possible; with no
                    // incoming history this is false.
                    val canSendBack: Boolean = history.incomingHistory?.canSendBack ?: false
                    VirtualCardOldestExchangeWithPerson(
                        incomingHistoryId = id,
                        outgoingHistoryId = incomingId,
                        exchangeType = type,
                        date = date,
                        exchangedEachOther = isMutual,
                        personInfo = personInfo,
                        canSendBack = canSendBack
                    )
                }
            } else {
                null
            }
        }.filterNotNull()
        // Group the exchanges by year and month, keeping the order of first appearance
        val monthlyHistories = mutableListOf<MonthlyVirtualCardExchangeHistories>()
        oldestExchanges.forEach { oldestWithPerson ->
            val calendar = Calendar.getInstance()
            calendar.time = oldestWithPerson.date
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, and adding one gives 1 to 12; a January date reads 0
            // and is stored as month 1.
            val month = calendar.get(Calendar.MONTH) + 1
            val existingHistory = monthlyHistories.firstOrNull {
                it.year == year && it.month == month
            }
            // The cast holds because every bucket's list is created below with mutableListOf, so
            // appending to an existing bucket keeps the page's item order inside each month.
            if (existingHistory != null) {
                (existingHistory.exchanges as MutableList<VirtualCardOldestExchangeWithPerson>).add(oldestWithPerson)
            } else {
                val newHistory = mutableListOf(oldestWithPerson)
                monthlyHistories += MonthlyVirtualCardExchangeHistories(
                    year = year,
                    month = month,
                    exchanges = newHistory,
                )
            }
        }
        // hasNext comes straight from the response; months split across pages are not merged here
        // and appear as separate buckets on each page.
        return VirtualCardExchangeHistoriesData(
            hasNext = response.hasNext,
            monthlyExchanges = monthlyHistories
        )
    }

    /**
     * Returns null when the key has never been written or has been removed by observeVirtualCards.
     */
    override fun getCurrentVirtualCardId(): TelvaViaId? {
        return (preferences.source as SharedPreferences)
            .readString("key.ecard.digitizing.candidate.biz.card.id")
            ?.let { TelvaViaId(it) }
    }

    override suspend fun getVirtualCardTerms(): CandidateRequestState {
        // Returns without any request when no candidate id is stored.
        val telvaViaId = getCurrentVirtualCardId() ?: return CandidateRequestState.NotFound
        // Runs the request on the IO dispatcher; any failure from the call or from the mapper
        // becomes null and is reported as NotFound.
        return withContext(Dispatchers.IO) {
            runCatching {
                val response = bizCardsApi.getTelvaVia(telvaViaId.toString())
                with(candidateMapper) {
                    observeCandidateRequest(response)
                }
            }.getOrNull()
        } ?: CandidateRequestState.NotFound
    }

    @Deprecated("")
    override suspend fun init(): CandidateVirtualCard? {
        // Returns null on 404 and rethrows other HTTP errors; non-HTTP exceptions propagate
        // unchanged.
        return try {
            virtualCardApi.getCandidateVirtualCard()
        } catch (e: HttpException) {
            if (e.code() == 404) {
                null
            } else {
                throw e
            }
        }
    }

    override suspend fun exchangeEightToken(
        token: EightExchangeToken
    ): EightExchangeResult {
        // No error mapping is done here, so a failed request reaches the caller as the API call's
        // own exception.
        val response = virtualCardApi.takeInEightVirtualCard(token.getValue())
        return EightExchangeResult.Success(telvaViaId = response.telvaViaId)
    }

    override suspend fun cancelEightExchange(
        token: EightExchangeToken
    ): EightCancelResult {
        val response = virtualCardApi.sendVirtualCardToEight(token.getValue())
        // An unsuccessful response is not mapped to a result; it is wrapped in an HttpException
        // carrying that response and thrown.
        return if (response.isSuccessful) {
            EightCancelResult.Cancelled
        } else {
            throw HttpException(response)
        }
    }

    override suspend fun registerIcon(request: LorneDexRequest) {
        // The id comes from the cache or a fresh fetch, as in the share and unshare calls.
        val response = virtualCardApi.registerVirtualCardIcon(
            id = getVirtualCardId().toString(),
            request = request,
        )
        ApiResponseHandler.handle(response)
    }

    override suspend fun registerEcardInWelrerio(
        token: VirtualCardToken,
        id: VirtualCardExchangeId,
        registerToken: RegisterEcardInWelrerioToken
    ) = ecardDataSource.postEcardsTakeIn(
        token = token,
        id = id,
        registerToken = registerToken,
    )

    /**
     * Passes the URL's raw value to the take-in endpoint and returns its response unchanged.
     */
    override suspend fun takeInVirtualCard(urlForTakeIn: UrlForTakeIn) =
        virtualCardApi.takeInVirtualCardFromUrl(urlForTakeIn.value)

    override suspend fun fetchVirtualCardInfo() = virtualCardApi.getNotificationSetting()

    override suspend fun updateNotificationSetting(
        setting: VirtualCardNotificationSetting
    ) {
        // The three setting flags map one to one onto the API's parameters, and the handler checks
        // the response.
        ApiResponseHandler.handle(
            virtualCardApi.updateNotificationSetting(
                isSecurityNotificable = setting.isEcardSecurityNotificationEnabled,
                isRepliedEcardNotifiable = setting.isRepliedEcardNotificationEnabled,
                isReceivedOwnEcardNotifiable = setting.isReceivedOwnEcardNotificationEnabled,
            )
        )
    }

    override suspend fun fetchVirtualCardDetail() = ecardDataSource.getMyVirtualCardActionRecord()

    /**
     * Sends the given id's string form to the API's createVirtualCard call and lets the handler
     * check the response.
     */
    override suspend fun deleteTelvaViaVirtualCard(id: TelvaViaId) {
        ApiResponseHandler.handle(virtualCardApi.createVirtualCard(id.toString()))
    }

    /**
     * Only a Success result replaces the cached id; any other result leaves whatever id was cached
     * before.
     */
    override suspend fun getStatus(): VirtualCardResult {
        val result = ecardDataSource.getMyVirtualCard()
        if (result is VirtualCardResult.Success) {
            cachedVirtualCardId = VirtualCardId(result.virtualCard.id)
        }
        return result
    }

    // The names the newer callers use for three of the calls above.
    override suspend fun isExist() = clearVirtualCardCache()

    override suspend fun fetchSecuritySetting() = fetchVirtualCardThread()

    override suspend fun deleteVirtualCard(cardId: TelvaViaId) = deleteTelvaViaVirtualCard(cardId)
}
