/*
 * Collects the company detail screen's state and every user-action callback into one immutable
 * holder, and its composable invoke() draws the screen. invoke builds a Scaffold with
 * RiskAssessmentContent as the top bar and CompanyDetailContent as the body, and passes each
 * stored lambda through unchanged. The holder keeps no mutable state of its own. The same
 * ScrollState instance reaches both slots, so both see one scroll position. Build an instance with
 * all values first, then call it from within a composition.
 */
package app.companydetail2

import androidx.compose.foundation.ScrollState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.telvavia.model.InternalNews
import app.telvavia.model.PersonnelNews
import app.telvavia.model.RenewalTelvaViaNews
import app.bookmark.BookmarkState
import app.companydetail.ui.GaldaRiaState
import app.companydetail.ui.CompanyDetailState
import app.companydetail.ui.CompanyInfoFormatter
import app.companydetail.ui.ContactsState
import app.companydetail.ui.ContentState
import app.companydetail.ui.TabTitle
import app.news.mapping.NewsCategory
import app.setting.LocaleSetting
import app.ui.callbacks2.GaldaRiaItem
import app.ui.longclick.LongClickItem
import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.Opportunity
import com.welrerio.domain.entity.RiskAssessmentInfo
import riskassessment.RiskAssessmentLabelMapper

/**
 * Several field names differ from the parameters they feed, so wire new callbacks by the mapping
 * in invoke and not by name. actions is the RiskAssessmentLabelMapper and goes to
 * riskAssessmentLabelMapper. detailState is a CompanyInfoFormatter passed as detailPublicState,
 * while state is the CompanyDetailState passed as detailState. scope holds a LocaleSetting.
 * onSectionSelect becomes onClickContact and onNewsClick becomes onClick. Every field is forwarded
 * to exactly one of the two slots or, for state and scrollState, to both. Because all fields are
 * val, changing any value needs a new instance.
 */
class CompanyDetailScreen(
    val modifier: Modifier,
    val state: CompanyDetailState,
    val scrollState: ScrollState,
    val onBackClick: () -> Unit,
    val onCompanyClick: (CompanyId) -> Unit,
    val onCompanyFollowClick: (CompanyId) -> Unit,
    val onEditClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onRefreshClick: () -> Unit,
    val actions: RiskAssessmentLabelMapper,
    val onRiskAssessmentClick: (RiskAssessmentInfo) -> Unit,
    val onCompanyUrlClick: (String) -> Unit,
    val onMapClick: (String) -> Unit,
    val onDescriptionMoreClick: () -> Unit,
    val onItemLongClick: (LongClickItem, String) -> Unit,
    val onSelectItem: (TabTitle) -> Unit,
    val detailState: CompanyInfoFormatter,
    val scope: LocaleSetting,
    val onTagClick: (String) -> Unit,
    val onSectionSelect: (ContentState.ContentShown.FinanceAndPerformance.OnClickResource) -> Unit,
    val onNewsClick: (CompanyDetailState.ContentShown) -> Unit,
    val onLinkClick: (PersonnelNews, String) -> Unit,
    val onRetry: () -> Unit,
    val onArticleClick: (InternalNews) -> Unit,
    val onEventClick: (RenewalTelvaViaNews) -> Unit,
    val onCompanyNewsClick: (QuataVan.CompanyNews) -> Unit,
    val onPersonClick: (NewsCategory) -> Unit,
    val onFamiliarUserListClick: () -> Unit,
    val onFamiliarUserClick: (CompanyFamiliarUser) -> Unit,
    val onOpportunityListClick: () -> Unit,
    val onNameCopy: (String) -> Unit,
    val onAddressCopy: (String) -> Unit,
    val onContactClick: (ContactsState.ContactsSection.SectionShown) -> Unit,
    val onAddNoteClick: () -> Unit,
    val bookmarkState: BookmarkState,
    val onAlbumClick: (GaldaRiaItem) -> Unit,
    val onCompanyPageClick: (CompanyId) -> Unit,
    val onFilterClick: (GaldaRiaState.ListShown) -> Unit,
    val onSortClick: (GaldaRiaState.ListShown) -> Unit,
    val onCompanyRecommendClick: (CompanyId) -> Unit,
    val onSeeAllClick: () -> Unit,
    val onReloadClick: () -> Unit,
    val onHistoryClick: (CompanyDetailState.ContentShown) -> Unit,
    val onOpportunityClick: (CompanyDetailState.ContentShown) -> Unit,
    val onOpportunityListItemClick: (Opportunity) -> Unit,
) {
    // As an operator, invoke lets callers draw the screen by calling the instance like a function.
    // Each recomposition rebuilds the Scaffold from the current field values, and modifier is
    // applied to the Scaffold as a whole.
    @Composable
    operator fun invoke() {
        // The top bar gets back, follow, edit, share, refresh and risk assessment handlers plus
        // the mapper held in actions. Every other handler goes to the body. scrollState and state
        // are passed to both.
        Scaffold(
            modifier = modifier,
            topBar = {
                RiskAssessmentContent(
                    state = state,
                    scrollState = scrollState,
                    onBackClick = onBackClick,
                    onCompanyClick = onCompanyClick,
                    onCompanyFollowClick = onCompanyFollowClick,
                    onEditClick = onEditClick,
                    onShareClick = onShareClick,
                    onRefreshClick = onRefreshClick,
                    riskAssessmentLabelMapper = actions,
                    onRiskAssessmentClick = onRiskAssessmentClick,
                )
            },
            content = {
                CompanyDetailContent(
                    scrollState = scrollState,
                    detailState = state,
                    onClickCompanyUrl = onCompanyUrlClick,
                    onClickMapButton = onMapClick,
                    onClickCompanyDescriptionMore = onDescriptionMoreClick,
                    onItemLongClick = onItemLongClick,
                    onSelectItem = onSelectItem,
                    detailPublicState = detailState,
                    scope = scope,
                    onTagClick = onTagClick,
                    onClickContact = onSectionSelect,
                    onClick = onNewsClick,
                    onLinkClick = onLinkClick,
                    onRetry = onRetry,
                    onArticleClick = onArticleClick,
                    onEventClick = onEventClick,
                    onCompanyNewsClick = onCompanyNewsClick,
                    onHistoryClick = onHistoryClick,
                    onOpportunityClick = onOpportunityClick,
                    onOpportunityListItemClick = onOpportunityListItemClick,
                    onPersonClick = onPersonClick,
                    onFamiliarUserListClick = onFamiliarUserListClick,
                    onFamiliarUserClick = onFamiliarUserClick,
                    onOpportunityListClick = onOpportunityListClick,
                    onNameCopy = onNameCopy,
                    onAddressCopy = onAddressCopy,
                    onContactClick = onContactClick,
                    onAddNoteClick = onAddNoteClick,
                    bookmarkState = bookmarkState,
                    onAlbumClick = onAlbumClick,
                    onCompanyPageClick = onCompanyPageClick,
                    onFilterClick = onFilterClick,
                    onSortClick = onSortClick,
                    onCompanyRecommendClick = onCompanyRecommendClick,
                    onSeeAllClick = onSeeAllClick,
                    onReloadClick = onReloadClick,
                )
            },
        )
    }
}
