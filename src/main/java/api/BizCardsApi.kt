/*
 * Declares the Retrofit service for card records, where each abstract method maps one HTTP request
 * to a path under the base URL and Retrofit builds the implementation from the annotations.
 * Suspend methods return the converted body directly and throw HttpException on a non-2xx reply,
 * unless their return type is retrofit2.Response. Methods returning Observable, Single or
 * Completable are built by the registered RxJava call adapter and send nothing until subscribed.
 * Several paths are declared twice, once in each style, so a change to one path or its parameters
 * usually needs the same change in its twin. Each element of a query array is sent as its own
 * repeated parameter.
 */
package api

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.constant.TagScope
import com.welrerio.domain.constant.TagShareType
import com.welrerio.domain.entity.TelvaVia
import com.welrerio.domain.entity.TelvaViaCaller
import com.welrerio.domain.entity.TelvaViaMinimum
import com.welrerio.domain.entity.TelvaViaRelatedItems
import com.welrerio.domain.entity.SolbeRexResultList
import com.welrerio.domain.entity.TelvaViaWithIsEcardExchanged
import com.welrerio.domain.entity.Count
import com.welrerio.domain.entity.EditingTelvaVia
import com.welrerio.domain.entity.EditingInputtingTelvaVia
import com.welrerio.domain.entity.Item
import com.welrerio.domain.entity.Items
import com.welrerio.domain.entity.OcrRequestParam
import com.welrerio.domain.entity.OcrResult
import com.welrerio.domain.entity.ParsedVCard
import com.welrerio.domain.entity.PersonId
import com.welrerio.domain.entity.RegisterImageWithOcrRequestBody
import com.welrerio.domain.entity.RegisterImageWithoutOcrRequestBody
import com.welrerio.domain.entity.ResignationBizCardsRequestBody
import com.welrerio.domain.entity.Tag
import com.welrerio.domain.entity.ValidPermalinkId
import com.welrerio.domain.entity.ViewedTelvaVia
import java.util.Date

interface BizCardsApi {

    /**
     * Same path as getTelvaViaRx below.
     */
    @retrofit2.http.GET("bizCards/{id}")
    suspend fun getTelvaVia(@retrofit2.http.Path("id") telvaViaId: String): Item<TelvaVia>

    /**
     * Same path as deleteTelvaViaRx further down.
     */
    @retrofit2.http.DELETE("bizCards/{id}")
    suspend fun deleteTelvaVia(@retrofit2.http.Path("id") telvaViaId: String): retrofit2.Response<okhttp3.ResponseBody>

    /**
     * Rx twin of getTelvaVia. An HTTP error arrives through onError of the Observable instead of
     * being thrown from a suspend call.
     */
    @retrofit2.http.GET("bizCards/{id}")
    fun getTelvaViaRx(
            @retrofit2.http.Path("id") telvaViaId: String
    ): io.reactivex.Observable<Item<TelvaVia>>

    /**
     * Every text filter is non-null here, so Retrofit sends each one even when it is empty (for
     * example name=). A null exchangeDateFrom or exchangeDateTo is left out of the URL. Each
     * element of entryStatuses and tagIds becomes a repeated entryStatus[] or tagId[] parameter,
     * and an empty array adds none.
     */
    @retrofit2.http.GET("bizCards/advancedSearch")
    suspend fun advancedSearchBizCards(
            @retrofit2.http.Query("sort") sort: TelvaViaSort,
            @retrofit2.http.Query("scopeType") scopeType: ScopeType,
            @retrofit2.http.Query("scopeId") scopeId: String,
            @retrofit2.http.Query("limit") limit: Int,
            @retrofit2.http.Query("offset") offset: Int,
            @retrofit2.http.Query("entryStatus[]") entryStatuses: Array<TelvaViaEntryStatus>,
            @retrofit2.http.Query("name") name: String,
            @retrofit2.http.Query("position") position: String,
            @retrofit2.http.Query("departmentName") departmentName: String,
            @retrofit2.http.Query("title") title: String,
            @retrofit2.http.Query("phone") phone: String,
            @retrofit2.http.Query("companyName") companyName: String,
            @retrofit2.http.Query("address") address: String,
            @retrofit2.http.Query("email") email: String,
            @retrofit2.http.Query("tagId[]") tagIds: Array<String>,
            @retrofit2.http.Query("exchangeDateFrom") exchangeDateFrom: Date?,
            @retrofit2.http.Query("exchangeDateTo") exchangeDateTo: Date?,
            @retrofit2.http.Query("memo") memo: String,
            @retrofit2.http.Query("companyKeyword") companyKeyword: String
    ): Items<TelvaViaMinimum>

    /**
     * Same query as advancedSearchBizCards, but the text filters are nullable. A null filter is
     * dropped from the URL entirely, so callers can omit a filter that the suspend form always
     * sends.
     */
    @java.lang.Deprecated
    @retrofit2.http.GET("bizCards/advancedSearch")
    fun advancedSearchBizCardsRx(
            @retrofit2.http.Query("sort") sort: TelvaViaSort,
            @retrofit2.http.Query("scopeType") scopeType: ScopeType,
            @retrofit2.http.Query("scopeId") scopeId: String,
            @retrofit2.http.Query("limit") limit: Int,
            @retrofit2.http.Query("offset") offset: Int,
            @retrofit2.http.Query("entryStatus[]") entryStatuses: Array<TelvaViaEntryStatus>,
            @retrofit2.http.Query("name") name: String?,
            @retrofit2.http.Query("position") position: String?,
            @retrofit2.http.Query("departmentName") departmentName: String?,
            @retrofit2.http.Query("title") title: String?,
            @retrofit2.http.Query("phone") phone: String?,
            @retrofit2.http.Query("companyName") companyName: String?,
            @retrofit2.http.Query("address") address: String?,
            @retrofit2.http.Query("email") email: String?,
            @retrofit2.http.Query("tagId[]") tagIds: Array<String>,
            @retrofit2.http.Query("exchangeDateFrom") exchangeDateFrom: Date?,
            @retrofit2.http.Query("exchangeDateTo") exchangeDateTo: Date?,
            @retrofit2.http.Query("memo") memo: String?,
            @retrofit2.http.Query("companyKeyword") companyKeyword: String?
    ): io.reactivex.Observable<Items<TelvaViaMinimum>>

    /**
     * The result comes wrapped in retrofit2.Response here but bare in searchBizCards, so callers of the two
     * forms read it differently.
     */
    @java.lang.Deprecated
    @retrofit2.http.GET("bizCards/search")
    fun searchBizCardsRx(
            @retrofit2.http.Query("sort") sort: TelvaViaSort,
            @retrofit2.http.Query("scopeType") scopeType: ScopeType,
            @retrofit2.http.Query("scopeId") scopeId: String,
            @retrofit2.http.Query("pageSize") pageSize: Int,
            @retrofit2.http.Query("page") page: Int,
            @retrofit2.http.Query("entryStatus[]") entryStatuses: Array<TelvaViaEntryStatus>,
            @retrofit2.http.Query("query") query: String
    ): io.reactivex.Observable<retrofit2.Response<SolbeRexResultList>>

    /**
     * Unlike searchBizCardsRx, sort may be null, and then no sort parameter is sent. Paging here
     * uses page and pageSize rather than the limit and offset of the list and advanced-search
     * calls.
     */
    @retrofit2.http.GET("bizCards/search")
    suspend fun searchBizCards(
            @retrofit2.http.Query("sort") sort: TelvaViaSort?,
            @retrofit2.http.Query("scopeType") scopeType: ScopeType,
            @retrofit2.http.Query("scopeId") scopeId: String,
            @retrofit2.http.Query("pageSize") pageSize: Int,
            @retrofit2.http.Query("page") page: Int,
            @retrofit2.http.Query("entryStatus[]") entryStatuses: Array<TelvaViaEntryStatus>,
            @retrofit2.http.Query("query") query: String
    ): SolbeRexResultList

    /**
     * Lists cards with no text filter, paged by limit and offset. An HTTP error is delivered
     * through onError.
     */
    @retrofit2.http.GET("bizCards")
    fun listBizCardsRx(
            @retrofit2.http.Query("sort") sort: TelvaViaSort,
            @retrofit2.http.Query("scopeType") scopeType: ScopeType,
            @retrofit2.http.Query("scopeId") scopeId: String,
            @retrofit2.http.Query("limit") limit: Int,
            @retrofit2.http.Query("offset") offset: Int,
            @retrofit2.http.Query("entryStatus[]") entryStatuses: Array<TelvaViaEntryStatus>
    ): io.reactivex.Observable<Items<TelvaViaMinimum>>

    /**
     * The list is returned bare, so a non-2xx reply throws to the caller rather than yielding an
     * empty list.
     */
    @retrofit2.http.GET("bizCards/viewed")
    suspend fun getViewedBizCards(
            @retrofit2.http.Query("scopeType") scopeType: ScopeType,
            @retrofit2.http.Query("scopeId") scopeId: String
    ): List<ViewedTelvaVia>

    @java.lang.Deprecated
    @retrofit2.http.GET("bizCards/viewed")
    fun getViewedBizCardsRx(
            @retrofit2.http.Query("scopeType") scopeType: ScopeType,
            @retrofit2.http.Query("scopeId") scopeId: String
    ): io.reactivex.Observable<List<ViewedTelvaVia>>

    /**
     * Returns the raw Response, so a failed reply does not throw and the caller must check the
     * status itself.
     */
    @retrofit2.http.POST("bizCards/{id}/viewed")
    suspend fun markTelvaViaViewed(
            @retrofit2.http.Path("id") telvaViaId: String
    ): retrofit2.Response<okhttp3.ResponseBody>

    @retrofit2.http.GET("bizcards/callers")
    suspend fun getTelvaViaCallers(): List<TelvaViaCaller>

    /**
     * The related items for one card arrive as a single TelvaViaRelatedItems value emitted by the
     * Observable.
     */
    @retrofit2.http.GET("bizCards/{id}/relatedItems")
    fun getTelvaViaRelatedItemsRx(
            @retrofit2.http.Path("id") telvaViaId: String
    ): io.reactivex.Observable<TelvaViaRelatedItems>

    /**
     * The EditingTelvaVia body is serialized by the registered converter. The reply wraps the
     * created card in Item<TelvaVia>, whereas the update calls return
     * TelvaViaWithIsEcardExchanged.
     */
    @retrofit2.http.POST("bizCards")
    suspend fun createTelvaVia(@retrofit2.http.Body telvaVia: EditingTelvaVia): Item<TelvaVia>

    /**
     * Both update methods use the same path and differ only in body type. The result is
     * TelvaViaWithIsEcardExchanged, not TelvaVia.
     */
    @retrofit2.http.PATCH("bizCards/{id}")
    fun updateTelvaViaRx(
            @retrofit2.http.Path("id") telvaViaId: String,
            @retrofit2.http.Body telvaVia: EditingTelvaVia
    ): io.reactivex.Single<Item<TelvaViaWithIsEcardExchanged>>

    /**
     * Uses the same PATCH path as updateTelvaViaRx. The Single emits one result or an error, and
     * no request is made until it is subscribed.
     */
    @retrofit2.http.PATCH("bizCards/{id}")
    fun updateInputtingTelvaViaRx(
            @retrofit2.http.Path("id") telvaViaId: String,
            @retrofit2.http.Body telvaVia: EditingInputtingTelvaVia
    ): io.reactivex.Single<Item<TelvaViaWithIsEcardExchanged>>

    /**
     * Both arrays go as repeated fields in one url-encoded body. For example, ids a and b with tag
     * t give telvaViaIds[]=a&telvaViaIds[]=b&tagIds[]=t. The Completable discards any response
     * body and signals only success or error.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("bizCards/addTags")
    fun addTagsToBizCardsRx(
            @retrofit2.http.Field("telvaViaIds[]") telvaViaIds: Array<String>,
            @retrofit2.http.Field("tagIds[]") tagIds: Array<String>
    ): io.reactivex.Completable

    /**
     * Mirror of addTagsToBizCardsRx, sending the same two repeated form fields to the removeTags
     * path.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("bizCards/removeTags")
    fun removeTagsFromBizCardsRx(
            @retrofit2.http.Field("telvaViaIds[]") telvaViaIds: Array<String>,
            @retrofit2.http.Field("tagIds[]") tagIds: Array<String>
    ): io.reactivex.Completable

    /**
     * Both enum arguments become query strings through the registered string converter, or through
     * toString when none applies.
     */
    @retrofit2.http.GET("bizCards/{id}/tags")
    suspend fun getTelvaViaTags(
            @retrofit2.http.Path("id") telvaViaId: String,
            @retrofit2.http.Query("scope") scope: TagScope,
            @retrofit2.http.Query("shareType") shareType: TagShareType
    ): Items<Tag>

    /**
     * Counts cards in a scope for the given entry statuses. As with the list calls, an empty
     * status array sends no entryStatus[] parameter.
     */
    @retrofit2.http.GET("bizCards/count")
    fun countBizCardsRx(
            @retrofit2.http.Query("scopeType") scopeType: ScopeType,
            @retrofit2.http.Query("scopeId") scopeId: String,
            @retrofit2.http.Query("entryStatus[]") entryStatuses: Array<TelvaViaEntryStatus>
    ): io.reactivex.Observable<Count>

    /**
     * Completable form of deleteTelvaVia on the same path. It completes on a 2xx reply and errors
     * otherwise, whereas the suspend form hands back the raw Response.
     */
    @retrofit2.http.DELETE("bizCards/{id}")
    fun deleteTelvaViaRx(@retrofit2.http.Path("id") telvaViaId: String): io.reactivex.Completable

    @retrofit2.http.POST("bizCards/resignation")
    suspend fun resignBizCards(@retrofit2.http.Body body: ResignationBizCardsRequestBody): List<TelvaViaMinimum>

    @retrofit2.http.GET("bizcards/{id}/personId")
    suspend fun getTelvaViaPersonId(@retrofit2.http.Path("id") telvaViaId: String): PersonId

    /**
     * The argument is sent as the encrypted query parameter, and Retrofit URL-encodes its value.
     */
    @retrofit2.http.GET("bizcards/convert")
    suspend fun convertPermalinkToTelvaVia(
        @retrofit2.http.Query("encrypted") permalinkId: String
    ): ValidPermalinkId.TelvaVia

    @retrofit2.http.Multipart
    @retrofit2.http.POST("bizcards/vcard/parse")
    suspend fun parseVCard(@retrofit2.http.Part vCard: okhttp3.MultipartBody.Part): ParsedVCard

    /**
     * Both image registrations return Items<TelvaVia>. This one posts
     * RegisterImageWithOcrRequestBody, while registerImageScan posts
     * RegisterImageWithoutOcrRequestBody.
     */
    @retrofit2.http.POST("bizcards/image/includingOcrResult")
    suspend fun registerImageWithOcr(@retrofit2.http.Body body: RegisterImageWithOcrRequestBody): Items<TelvaVia>

    @retrofit2.http.POST("bizcards/image/scanner")
    suspend fun registerImageScan(@retrofit2.http.Body body: RegisterImageWithoutOcrRequestBody): Items<TelvaVia>

    /**
     * Returns a single OcrResult wrapped in Item, rather than the Items<TelvaVia> of the two image
     * registrations above.
     */
    @retrofit2.http.POST("bizCards/image/immediateOcr")
    suspend fun runImmediateOcr(@retrofit2.http.Body body: OcrRequestParam): Item<OcrResult>
}
