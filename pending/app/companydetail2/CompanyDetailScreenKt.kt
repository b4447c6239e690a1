@file:JvmName("CompanyDetailScreenKt")

package app.companydetail2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.analytics.event.ActionDispatcher
import app.companydetail.ui.ContactsState
import app.companydetail.ui.ContentState
import app.telvavia.model.InternalNews
import app.telvavia.model.PersonnelNews
import app.ui.callbacks2.GaldaRiaItem
import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.RiskAssessmentInfo
import app.telvavia.model.RenewalTelvaViaNews
import companydetail.flux.AutoDismissCompanyFollowTooltipActionCreator
import companydetail.flux.CompanyDetailSocStore
import companydetail.flux.DismissCompanyFollowTooltipActionCreator
import companydetail.flux.FetchCompanyActionCreator
import companydetail.flux.FetchCompanyFamiliarUsersActionCreator
import companydetail.flux.FetchCompanyLatestContactsActionCreator
import companydetail.flux.FollowCompanyActionCreator
import companydetail.flux.GetCompanyBizCardsCountActionCreator
import companydetail.flux.InitialLoadCompanyBizCardsActionCreator
import companydetail.flux.InitialLoadOpportunitiesActionCreator
import companydetail.flux.InitializeCompanyDetailContext
import companydetail.flux.PagingLoadCompanyBizCardsActionCreator
import companydetail.flux.PagingLoadOpportunitiesActionCreator
import companydetail.flux.UnfollowCompanyActionCreator
import riskassessment.RiskAssessmentLabelMapper
import app.companydetail.ui.CompanyDetailState
import app.companydetail.ui.CompanyInfoFormatter
import app.companyfollow.UnfollowConfirmDialogContent
import app.dialog.CompanyDetailDialogContent
import app.navigation2.ContextHolder
import app.location.shareText
import app.location.LocaleSetting
import app.feed.ui.LoadingContent
import com.welrerio.R
import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.feature.companydetailsoc.SocActivityArgs
import kotlinx.coroutines.launch

/**
 * This composable holds no state of its own. Everything it shows comes from parameters, and every
 * user action is reported through a callback, so previews and tests can drive it with fixed
 * values.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CompanyDetailContent(
    modifier: Modifier,
    state: CompanyDetailState,
    scrollState: ScrollState,
    sheetState: ModalBottomSheetState,
    companyInformationFormatter: CompanyInfoFormatter,
    companyTextFormatter: LocaleSetting,
    dialog: CompanyDetailDialog?,
    unfollowConfirmDialog: UnfollowConfirmDialog?,
    riskAssessmentLabelViewPropertyFactory: RiskAssessmentLabelMapper,
    finishScreen: () -> Unit,
    onWebPageClick: (String) -> Unit,
    onAddressClick: (Pair<String, String>) -> Unit,
    onMapClick: (Pair<String, String>) -> Unit,
    openFinanceAndPerformance: (ContentState.ContentShown.FinanceAndPerformance.OnClickResource) -> Unit,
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
    onMoreClick: () -> Unit,
    onSheetMenuClick: (String) -> Unit,
    onShareSummaryClick: (CompanyDetailState.ContentShown) -> Unit,
    onFollowClick: (WelrerioOrganizationCode) -> Unit,
    onUnfollowRequest: (UnfollowConfirmDialog) -> Unit,
    onDismissFollowTooltip: () -> Unit,
    onAutoDismissFollowTooltip: () -> Unit,
    onSummaryExpand: () -> Unit,
    showDialog: (CompanyDetailDialog) -> Unit,
    onCompanyInformationClick: (Pair<String, String>) -> Unit,
    onPersonClick: (GaldaRiaItem) -> Unit,
    onBizCardsTabSelect: (String) -> Unit,
    onBizCardsFilterChange: (WelrerioOrganizationCode) -> Unit,
    loadMoreBizCards: (Int) -> Unit,
    retryLoadMoreBizCards: (Int) -> Unit,
    loadOpportunities: () -> Unit,
    retryLoadOpportunities: () -> Unit,
    loadMoreOpportunities: (Int) -> Unit,
    retryLoadMoreOpportunities: (Int) -> Unit,
    onSalesforceClick: (String) -> Unit,
    trackScreenView: (WelrerioOrganizationCode, CompanyDetailState, Boolean) -> Unit,
    onLog: (String) -> Unit,
    onCopy: (String, String) -> Unit,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    dismissDialog: () -> Unit,
    onUnfollowConfirm: (UnfollowConfirmDialog) -> Unit,
    onUnfollowCancel: () -> Unit,
    dismissUnfollowConfirmDialog: () -> Unit,
    onRiskAssessmentDetailClick: (RiskAssessmentInfo) -> Unit,
) {
    // The bottom sheet exists only in the `ContentShown` branch. In other states, `sheetState` is
    // still hoisted, but no sheet content is attached.
    when (state) {
        is CompanyDetailState.ContentShown -> {
            // The sheet's share entries receive the same shown state that the body renders, so
            // shared text matches what is on screen.
            ModalBottomSheetLayout(
                sheetContent = {
                    CompanyDetailSheetContent(onSheetMenuClick, state, onShareSummaryClick)
                },
                sheetState = sheetState,
            ) {
                // Arguments are positional, so their order must match the parameter order of
                // `CompanyDetailBody` exactly. Swapping two callbacks of the same type would still
                // compile.
                CompanyDetailBody(
                    modifier,
                    state,
                    scrollState,
                    finishScreen,
                    onFollowClick,
                    onUnfollowRequest,
                    onMoreClick,
                    onDismissFollowTooltip,
                    onAutoDismissFollowTooltip,
                    riskAssessmentLabelViewPropertyFactory,
                    onRiskAssessmentDetailClick,
                    onWebPageClick,
                    onAddressClick,
                    onSummaryExpand,
                    onCopy,
                    onLog,
                    companyInformationFormatter,
                    companyTextFormatter,
                    onMapClick,
                    openFinanceAndPerformance,
                    onCompanyInformationClick,
                    onZalmeBexClick,
                    onGooglePlayClick,
                    onRenewalTelvaViaNewsClick,
                    onColleagueUpdatesClick,
                    onCompanyNewsClick,
                    onQuataVanListClick,
                    fetchLatestNews,
                    onUserClick,
                    fetchFamiliarUsers,
                    onContactClick,
                    onLorbeRaUsersClick,
                    onCompanyContactListClick,
                    fetchLatestContacts,
                    showDialog,
                    onPersonClick,
                    onBizCardsFilterChange,
                    loadMoreBizCards,
                    retryLoadMoreBizCards,
                    onBizCardsTabSelect,
                    loadOpportunities,
                    retryLoadOpportunities,
                    loadMoreOpportunities,
                    retryLoadMoreOpportunities,
                    onSalesforceClick,
                )
            }
            // Keyed on the organization code, so the screen view is sent once per company while
            // content is shown. Later updates for the same company do not send it again. If the
            // state leaves `ContentShown` and comes back, the effect leaves and re-enters
            // composition and runs again. `isFirstView` is always passed as `true` from here.
            LaunchedEffect(state.organizationCode) {
                trackScreenView(state.organizationCode, state, true)
            }
        }
        // `Hidden` reuses the screen's scroll state and offers only a way to close the screen.
        CompanyDetailState.Hidden -> CompanyDetailHiddenContent(scrollState, finishScreen)
        // `Initial` deliberately draws nothing, and no screen view is tracked for it.
        CompanyDetailState.Initial -> Unit
        // A cleared screen (`Empty`) draws nothing either; `Refreshing` keeps the loading indicator.
        CompanyDetailState.Empty -> Unit
        CompanyDetailState.Refreshing -> LoadingContent(modifier)
        // Loading shows only the indicator, and no dialogs or sheet content depend on it.
        CompanyDetailState.Loading -> LoadingContent(modifier)
        is CompanyDetailState.Error -> CompanyDetailErrorContent(modifier, state, onBackClick, onRetryClick)
    }
    // Only one dialog is shown at a time; the general dialog takes precedence.
    if (dialog != null) {
        // Dismissal goes back through `dismissDialog`. Clearing it lets a pending unfollow
        // confirmation appear on the next composition.
        CompanyDetailDialogContent(dialog, dismissDialog)
    } else if (unfollowConfirmDialog != null) {
        // Confirm passes the dialog captured in this composition, so the unfollow targets the
        // organization that was showing when the dialog was drawn.
        UnfollowConfirmDialogContent(
            dismissUnfollowConfirmDialog,
            { onUnfollowConfirm(unfollowConfirmDialog) },
            onUnfollowCancel,
        )
    }
}

/**
 * This wires the store's state, analytics and navigation into `CompanyDetailContent`. Most
 * handlers send a tracking event first and then navigate or dispatch to an action creator.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CompanyDetailScreen(
    store: CompanyDetailSocStore,
    initializeArg: SocActivityArgs,
    companyInformationFormatter: CompanyInfoFormatter,
    companyTextFormatter: LocaleSetting,
    companySummaryTextProvider: ContextHolder,
    riskAssessmentLabelViewPropertyFactory: RiskAssessmentLabelMapper,
    tracker: ActionDispatcher,
    finishScreen: () -> Unit,
    openWebPage: (String) -> Unit,
    openWithSalesforce: (String) -> Unit,
    openMapApp: (String, String) -> Unit,
    openFinanceAndPerformance: (ContentState.ContentShown.FinanceAndPerformance.OnClickResource) -> Unit,
    openZalmeBex: (PersonnelNews) -> Unit,
    openRenewalTelvaViaNews: (RenewalTelvaViaNews) -> Unit,
    openColleagueUpdates: (InternalNews) -> Unit,
    openCompanyNews: (QuataVan.CompanyNews) -> Unit,
    openQuataVanList: (WelrerioOrganizationCode, String) -> Unit,
    openUserDetail: (CompanyFamiliarUser) -> Unit,
    openContactDetail: (String) -> Unit,
    openLorbeRaUserList: (String) -> Unit,
    openCompanyContactList: (CompanyId, ContactsState.ContactsSection.SectionShown) -> Unit,
    openCompanyInformation: (String, String) -> Unit,
    openPersonDetail: (GaldaRiaItem) -> Unit,
    openRiskAssessmentDetail: (RiskAssessmentInfo) -> Unit,
    fetchQuataVanActionCreator: FetchCompanyActionCreator,
    fetchCompanyFamiliarUsersActionCreator: FetchCompanyFamiliarUsersActionCreator,
    fetchCompanyLatestContactsActionCreator: FetchCompanyLatestContactsActionCreator,
    followCompanyActionCreator: FollowCompanyActionCreator,
    dismissCompanyFollowTooltipActionCreator: DismissCompanyFollowTooltipActionCreator,
    autoDismissCompanyFollowTooltipActionCreator: AutoDismissCompanyFollowTooltipActionCreator,
    getCompanyBizCardsCountActionCreator: GetCompanyBizCardsCountActionCreator,
    initialLoadCompanyBizCardsActionCreator: InitialLoadCompanyBizCardsActionCreator,
    pagingLoadCompanyBizCardsActionCreator: PagingLoadCompanyBizCardsActionCreator,
    initialLoadOpportunitiesActionCreator: InitialLoadOpportunitiesActionCreator,
    pagingLoadOpportunitiesActionCreator: PagingLoadOpportunitiesActionCreator,
    initializeCompanyDetailContext: InitializeCompanyDetailContext,
    unfollowCompanyActionCreator: UnfollowCompanyActionCreator,
    copyToClipboard: (String) -> Unit,
) {
    // The click lambdas below close over this `state`. They are rebuilt on every recomposition, so
    // each one acts on the state from the most recent composition, not on a value fixed when the
    // screen opened.
    val state = store.stateAlias.value
    // Coroutines launched from this scope are cancelled when the screen leaves composition,
    // including pending follow, unfollow and fetch calls.
    val scope = rememberCoroutineScope()
    // The sheet starts hidden and opens only from the more-menu click.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Scroll position is hoisted so the hidden-content branch and the body can share it.
    val scrollState = rememberScrollState()
    // The context is captured for `shareText` in the sheet handlers below.
    val context = LocalContext.current
    // `remember` keeps dialog state across recompositions only. It is not saved across
    // configuration changes or process death.
    val dialogState = remember { CompanyDetailDialogState() }
    val unfollowConfirmDialogState = remember { UnfollowConfirmDialogState() }
    // `stringResource` can only be read during composition, so the URL is resolved here for the
    // non-composable click handler to use.
    val googlePlayUrl = stringResource(R.string.versionup_info_google_play_url)
    // Back closes the bottom sheet while it is shown.
    BackHandler(enabled = sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        // `hide()` suspends while the sheet animates, so it needs a coroutine. The handler is
        // enabled only while the sheet is not hidden, so otherwise Back falls through to the next
        // handler.
        scope.launch { sheetState.hide() }
    }
    // `Modifier.fillMaxSize()` applies to every state branch, including loading and error content.
    CompanyDetailContent(
        modifier = Modifier.fillMaxSize(),
        state = state,
        scrollState = scrollState,
        sheetState = sheetState,
        companyInformationFormatter = companyInformationFormatter,
        companyTextFormatter = companyTextFormatter,
        dialog = dialogState.dialog.value,
        unfollowConfirmDialog = unfollowConfirmDialogState.dialog.value,
        riskAssessmentLabelViewPropertyFactory = riskAssessmentLabelViewPropertyFactory,
        finishScreen = finishScreen,
        onWebPageClick = { url ->
            tracker.sendOpenWebPage(state)
            openWebPage(url)
        },
        onAddressClick = { (name, address) ->
            scope.launch { tracker.sendOpenMapApp(state) }
            openMapApp(name, address)
        },
        onMapClick = { (name, address) ->
            scope.launch { tracker.sendOpenMap(state) }
            openMapApp(name, address)
        },
        openFinanceAndPerformance = openFinanceAndPerformance,
        onZalmeBexClick = { news, position ->
            tracker.sendZalmeBexClick(position)
            openZalmeBex(news)
        },
        onGooglePlayClick = { openWebPage(googlePlayUrl) },
        onRenewalTelvaViaNewsClick = { news ->
            tracker.sendRenewalTelvaViaNewsClick()
            openRenewalTelvaViaNews(news)
        },
        onColleagueUpdatesClick = { news ->
            tracker.sendColleagueUpdatesClick()
            openColleagueUpdates(news)
        },
        onCompanyNewsClick = { news ->
            tracker.sendCompanyNewsClick()
            openCompanyNews(news)
        },
        onQuataVanListClick = { companyName ->
            (state as? CompanyDetailState.ContentShown)?.let {
                // The tracker receives the whole captured state, while navigation uses the cast
                // value. Both refer to the same object.
                tracker.sendQuataVanListClick(state)
                openQuataVanList(it.organizationCode, companyName)
            }
        },
        fetchLatestNews = {
            (state as? CompanyDetailState.ContentShown)?.let {
                // When the state is not `ContentShown` there is no organization code, so the fetch
                // is silently skipped. The same applies to the other `as?` guards below.
                scope.launch { fetchQuataVanActionCreator(it.organizationCode) }
            }
        },
        onUserClick = { user ->
            tracker.sendUserClick()
            openUserDetail(user)
        },
        fetchFamiliarUsers = {
            (state as? CompanyDetailState.ContentShown)?.let {
                // Familiar users are fetched for the organization currently shown, taken from the
                // captured state.
                scope.launch { fetchCompanyFamiliarUsersActionCreator(it.organizationCode) }
            }
        },
        onContactClick = { id ->
            tracker.sendContactClick()
            openContactDetail(id)
        },
        onLorbeRaUsersClick = { id ->
            tracker.sendLorbeRaUsersClick()
            openLorbeRaUserList(id)
        },
        onCompanyContactListClick = { contacts ->
            (state as? CompanyDetailState.ContentShown)?.let {
                // Tracking and navigation happen only with a company id, so a click outside
                // `ContentShown` (or for a company without an id) does nothing at all.
                val companyId = it.companyId ?: return@let
                tracker.sendCompanyContactListClick(state)
                openCompanyContactList(companyId, contacts)
            }
        },
        fetchLatestContacts = {
            (state as? CompanyDetailState.ContentShown)?.let {
                // Latest contacts are fetched for the organization currently shown, taken from the
                // captured state.
                scope.launch { fetchCompanyLatestContactsActionCreator(it.organizationCode) }
            }
        },
        onMoreClick = {
            tracker.sendMoreClick()
            scope.launch { sheetState.show() }
        },
        onSheetMenuClick = { text ->
            tracker.sendSheetMenuClick()
            scope.launch { sheetState.hide() }
            context.shareText(text)
        },
        onShareSummaryClick = { content ->
            tracker.sendShareSummaryClick()
            val text = companySummaryTextProvider.provide(content, companyTextFormatter)
            scope.launch { sheetState.hide() }
            context.shareText(text)
        },
        onFollowClick = { organizationCode ->
            tracker.sendFollowClick()
            scope.launch { followCompanyActionCreator(organizationCode) }
        },
        onUnfollowRequest = { dialog ->
            tracker.sendUnfollowClick()
            unfollowConfirmDialogState.show(dialog)
        },
        onDismissFollowTooltip = dismissCompanyFollowTooltipActionCreator::invoke,
        onAutoDismissFollowTooltip = {
            scope.launch { autoDismissCompanyFollowTooltipActionCreator() }
        },
        onSummaryExpand = { tracker.sendSummaryExpand(state) },
        showDialog = dialogState.show,
        onCompanyInformationClick = { (title, body) ->
            tracker.sendCompanyInformationClick()
            openCompanyInformation(title, body)
        },
        onPersonClick = { card ->
            tracker.sendPersonClick()
            openPersonDetail(card)
        },
        onBizCardsTabSelect = { tab ->
            (state as? CompanyDetailState.ContentShown)?.let {
                // Both calls run in one coroutine, so the initial card load starts only after the
                // count call for the same tab has returned.
                scope.launch {
                    // The tab value is passed through unchanged to both action creators.
                    getCompanyBizCardsCountActionCreator(it.organizationCode, tab)
                    initialLoadCompanyBizCardsActionCreator(it.organizationCode, tab)
                }
            }
        },
        onBizCardsFilterChange = { organizationCode ->
            scope.launch {
                // This uses the organization code supplied by the filter, not the one in `state`,
                // and passes no tab. It therefore runs even when the state is not `ContentShown`.
                getCompanyBizCardsCountActionCreator(organizationCode)
                initialLoadCompanyBizCardsActionCreator(organizationCode)
            }
        },
        loadMoreBizCards = { page ->
            (state as? CompanyDetailState.ContentShown)?.let {
                // Page numbers come from the body as it scrolls. Nothing here checks for duplicate
                // or out-of-order page requests.
                scope.launch { pagingLoadCompanyBizCardsActionCreator(it.organizationCode, page) }
            }
        },
        retryLoadMoreBizCards = { page ->
            (state as? CompanyDetailState.ContentShown)?.let {
                // Retry sends the same paging request as a normal load for the given page.
                scope.launch { pagingLoadCompanyBizCardsActionCreator(it.organizationCode, page) }
            }
        },
        loadOpportunities = {
            (state as? CompanyDetailState.ContentShown)?.let {
                // Opportunity loading is invoked directly rather than in `scope.launch`. These
                // calls run synchronously on the caller's thread and are not cancelled with the
                // composition's scope.
                initialLoadOpportunitiesActionCreator(it.organizationCode)
            }
        },
        retryLoadOpportunities = {
            (state as? CompanyDetailState.ContentShown)?.let {
                initialLoadOpportunitiesActionCreator(it.organizationCode)
            }
        },
        loadMoreOpportunities = { page ->
            (state as? CompanyDetailState.ContentShown)?.let {
                // Paging for opportunities is likewise skipped when no company content is shown.
                pagingLoadOpportunitiesActionCreator(it.organizationCode, page)
            }
        },
        retryLoadMoreOpportunities = { page ->
            (state as? CompanyDetailState.ContentShown)?.let {
                // Retry repeats the paging request for the same page, like
                // `loadMoreOpportunities`.
                pagingLoadOpportunitiesActionCreator(it.organizationCode, page)
            }
        },
        onSalesforceClick = { id ->
            tracker.sendSalesforceClick()
            openWithSalesforce(id)
        },
        trackScreenView = { organizationCode, shownState, isFirstView ->
            tracker.sendScreenView(organizationCode, shownState, isFirstView)
        },
        onLog = { event -> tracker.send(event) },
        onCopy = { text, label ->
            tracker.sendCopy(label)
            copyToClipboard(text)
        },
        onBackClick = { finishScreen() },
        onRetryClick = {
            scope.launch { initializeCompanyDetailContext(initializeArg) }
        },
        dismissDialog = dialogState.dismiss,
        onUnfollowConfirm = { dialog ->
            tracker.sendUnfollow()
            scope.launch { unfollowCompanyActionCreator(dialog.organizationCode) }
        },
        onUnfollowCancel = { tracker.sendUnfollowCancel() },
        dismissUnfollowConfirmDialog = unfollowConfirmDialogState.dismiss,
        onRiskAssessmentDetailClick = { info ->
            tracker.sendRiskAssessmentDetailClick()
            openRiskAssessmentDetail(info)
        },
    )
}
