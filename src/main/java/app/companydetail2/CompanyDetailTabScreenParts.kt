/*
 * Draws the top bar and the body of the tabbed company detail screen, each from a
 * CompanyDetailState. Only the ContentShown state carries a company: the top bar then adds the
 * follow controls and an optional risk assessment row, and the body draws the name, the news and
 * the colleagues. When the caller gives both the same ScrollState, scrolling the body fades in the
 * top bar's follow controls over the first TOP_BAR_FADE_DISTANCE pixels. Neither composable holds
 * state; every tap goes out through the caller's lambdas.
 */
package app.companydetail2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.companydetail.ui.CompanyDetailState
import app.companydetail.ui.CompanyInfoFormatter
import app.companydetail.ui.CompanySectionState
import app.companydetail.ui.ContactsState
import app.companydetail.ui.ContentState
import app.companydetail.ui.FamiliarUsersState
import app.companydetail.ui.GaldaRiaState
import app.companydetail.ui.TabTitle
import app.feed.ui.LoadingContent
import app.news.mapping.NewsCategory
import app.screen3.NonNullChecker.Companion.clickableWithLongPress
import app.setting.LocaleSetting
import app.telvavia.model.InternalNews
import app.telvavia.model.PersonnelNews
import app.telvavia.model.RenewalTelvaViaNews
import app.theme.TextStyles
import app.bookmark.BookmarkState
import app.ui.callbacks2.GaldaRiaItem
import app.ui.longclick.LongClickItem
import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.Opportunity
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.RiskAssessmentInfo
import option.OptionalSome
import riskassessment.RiskAssessmentLabelMapper

/** How far (px) the content scrolls before the top bar's follow control is fully shown. */
private const val TOP_BAR_FADE_DISTANCE = 200f

/**
 * The company detail top bar: back, follow and share over the shown company, its risk assessment
 * label (tapping it opens the assessment) below; any other state shows only the back bar. The
 * follow control fades in as [scrollState] (the content's scroll) moves.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RiskAssessmentContent(
    state: CompanyDetailState,
    scrollState: ScrollState,
    onBackClick: () -> Unit,
    onCompanyClick: (CompanyId) -> Unit,
    onCompanyFollowClick: (CompanyId) -> Unit,
    onEditClick: () -> Unit,
    onShareClick: () -> Unit,
    onRefreshClick: () -> Unit,
    riskAssessmentLabelMapper: RiskAssessmentLabelMapper,
    onRiskAssessmentClick: (RiskAssessmentInfo) -> Unit,
) {
    // Any state other than ContentShown gets a bare bar with an empty title and company name that
    // keeps only back; the early return skips the rest.
    if (state !is CompanyDetailState.ContentShown) {
        CompanyDetailTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = "",
            companyName = "",
            onClickNavigationBack = onBackClick,
        )
        return
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        // contentAlpha is the scroll offset over 200, clamped to 0..1: 0 px gives 0, 50 px gives
        // 0.25, and from 200 px on it stays 1, so further scrolling changes nothing. Follow and
        // unfollow both go to onCompanyFollowClick, so the caller decides which applies, and with
        // a null companyId neither tap does anything.
        CompanyFollowScreen(
            uiState = state,
            modifier = Modifier.fillMaxWidth(),
            contentAlpha = (scrollState.value / TOP_BAR_FADE_DISTANCE).coerceIn(0f, 1f),
            onClickHome = onBackClick,
            onFollowClick = { state.companyId?.let(onCompanyFollowClick) },
            onUnfollowClick = { state.companyId?.let(onCompanyFollowClick) },
            onClickShare = onShareClick,
            onClickCompanyFollowTooltip = {},
            onCompanyFollowTooltipShown = {},
        )
        // Copying the property to a local val lets the is-check smart-cast it so that value can be
        // read; any other Optional case draws no row.
        val riskAssessment = state.riskAssessmentInfo
        if (riskAssessment is OptionalSome) {
            Text(
                text = riskAssessment.value.evaluationStatusText,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onRiskAssessmentClick(riskAssessment.value) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                style = TextStyles.style07,
            )
        }
    }
}

/**
 * The company detail body of the tabbed screen: the company name (a long press copies it), the
 * latest news and the colleagues who know the company, scrolled by [scrollState]. Loading shows
 * the indicator; other states draw nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CompanyDetailContent(
    scrollState: ScrollState,
    detailState: CompanyDetailState,
    onClickCompanyUrl: (String) -> Unit,
    onClickMapButton: (String) -> Unit,
    onClickCompanyDescriptionMore: () -> Unit,
    onItemLongClick: (LongClickItem, String) -> Unit,
    onSelectItem: (TabTitle) -> Unit,
    detailPublicState: CompanyInfoFormatter,
    scope: LocaleSetting,
    onTagClick: (String) -> Unit,
    onClickContact: (ContentState.ContentShown.FinanceAndPerformance.OnClickResource) -> Unit,
    onClick: (CompanyDetailState.ContentShown) -> Unit,
    onLinkClick: (PersonnelNews, String) -> Unit,
    onRetry: () -> Unit,
    onArticleClick: (InternalNews) -> Unit,
    onEventClick: (RenewalTelvaViaNews) -> Unit,
    onCompanyNewsClick: (QuataVan.CompanyNews) -> Unit,
    onHistoryClick: (CompanyDetailState.ContentShown) -> Unit,
    onOpportunityClick: (CompanyDetailState.ContentShown) -> Unit,
    onOpportunityListItemClick: (Opportunity) -> Unit,
    onPersonClick: (NewsCategory) -> Unit,
    onFamiliarUserListClick: () -> Unit,
    onFamiliarUserClick: (CompanyFamiliarUser) -> Unit,
    onOpportunityListClick: () -> Unit,
    onNameCopy: (String) -> Unit,
    onAddressCopy: (String) -> Unit,
    onContactClick: (ContactsState.ContactsSection.SectionShown) -> Unit,
    onAddNoteClick: () -> Unit,
    bookmarkState: BookmarkState,
    onAlbumClick: (GaldaRiaItem) -> Unit,
    onCompanyPageClick: (CompanyId) -> Unit,
    onFilterClick: (GaldaRiaState.ListShown) -> Unit,
    onSortClick: (GaldaRiaState.ListShown) -> Unit,
    onCompanyRecommendClick: (CompanyId) -> Unit,
    onSeeAllClick: () -> Unit,
    onReloadClick: () -> Unit,
) {
    // Only ContentShown draws more than an indicator, and its name, news and colleagues scroll
    // together in one Column driven by scrollState.
    when (detailState) {
        is CompanyDetailState.ContentShown -> Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(scrollState)
        ) {
            Text(
                text = detailState.companyName,
                modifier = Modifier
                    .padding(16.dp)
                    .clickableWithLongPress(false, {}, {
                        // The non-empty handler first reports the long click as
                        // LongClickItem.CompanyName and then passes the same companyName to
                        // onNameCopy.
                        onItemLongClick(LongClickItem.CompanyName, detailState.companyName)
                        onNameCopy(detailState.companyName)
                    }),
                style = TextStyles.title,
            )
            // Binding the section to a local lets the branches smart-cast it. Each click lambda
            // unwraps item.entity for the caller, and a more tap with a null type is dropped
            // because let skips it.
            when (val news = detailState.informationTab.newsSection) {
                CompanySectionState.SectionLoading -> LoadingContent(Modifier.fillMaxWidth())
                is CompanySectionState.SectionSubState -> CompanyDetailContent(
                    section = news,
                    modifier = Modifier.fillMaxWidth(),
                    onNewsClick = { item, source -> onLinkClick(item.entity, source) },
                    onUnknownSourceClick = {},
                    onRenewalClick = { item -> onEventClick(item.entity) },
                    onInternalNewsClick = { item -> onArticleClick(item.entity) },
                    onCompanyNewsClick = { item -> onCompanyNewsClick(item.entity) },
                    onMoreClick = { shown -> shown.type?.let(onPersonClick) },
                    onRetry = onRetry,
                )
            }
            // Only ContentShown draws the colleague list; the empty, error and hidden states draw
            // nothing, so the section vanishes without a retry view.
            when (val familiarUsers = detailState.informationTab.familiarUsersSection) {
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
        // Loading and refreshing replace the whole body with the indicator, so during a refresh
        // the previous content is not drawn.
        CompanyDetailState.Loading,
        CompanyDetailState.Refreshing -> LoadingContent(Modifier.fillMaxWidth())
        // These states draw nothing here, and Error has no retry view of its own in this body.
        CompanyDetailState.Initial,
        CompanyDetailState.Hidden,
        CompanyDetailState.Empty,
        CompanyDetailState.Error -> Unit
    }
}
