/*
 * Draws three tabs of the tabbed company detail screen from state objects the caller supplies,
 * choosing per state between a loading indicator, a retry view, nothing, or the content. Each
 * composable only reads its state and forwards taps to the caller's lambdas, unwrapping items to
 * the type the caller takes, and keeps nothing but a remembered scroll position. The opportunity
 * tab also drives paging: it reports itself shown once, and while a page can load more it asks for
 * the next page once per page number.
 */
package app.companydetail2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.event.NewsEvent
import app.companydetail.ui.CompanyInfoFormatter
import app.companydetail.ui.CompanySectionState
import app.companydetail.ui.ContactsState
import app.companydetail.ui.ContentState
import app.companydetail.ui.FamiliarUsersState
import app.companydetail.ui.GaldaRiaState
import app.companydetail.ui.ListItem
import app.companydetail.ui.ListItem.HeaderItem
import app.companydetail.ui.ListItemState
import app.companydetail.ui.PageState
import app.feed.ui.ErrorRetrieveContent
import app.feed.ui.LoadingContent
import app.news.mapping.NewsCategory
import app.telvavia.model.NewsItem
import app.telvavia.model.RequestItem
import app.theme.TextStyles
import app.ui.common.ErrorCode2
import app.ui.callbacks2.GaldaRiaItem
import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.Opportunity
import com.welrerio.domain.entity.QuataVan
import l80.LocaleSetting

/**
 * The information tab of the tabbed company detail: the latest news and the colleagues who know
 * the company, scrolled by [scrollState].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun InformationTabContent(
    modifier: Modifier,
    contacts: ContactsState,
    companySection: CompanySectionState,
    familiarUsers: FamiliarUsersState,
    pageState: ContentState,
    repository: CompanyInfoFormatter,
    theme: LocaleSetting,
    onTextClick: (String) -> Unit,
    onUrlClick: (ContactsState.ContactsSection.SectionShown) -> Unit,
    onEdit: () -> Unit,
    onHeaderClick: (HeaderItem, String) -> Unit,
    onBackClick: () -> Unit,
    onRequestClick: (RequestItem) -> Unit,
    onNewsClick: (NewsItem) -> Unit,
    onNewsItemClick: (QuataVan.CompanyNews) -> Unit,
    onLinkClick: (NewsCategory) -> Unit,
    onRetryClick: () -> Unit,
    onFamiliarUserClick: (CompanyFamiliarUser) -> Unit,
    onShowAllClick: () -> Unit,
    onPhoneClick: (String) -> Unit,
    onEmailClick: (String) -> Unit,
    onMemoClick: (CompanySectionState.MemoItem) -> Unit,
    onFooterClick: () -> Unit,
    scrollState: ScrollState,
    onNameClick: (NewsEvent, String) -> Unit,
) {
    // Both sections sit in one Column scrolled by the caller's scrollState, so the news and the
    // colleague list scroll together as one page.
    Column(modifier = modifier.verticalScroll(scrollState)) {
        // News taps become onNameClick with a NewsEvent built from the source and the item's
        // title; a more tap whose shown.type is null is dropped, because let runs only on a
        // non-null value.
        when (companySection) {
            CompanySectionState.SectionLoading -> LoadingContent(Modifier.fillMaxWidth())
            is CompanySectionState.SectionSubState -> CompanyDetailContent(
                section = companySection,
                modifier = Modifier.fillMaxWidth(),
                onNewsClick = { item, source -> onNameClick(NewsEvent(source), item.title) },
                onUnknownSourceClick = {},
                onRenewalClick = {},
                onInternalNewsClick = {},
                onCompanyNewsClick = { item -> onNewsItemClick(item.entity) },
                onMoreClick = { shown -> shown.type?.let(onLinkClick) },
                onRetry = onRetryClick,
            )
        }
        // Only ContentShown draws the colleague list, and each tap passes on the item's
        // onClickResource rather than the row item itself.
        when (familiarUsers) {
            is FamiliarUsersState.ContentShown -> FamiliarUsersSection(
                modifier = Modifier.fillMaxWidth(),
                shown = familiarUsers,
                onClick = { item -> onFamiliarUserClick(item.onClickResource) },
            )
            FamiliarUsersState.FamiliarUsersLoading -> LoadingContent(Modifier.fillMaxWidth())
            FamiliarUsersState.FamiliarUsersEmpty,
            FamiliarUsersState.FamiliarUsersError,
            FamiliarUsersState.FamiliarUsersHidden -> Unit
        }
    }
}

/** The business card tab: the company's cards by name; a tap opens the card, a failed load retries for the company. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BizCardsTabContent(
    modifier: Modifier,
    companyId: CompanyId?,
    state: GaldaRiaState,
    onPersonClick: (GaldaRiaItem) -> Unit,
    onClickRetry: (CompanyId) -> Unit,
    onFilterClick: (GaldaRiaState.ListShown) -> Unit,
    onSortClick: (GaldaRiaState.ListShown) -> Unit,
) {
    // Loading and refreshing both show only the indicator, so while a refresh runs the earlier
    // list is not drawn.
    when (state) {
        GaldaRiaState.LoadingState,
        GaldaRiaState.RefreshingState -> LoadingContent(modifier)
        GaldaRiaState.EmptyState -> Unit
        // Retry needs a company id: with companyId null the tap does nothing, because let skips
        // the call.
        GaldaRiaState.ErrorState -> ErrorRetrieveContent(
            modifier = modifier.padding(vertical = 24.dp),
            onRetry = { companyId?.let(onClickRetry) },
        )
        is GaldaRiaState.ListShown -> Column(modifier = modifier.verticalScroll(rememberScrollState())) {
            // Every item is composed at once in a scrolling Column, not lazily; headers and the
            // footer draw nothing, and a content row shows name.toString() and passes its
            // viewProperty on tap.
            state.items.forEach { item ->
                when (item) {
                    is ListItem.ContentItem -> Text(
                        text = item.data.viewProperty.name.toString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onPersonClick(item.data.viewProperty) }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        style = TextStyles.style07,
                    )
                    is ListItem.HeaderItem -> Unit
                    ListItem.LoadingItem -> LoadingContent(Modifier.fillMaxWidth())
                    ListItem.FooterItem -> Unit
                }
            }
        }
    }
}

/**
 * The opportunity tab, in the paged list's order of handlers: it reports being shown once, retries
 * the first page from its error view, asks for the next page when the last row is drawn and
 * retries a failed page from the footer. A tap opens the opportunity.
 */
@Composable
fun OpportunityTabContent(
    modifier: Modifier,
    state: PageState,
    onPageShown: () -> Unit,
    onRetryInitialLoading: () -> Unit,
    onLastItemReached: () -> Unit,
    onRetryPaging: () -> Unit,
    onItemClick: (Opportunity) -> Unit,
) {
    // Keyed on Unit, the effect runs once when this tab enters composition and not on
    // recomposition; it runs again only if the tab leaves composition and comes back.
    LaunchedEffect(Unit) { onPageShown() }
    when (state) {
        PageState.LoadingPage,
        PageState.RefreshingPage -> LoadingContent(modifier)
        // An idle page is treated like an error: both offer a retry of the first page.
        PageState.ErrorPage,
        PageState.IdlePage -> ErrorRetrieveContent(
            modifier = modifier.padding(vertical = 24.dp),
            onRetry = onRetryInitialLoading,
        )
        PageState.EmptyPage -> Unit
        is PageState.PageShown -> Column(modifier = modifier.verticalScroll(rememberScrollState())) {
            // Only ListItemState.ListItem entries are drawn and other kinds are skipped; a null
            // name shows as an empty row that is still tappable.
            state.opportunityListItems.forEach { item ->
                if (item is ListItemState.ListItem) {
                    Text(
                        text = item.opportunity.name.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onItemClick(item.opportunity) }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        style = TextStyles.style07,
                    )
                }
            }
            when {
                // The error check comes first, so a page whose paging failed shows the retry
                // footer and never triggers the next-page request below.
                state.pagingState == ErrorCode2.ERROR -> ErrorRetrieveContent(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                    onRetry = onRetryPaging,
                )
                state.isSingleLoad -> {
                    LoadingContent(Modifier.fillMaxWidth())
                    // Keyed on currentPageNumber, the request goes out once per page number: when
                    // the number moves from 2 to 3 the effect restarts and asks again, while
                    // recompositions at 3 do not. Because the Column composes every row at once,
                    // this runs as soon as the state arrives, not when the user scrolls to the
                    // end.
                    LaunchedEffect(state.currentPageNumber) { onLastItemReached() }
                }
            }
        }
    }
}
