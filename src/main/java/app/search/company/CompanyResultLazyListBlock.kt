/*
 * Each untyped constructor argument is cast on use to the type its variant needs, so an argument
 * of the wrong type fails with ClassCastException. Variant 0 adds one row per state entry through
 * CompanyListItemsRenderer, then a load-more footer. Other variants launch the count and
 * initial-list loaders on the given scope.
 */
package app.search.company

import androidx.compose.foundation.lazy.LazyListScope
import app.companydetail.ui.GaldaRiaState
import app.companydetail.ui.CompanyDetailState
import app.companydetail2.CompanyDetailLoader
import app.companydetail2.CompanyIdLoadCoroutine2
import com.welrerio.domain.entity.CompanyId
import companydetail.flux.GetCompanyBizCardsCountActionCreator
import companydetail.flux.InitialLoadCompanyBizCardsActionCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import qrcode.content.ContentItemEvent
import qrcode.content.ContentShownState

/**
 * Shared lambda: variant 0 fills the company result list, any other variant
 * starts loading the business cards of the given company.
 */
internal class CompanyResultLazyListBlock(
    private val state: Any,
    private val handlerOrScope: Any?,
    private val retryOrCountLoader: Any?,
    private val lastItemOrTelvaViaLoader: Any?,
    private val variant: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val scope = value as LazyListScope
                // The list is read when the block runs. SimpleSearchCompanyResultList remembers
                // the block keyed on currentState, so a new ContentShown state brings a new block
                // and list.
                val currentCompanies = (state as ContentShownState.ContentShown).items
                val itemsRenderer = CompanyListItemsRenderer(
                    items = currentCompanies,
                    itemContent = handlerOrScope as Function2<ContentItemEvent.ContentItem, Int, Unit>,
                    onClickRetryPaging = retryOrCountLoader as Function0<Unit>,
                )
                scope.items(
                    count = currentCompanies.size,
                    key = companyKey(currentCompanies),
                    contentType = companyContentType(currentCompanies),
                    itemContent = { index ->
                        with(itemsRenderer) { Content(index) }
                    },
                )
                // The footer follows every row and has a fixed key. Its LaunchedEffect fires once
                // the end of the list is composed, and again each time the footer re-enters
                // composition.
                val footer = CompanyItemsFooter(lastItemOrTelvaViaLoader as Function0<Unit>)
                scope.item(
                    key = "lastCompanyListItem",
                    content = {
                        with(footer) { Content() }
                    })
            }
            else -> {
                val companyId = value as CompanyId?
                val screenState = state as CompanyDetailState
                // Cards load only when details are shown, the cards tab is not ListShown and the
                // id is non-null. The two launches are separate coroutines with no set order.
                if (
                    screenState is CompanyDetailState.ContentShown &&
                    screenState.bizCardsTab !is GaldaRiaState.ListShown &&
                    companyId != null
                ) {
                    (handlerOrScope as CoroutineScope).launch {
                        (CompanyIdLoadCoroutine2(retryOrCountLoader as GetCompanyBizCardsCountActionCreator, companyId))()
                    }
                    (handlerOrScope as CoroutineScope).launch {
                        (CompanyDetailLoader(lastItemOrTelvaViaLoader as InitialLoadCompanyBizCardsActionCreator, companyId))()
                    }
                }
            }
        }
    }


    companion object {
        /**
         * A company is keyed by organizationCode, the error entry by 0 and the loading entry by 1;
         * for example [A, loading] gives [A's code, 1]. Lazy list keys must be unique, so each
         * code and each footer kind can appear once.
         */
        private fun companyKey(currentCompanies: List<ContentItemEvent>): (Int) -> Any =
            { index ->
                when (val item = currentCompanies[index]) {
                    is ContentItemEvent.ContentError -> 0
                    is ContentItemEvent.ContentItem -> item.organizationCode
                    is ContentItemEvent.ContentLoading -> 1
                    else -> throw IllegalStateException()
                }
            }


        /**
         * Company rows share content type 0 and both footer kinds share type 1, so Compose reuses
         * composed slots only within the same group.
         */
        private fun companyContentType(currentCompanies: List<ContentItemEvent>): (Int) -> Any =
            { index ->
                when (currentCompanies[index]) {
                    is ContentItemEvent.ContentItem -> 0
                    is ContentItemEvent.ContentError,
                    is ContentItemEvent.ContentLoading,
                    -> 1
                }
            }

    }
}
