/*
 * Renders one page of the company detail pager: page 0 shows the information tab, page 1 the
 * BizCards tab, page 2 the opportunity tab, and any other page shows nothing. Every branch casts
 * the screen state to the content-shown state, so composing a page while another state is set
 * throws. The class only routes its many callbacks to the matching tab composable. A few callbacks
 * that take the whole state become no-argument lambdas bound to it, and onFollowClick runs from an
 * effect rather than from a tap.
 */
package app.companydetail2

import app.companydetail.ui.ListItem.HeaderItem
import app.telvavia.model.NewsItem
import app.telvavia.model.RequestItem
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.ScrollState
import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.Opportunity
import app.ui.callbacks2.GaldaRiaItem
import app.news.mapping.NewsCategory
import l80.LocaleSetting
import app.companydetail.ui.GaldaRiaState
import app.companydetail.ui.CompanyDetailState
import app.companydetail.ui.CompanyInfoFormatter
import app.companydetail.ui.CompanySectionState
import app.companydetail.ui.ContactsState
import app.analytics.event.NewsEvent

class CompanyDetailContent(
    val screenState: CompanyDetailState,
    val repository: CompanyInfoFormatter,
    val theme: LocaleSetting,
    val onTextClick: (String) -> Unit,
    val onUrlClick: (ContactsState.ContactsSection.SectionShown) -> Unit,
    val onEditClick: (CompanyDetailState.ContentShown) -> Unit,
    val onHeaderClick: (HeaderItem, String) -> Unit,
    val onBackClick: () -> Unit,
    val onRequestClick: (RequestItem) -> Unit,
    val onNewsClick: (NewsItem) -> Unit,
    val onNewsItemClick: (QuataVan.CompanyNews) -> Unit,
    val onLinkClick: (NewsCategory) -> Unit,
    val onRetryClick: () -> Unit,
    val onFamiliarUserClick: (CompanyFamiliarUser) -> Unit,
    val onShowAllClick: () -> Unit,
    val onPhoneClick: (String) -> Unit,
    val onEmailClick: (String) -> Unit,
    val onMemoClick: (CompanySectionState.MemoItem) -> Unit,
    val onFooterClick: () -> Unit,
    val scrollState: ScrollState,
    val onNameClick: (NewsEvent, String) -> Unit,
    val onPersonClick: (GaldaRiaItem) -> Unit,
    val onCompanyClick: (CompanyId) -> Unit,
    val onTagClick: (GaldaRiaState.ListShown) -> Unit,
    val onTagLongClick: (GaldaRiaState.ListShown) -> Unit,
    val onFollowClick: (CompanyId) -> Unit,
    val onAddClick: () -> Unit,
    val onCancelClick: () -> Unit,
    val onStatusClick: (CompanyDetailState.ContentShown) -> Unit,
    val onMoreClick: (CompanyDetailState.ContentShown) -> Unit,
    val onOpportunityItemClick: (Opportunity) -> Unit
) : @Composable (Int) -> Unit {

    // ページ番号ごとにタブの内容を表示する
    @Composable
    override fun invoke(page: Int) {
        // Copied to a local so that the statement cast in the page 1 branch smart-casts it for the
        // rest of that branch.
        val state = screenState
        when (page) {
            0 -> {
                val informationTab = (state as CompanyDetailState.ContentShown).informationTab
                // Rebuilt only when the callback or the state changes, so the tab gets the same
                // lambda across recompositions and each tap reports the latest content-shown
                // state.
                val onEdit = remember(onEditClick, state) { { onEditClick(state) } }
                // Arguments are positional, so their order must match the callee's parameters.
                // Several share a type: onTextClick, onPhoneClick and onEmailClick are all
                // (String) -> Unit, and swapping two of them would still compile but wire the
                // wrong action.
                InformationTabContent(
                    Modifier.fillMaxSize(),
                    informationTab.contactsSection,
                    informationTab.newsSection,
                    informationTab.familiarUsersSection,
                    informationTab.overviewSection,
                    repository,
                    theme,
                    onTextClick,
                    onUrlClick,
                    onEdit,
                    onHeaderClick,
                    onBackClick,
                    onRequestClick,
                    onNewsClick,
                    onNewsItemClick,
                    onLinkClick,
                    onRetryClick,
                    onFamiliarUserClick,
                    onShowAllClick,
                    onPhoneClick,
                    onEmailClick,
                    onMemoClick,
                    onFooterClick,
                    scrollState,
                    onNameClick
                )
            }

            1 -> {
                state as CompanyDetailState.ContentShown
                BizCardsTabContent(
                    Modifier.fillMaxSize(),
                    state.companyId,
                    state.bizCardsTab,
                    onPersonClick,
                    onCompanyClick,
                    onTagClick,
                    onTagLongClick
                )
                // Runs when page 1 enters composition and again whenever companyId changes,
                // cancelling the previous run; a null companyId calls nothing.
                LaunchedEffect(state.companyId) {
                    state.companyId?.let(onFollowClick)
                }
            }

            2 -> {
                val opportunityTab = (state as CompanyDetailState.ContentShown).opportunityTab
                // Both are keyed on their callback and the state, so each tap passes the latest
                // state. They share the type () -> Unit with onAddClick and onCancelClick, so
                // their argument positions must not be swapped.
                val onStatus = remember(onStatusClick, state) { { onStatusClick(state) } }
                val onMore = remember(onMoreClick, state) { { onMoreClick(state) } }
                OpportunityTabContent(
                    Modifier.fillMaxSize(),
                    opportunityTab,
                    onAddClick,
                    onCancelClick,
                    onStatus,
                    onMore,
                    onOpportunityItemClick
                )
            }
        }
    }
}
