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

/**
 * Business card endpoints. Many calls exist in both a suspend form and an Rx form that share one
 * path and query keys, so a path or key change must be made in both.
 */
interface BizCardsApi {

    /**
     * Same path as getTelvaViaRx below.
     */
    @zi0.f_2("bizCards/{id}")
    suspend fun getTelvaVia(@zi0.s_2("id") telvaViaId: String): Item<TelvaVia>

    /**
     * Same path as deleteTelvaViaRx further down.
     */
    @zi0.b_2("bizCards/{id}")
    suspend fun deleteTelvaVia(@zi0.s_2("id") telvaViaId: String): wi0.z_2<dh0.e0_2>

    @zi0.f_2("bizCards/{id}")
    fun getTelvaViaRx(
            @zi0.s_2("id") telvaViaId: String
    ): pb0.l_2<Item<TelvaVia>>

    /**
     * Pages with limit and offset, unlike bizCards/search, which uses pageSize and page. Only the
     * two exchange dates are nullable; every text filter must be passed as a non-null string.
     */
    @zi0.f_2("bizCards/advancedSearch")
    suspend fun advancedSearchBizCards(
            @zi0.t_2("sort") sort: TelvaViaSort,
            @zi0.t_2("scopeType") scopeType: ScopeType,
            @zi0.t_2("scopeId") scopeId: String,
            @zi0.t_2("limit") limit: Int,
            @zi0.t_2("offset") offset: Int,
            @zi0.t_2("entryStatus[]") entryStatuses: Array<TelvaViaEntryStatus>,
            @zi0.t_2("name") name: String,
            @zi0.t_2("position") position: String,
            @zi0.t_2("departmentName") departmentName: String,
            @zi0.t_2("title") title: String,
            @zi0.t_2("phone") phone: String,
            @zi0.t_2("companyName") companyName: String,
            @zi0.t_2("address") address: String,
            @zi0.t_2("email") email: String,
            @zi0.t_2("tagId[]") tagIds: Array<String>,
            @zi0.t_2("exchangeDateFrom") exchangeDateFrom: Date?,
            @zi0.t_2("exchangeDateTo") exchangeDateTo: Date?,
            @zi0.t_2("memo") memo: String,
            @zi0.t_2("companyKeyword") companyKeyword: String
    ): Items<TelvaViaMinimum>

    /**
     * Keep these query keys in step with advancedSearchBizCards above, since both target the same
     * path.
     */
    @pc0.d_2
    @zi0.f_2("bizCards/advancedSearch")
    fun advancedSearchBizCardsRx(
            @zi0.t_2("sort") sort: TelvaViaSort,
            @zi0.t_2("scopeType") scopeType: ScopeType,
            @zi0.t_2("scopeId") scopeId: String,
            @zi0.t_2("limit") limit: Int,
            @zi0.t_2("offset") offset: Int,
            @zi0.t_2("entryStatus[]") entryStatuses: Array<TelvaViaEntryStatus>,
            @zi0.t_2("name") name: String,
            @zi0.t_2("position") position: String,
            @zi0.t_2("departmentName") departmentName: String,
            @zi0.t_2("title") title: String,
            @zi0.t_2("phone") phone: String,
            @zi0.t_2("companyName") companyName: String,
            @zi0.t_2("address") address: String,
            @zi0.t_2("email") email: String,
            @zi0.t_2("tagId[]") tagIds: Array<String>,
            @zi0.t_2("exchangeDateFrom") exchangeDateFrom: Date?,
            @zi0.t_2("exchangeDateTo") exchangeDateTo: Date?,
            @zi0.t_2("memo") memo: String,
            @zi0.t_2("companyKeyword") companyKeyword: String
    ): pb0.l_2<Items<TelvaViaMinimum>>

    /**
     * The result comes wrapped in wi0.z_2 here but bare in searchBizCards, so callers of the two
     * forms read it differently.
     */
    @pc0.d_2
    @zi0.f_2("bizCards/search")
    fun searchBizCardsRx(
            @zi0.t_2("sort") sort: TelvaViaSort,
            @zi0.t_2("scopeType") scopeType: ScopeType,
            @zi0.t_2("scopeId") scopeId: String,
            @zi0.t_2("pageSize") pageSize: Int,
            @zi0.t_2("page") page: Int,
            @zi0.t_2("entryStatus[]") entryStatuses: Array<TelvaViaEntryStatus>,
            @zi0.t_2("query") query: String
    ): pb0.l_2<wi0.z_2<SolbeRexResultList>>

    @zi0.f_2("bizCards/search")
    suspend fun searchBizCards(
            @zi0.t_2("sort") sort: TelvaViaSort,
            @zi0.t_2("scopeType") scopeType: ScopeType,
            @zi0.t_2("scopeId") scopeId: String,
            @zi0.t_2("pageSize") pageSize: Int,
            @zi0.t_2("page") page: Int,
            @zi0.t_2("entryStatus[]") entryStatuses: Array<TelvaViaEntryStatus>,
            @zi0.t_2("query") query: String
    ): SolbeRexResultList

    /**
     * Same paging keys and entry status filter as advancedSearch, with no text filters.
     */
    @zi0.f_2("bizCards")
    fun listBizCardsRx(
            @zi0.t_2("sort") sort: TelvaViaSort,
            @zi0.t_2("scopeType") scopeType: ScopeType,
            @zi0.t_2("scopeId") scopeId: String,
            @zi0.t_2("limit") limit: Int,
            @zi0.t_2("offset") offset: Int,
            @zi0.t_2("entryStatus[]") entryStatuses: Array<TelvaViaEntryStatus>
    ): pb0.l_2<Items<TelvaViaMinimum>>

    @zi0.f_2("bizCards/viewed")
    suspend fun getViewedBizCards(
            @zi0.t_2("scopeType") scopeType: ScopeType,
            @zi0.t_2("scopeId") scopeId: String
    ): List<ViewedTelvaVia>

    @pc0.d_2
    @zi0.f_2("bizCards/viewed")
    fun getViewedBizCardsRx(
            @zi0.t_2("scopeType") scopeType: ScopeType,
            @zi0.t_2("scopeId") scopeId: String
    ): pb0.l_2<List<ViewedTelvaVia>>

    @zi0.o_2("bizCards/{id}/viewed")
    suspend fun markTelvaViaViewed(
            @zi0.s_2("id") telvaViaId: String
    ): wi0.z_2<dh0.e0_2>

    /**
     * This path is spelled "bizcards" while most others use "bizCards". The string is used exactly
     * as written, so keep each path's casing unchanged.
     */
    @zi0.f_2("bizcards/callers")
    suspend fun getTelvaViaCallers(): List<TelvaViaCaller>

    @zi0.f_2("bizCards/{id}/relatedItems")
    fun getTelvaViaRelatedItemsRx(
            @zi0.s_2("id") telvaViaId: String
    ): pb0.l_2<TelvaViaRelatedItems>

    @zi0.o_2("bizCards")
    suspend fun createTelvaVia(@zi0.a_2 telvaVia: EditingTelvaVia): Item<TelvaVia>

    /**
     * Both update methods use the same path and differ only in body type. The result is
     * TelvaViaWithIsEcardExchanged, not TelvaVia.
     */
    @zi0.n_2("bizCards/{id}")
    fun updateTelvaViaRx(
            @zi0.s_2("id") telvaViaId: String,
            @zi0.a_2 telvaVia: EditingTelvaVia
    ): pb0.f_2<Item<TelvaViaWithIsEcardExchanged>>

    @zi0.n_2("bizCards/{id}")
    fun updateInputtingTelvaViaRx(
            @zi0.s_2("id") telvaViaId: String,
            @zi0.a_2 telvaVia: EditingInputtingTelvaVia
    ): pb0.f_2<Item<TelvaViaWithIsEcardExchanged>>

    /**
     * Both arrays go in one request. removeTags below takes the same two keys.
     */
    @zi0.e_2
    @zi0.o_2("bizCards/addTags")
    fun addTagsToBizCardsRx(
            @zi0.c_2("telvaViaIds[]") telvaViaIds: Array<String>,
            @zi0.c_2("tagIds[]") tagIds: Array<String>
    ): pb0.a_2

    @zi0.e_2
    @zi0.o_2("bizCards/removeTags")
    fun removeTagsFromBizCardsRx(
            @zi0.c_2("telvaViaIds[]") telvaViaIds: Array<String>,
            @zi0.c_2("tagIds[]") tagIds: Array<String>
    ): pb0.a_2

    @zi0.f_2("bizCards/{id}/tags")
    suspend fun getTelvaViaTags(
            @zi0.s_2("id") telvaViaId: String,
            @zi0.t_2("scope") scope: TagScope,
            @zi0.t_2("shareType") shareType: TagShareType
    ): Items<Tag>

    /**
     * The scope and entry status filter match listBizCardsRx, so a count can sit beside that list.
     */
    @zi0.f_2("bizCards/count")
    fun countBizCardsRx(
            @zi0.t_2("scopeType") scopeType: ScopeType,
            @zi0.t_2("scopeId") scopeId: String,
            @zi0.t_2("entryStatus[]") entryStatuses: Array<TelvaViaEntryStatus>
    ): pb0.l_2<Count>

    @zi0.b_2("bizCards/{id}")
    fun deleteTelvaViaRx(@zi0.s_2("id") telvaViaId: String): pb0.a_2

    @zi0.o_2("bizCards/resignation")
    suspend fun resignBizCards(@zi0.a_2 body: ResignationBizCardsRequestBody): List<TelvaViaMinimum>

    /**
     * Lowercase "bizcards", like the callers and convert paths.
     */
    @zi0.f_2("bizcards/{id}/personId")
    suspend fun getTelvaViaPersonId(@zi0.s_2("id") telvaViaId: String): PersonId

    /**
     * The permalink id is sent under the query key "encrypted". companies/convert uses the same
     * key.
     */
    @zi0.f_2("bizcards/convert")
    suspend fun convertPermalinkToTelvaVia(
        @zi0.t_2("encrypted") permalinkId: String
    ): ValidPermalinkId.TelvaVia

    @zi0.l_2
    @zi0.o_2("bizcards/vcard/parse")
    suspend fun parseVCard(@zi0.q_2 vCard: dh0.v_2.c_2): ParsedVCard

    /**
     * The two image registration paths use lowercase "bizcards", while immediateOcr below uses
     * "bizCards".
     */
    @zi0.o_2("bizcards/image/includingOcrResult")
    suspend fun registerImageWithOcr(@zi0.a_2 body: RegisterImageWithOcrRequestBody): Items<TelvaVia>

    @zi0.o_2("bizcards/image/scanner")
    suspend fun registerImageScan(@zi0.a_2 body: RegisterImageWithoutOcrRequestBody): Items<TelvaVia>

    @zi0.o_2("bizCards/image/immediateOcr")
    suspend fun runImmediateOcr(@zi0.a_2 body: OcrRequestParam): Item<OcrResult>
}
