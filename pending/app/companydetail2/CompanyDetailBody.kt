package app.companydetail2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.companydetail.ui.CompanyDetailState
import app.companydetail.ui.CompanyInfoFormatter
import app.companydetail.ui.CompanySectionState
import app.companydetail.ui.ContactsState
import app.companydetail.ui.ContentState
import app.companydetail.ui.FamiliarUsersState
import app.feed.ui.ErrorRetrieveContent
import app.feed.ui.LoadingContent
import app.location.LocaleSetting
import app.telvavia.model.InternalNews
import app.telvavia.model.PersonnelNews
import app.telvavia.model.RenewalTelvaViaNews
import app.theme.TextStyles
import app.ui.callbacks2.GaldaRiaItem
import com.welrerio.R
import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.RiskAssessmentInfo
import com.welrerio.domain.entity.WelrerioOrganizationCode
import riskassessment.RiskAssessmentLabelMapper

/**
 * The shown company: the follow bar on top, then the latest news and the colleagues who know the
 * company, scrolled together. The sections are loaded by the screen's initialization; a section
 * that failed offers its fetch again as a retry.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CompanyDetailBody(
    modifier: Modifier,
    state: CompanyDetailState.ContentShown,
    scrollState: ScrollState,
    finishScreen: () -> Unit,
    onFollowClick: (WelrerioOrganizationCode) -> Unit,
    onUnfollowRequest: (UnfollowConfirmDialog) -> Unit,
    onMoreClick: () -> Unit,
    onDismissFollowTooltip: () -> Unit,
    onAutoDismissFollowTooltip: () -> Unit,
    riskAssessmentLabelViewPropertyFactory: RiskAssessmentLabelMapper,
    onRiskAssessmentDetailClick: (RiskAssessmentInfo) -> Unit,
    onWebPageClick: (String) -> Unit,
    onAddressClick: (Pair<String, String>) -> Unit,
    onSummaryExpand: () -> Unit,
    onCopy: (String, String) -> Unit,
    onLog: (String) -> Unit,
    companyInformationFormatter: CompanyInfoFormatter,
    companyTextFormatter: LocaleSetting,
    onMapClick: (Pair<String, String>) -> Unit,
    openFinanceAndPerformance: (ContentState.ContentShown.FinanceAndPerformance.OnClickResource) -> Unit,
    onCompanyInformationClick: (Pair<String, String>) -> Unit,
    onZalmeBexClick: (PersonnelNews, Int) -> Unit,
    onGooglePlayClick: () -> Unit,
    onRenewalTelvaViaNewsClick: (RenewalTelvaViaNews) -> Unit,
    onColleagueUpdatesClick: (InternalNews) -> Unit,
    onCompanyNewsClick: (QuataVan.CompanyNews) -> Unit,
    onQuataVanListClick: (String) -> Unit,
    fetchLatestNews: () -> Unit,
    onUserClick: (CompanyFamiliarUser) -> Unit,
    fetchFamiliarUsers: () -> Unit,
    onContactClick: (String) -> Unit,
    onLorbeRaUsersClick: (String) -> Unit,
    onCompanyContactListClick: (ContactsState.ContactsSection.SectionShown) -> Unit,
    fetchLatestContacts: () -> Unit,
    showDialog: (CompanyDetailDialog) -> Unit,
    onPersonClick: (GaldaRiaItem) -> Unit,
    onBizCardsFilterChange: (WelrerioOrganizationCode) -> Unit,
    loadMoreBizCards: (Int) -> Unit,
    retryLoadMoreBizCards: (Int) -> Unit,
    onBizCardsTabSelect: (String) -> Unit,
    loadOpportunities: () -> Unit,
    retryLoadOpportunities: () -> Unit,
    loadMoreOpportunities: (Int) -> Unit,
    retryLoadMoreOpportunities: (Int) -> Unit,
    onSalesforceClick: (String) -> Unit,
) {
    Column(modifier = modifier) {
        CompanyFollowScreen(
            uiState = state,
            modifier = Modifier.fillMaxWidth(),
            contentAlpha = 1f,
            onClickHome = finishScreen,
            onFollowClick = { onFollowClick(state.organizationCode) },
            onUnfollowClick = { onUnfollowRequest(UnfollowConfirmDialog(state.organizationCode)) },
            onClickShare = onMoreClick,
            onClickCompanyFollowTooltip = onDismissFollowTooltip,
            onCompanyFollowTooltipShown = onAutoDismissFollowTooltip,
        )
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(scrollState)) {
            Text(
                text = state.companyName,
                modifier = Modifier.padding(16.dp),
                style = TextStyles.title,
            )
            when (val news = state.informationTab.newsSection) {
                CompanySectionState.SectionLoading -> LoadingContent(Modifier.fillMaxWidth())
                is CompanySectionState.SectionSubState -> CompanyDetailContent(
                    section = news,
                    modifier = Modifier.fillMaxWidth(),
                    // One personnel change at most is shown, so its position is always the first.
                    onNewsClick = { item, _ -> onZalmeBexClick(item.entity, 0) },
                    // News from a source this version can't show leads to the app's store page.
                    onUnknownSourceClick = onGooglePlayClick,
                    onRenewalClick = { item -> onRenewalTelvaViaNewsClick(item.entity) },
                    onInternalNewsClick = { item -> onColleagueUpdatesClick(item.entity) },
                    onCompanyNewsClick = { item -> onCompanyNewsClick(item.entity) },
                    onMoreClick = { onQuataVanListClick(state.companyName) },
                    onRetry = fetchLatestNews,
                )
            }
            when (val familiarUsers = state.informationTab.familiarUsersSection) {
                FamiliarUsersState.FamiliarUsersLoading -> LoadingContent(Modifier.fillMaxWidth())
                FamiliarUsersState.FamiliarUsersError -> ErrorRetrieveContent(
                    modifier = Modifier.padding(vertical = 24.dp).fillMaxWidth(),
                    onRetry = fetchFamiliarUsers,
                )
                is FamiliarUsersState.ContentShown -> FamiliarUsersSection(
                    modifier = Modifier.fillMaxWidth(),
                    shown = familiarUsers,
                    onClick = { item -> onUserClick(item.onClickResource) },
                )
                FamiliarUsersState.FamiliarUsersEmpty,
                FamiliarUsersState.FamiliarUsersHidden -> Unit
            }
        }
    }
}

/** The share sheet: the company's link, or its summary as text. */
@Composable
fun CompanyDetailSheetContent(
    onSheetMenuClick: (String) -> Unit,
    state: CompanyDetailState.ContentShown,
    onShareSummaryClick: (CompanyDetailState.ContentShown) -> Unit,
) {
    ShareBottomSheet(
        modifier = Modifier.fillMaxWidth(),
        onLinkItemClick = { onSheetMenuClick(state.companyShareLink) },
        onTextInformationItemClick = { onShareSummaryClick(state) },
    )
}

/** A company the user may not see: a back bar over the not-found notice. */
@Composable
fun CompanyDetailHiddenContent(
    scrollState: ScrollState,
    finishScreen: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
        CompanyDetailTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = "",
            companyName = "",
            onClickNavigationBack = finishScreen,
        )
        Text(
            text = stringResource(R.string.company_detail_not_found_error_text),
            modifier = Modifier.padding(16.dp),
        )
    }
}

/** The company could not be loaded: a back bar over the retry notice. */
@Composable
fun CompanyDetailErrorContent(
    modifier: Modifier,
    state: CompanyDetailState,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    Column(modifier = modifier) {
        CompanyDetailTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = "",
            companyName = "",
            onClickNavigationBack = onBackClick,
        )
        ErrorRetrieveContent(
            modifier = Modifier.padding(vertical = 24.dp).fillMaxWidth(),
            onRetry = onRetryClick,
        )
    }
}
