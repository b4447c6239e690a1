package companydetail.flux

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.companydetail.ui.*
import com.welrerio.domain.entity.DataSourceType
import common.Page
import common.PostalCodeAndAddress
import contact.ContactSelectedAction
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import flux.action.Action
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import option.None
import option.Option
import option.Some
import paging.PagingState

/**
 * This store reduces dispatched actions into a single CompanyDetailState. Section and tab actions
 * change state only while content is shown and pass every other state through untouched. Reset,
 * fetch failure, Cleared, Dismissed and Unavailable replace the state from any state.
 */
class CompanyDetailSocStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    private val reducer: CompanyNewsReducer
) : FluxStore<CompanyDetailState>(dispatcher, screenInstanceId) {

    private val _state = mutableStateOf<CompanyDetailState>(CompanyDetailState.Hidden)
    /**
     * stateAlias and _state are the same object, so reads through either one in handleAction see
     * the latest write.
     */
    override val stateAlias: State<CompanyDetailState> = _state

    /**
     * With replay = 1 the newest event is kept and handed to every new collector. A collector that
     * subscribes late, or again, still receives the last navigation or screen event. Emitting with
     * no collector does not suspend.
     */
    private val _effects = MutableSharedFlow<CompanyDetailEvent>(replay = 1)
    val effectsAlias: SharedFlow<CompanyDetailEvent> = _effects

    /**
     * The when is a statement, so an action matching no branch leaves the state untouched.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is ContactSelectedAction -> {
                // The count changes only when the state is ContentShown and contacts are loaded.
                // Otherwise the current state is written back as is.
                var current = _state.value
                if (current is CompanyDetailState.ContentShown) {
                    val informationTab = current.informationTab
                    val contacts = informationTab.contactsSection as? ContactsState.ContactsLoaded
                    if (contacts != null) {
                        // 対象のコンタクトのリアクション数を1増やす
                        val items = contacts.items.map { item ->
                            if (item.id == action.contactId.value) {
                                // Every item whose id matches is incremented, and the same action
                                // dispatched twice adds 2. If no id matches, the list is rebuilt
                                // unchanged and the cursor is kept.
                                item.copy(reactionCount = item.reactionCount + 1)
                            } else {
                                item
                            }
                        }
                        current = current.copy(
                            informationTab = informationTab.copy(
                                contactsSection = ContactsState.ContactsLoaded(items, contacts.cursor)
                            )
                        )
                    }
                }
                // When nothing matched above, this writes back the same value. mutableStateOf
                // compares structurally by default, so an equal value does not trigger
                // recomposition.
                _state.value = current
            }
            is CompanyDetailAction -> {
                _state.value = when (action) {
                    is CompanyDetailAction.Reset -> CompanyDetailState.Hidden
                    // Only Hidden moves to Fetching. Every other state is kept, so a repeated
                    // start does not wipe shown content or an error. Reset is the way back to
                    // Hidden. This when has no else branch, so adding a state forces a decision
                    // here.
                    CompanyDetailAction.FetchCompanyStarted -> when (val current = stateAlias.value) {
                        CompanyDetailState.Hidden -> CompanyDetailState.Fetching
                        CompanyDetailState.Fetching, is CompanyDetailState.ContentShown, CompanyDetailState.Cleared,
                        CompanyDetailState.Unavailable, CompanyDetailState.Dismissed,
                        CompanyDetailState.FetchFailed -> current
                    }
                    is CompanyDetailAction.SocNotFoundErrorOccurred -> {
                        // The emit is launched rather than awaited, so handleAction returns right
                        // away with the state unchanged. The coroutine belongs to viewModelScope
                        // and is cancelled when the store is cleared.
                        viewModelScope.launch {
                            _effects.emit(CompanyDetailEvent.MoveToCompanyDetailEvent(action.soc))
                        }
                        stateAlias.value
                    }
                    is CompanyDetailAction.InvalidSocErrorOccurred -> {
                        viewModelScope.launch {
                            _effects.emit(CompanyDetailEvent.MoveToCompanyDetailEvent(action.soc))
                        }
                        stateAlias.value
                    }
                    is CompanyDetailAction.FetchCompanyFailed -> CompanyDetailState.FetchFailed
                    is CompanyDetailAction.FetchCompanySucceed -> {
                        val companyId = action.company.companyId
                        val opportunitySetting = action.company.opportunitySetting
                        val riskAssessmentInfo = action.company.riskAssessmentInfo
                        val previousCompanyName = action.source?.companyName
                        val currentCompanyName = action.company.name
                        // 正規化した社名が異なるときだけ名寄せ情報を出す
                        val companyNameIdentification: Option<CompanyNameIdentification> = when {
                            previousCompanyName == null -> None
                            reducer.normalizeCompanyName(previousCompanyName) ==
                                reducer.normalizeCompanyName(currentCompanyName) -> None
                            else -> Some(CompanyNameIdentification(previousCompanyName, currentCompanyName))
                        }
                        val shareText = CompanyShareText(
                            companyName = action.company.name,
                            address = PostalCodeAndAddress(
                                action.company.postalCode?.fieldValue,
                                action.company.location?.fieldValue
                            ),
                            url = action.company.url?.fieldValue,
                            areas = action.company.companyKeywords?.map { it.fieldValue.orEmpty() },
                            industries = action.company.categoryGroups,
                            description = action.company.memo,
                            isJapan = action.isContractCountryJapan
                        )
                        // When following is not allowed, isFollowing is ignored.
                        val followableState = if (action.company.canFollow) {
                            FollowState.Followable(action.company.isFollowing)
                        } else {
                            FollowState.NotFollowable
                        }
                        val tdbCompanyInfo = action.company.tdbCompanyInfo
                        val salesRangeTo = tdbCompanyInfo?.latestSalesAccountingTermSalesRangeTo
                        val salesRangeFrom = tdbCompanyInfo?.latestSalesAccountingTermSalesRangeFrom
                        val salesDataSource = dataSourceOf(
                            DataSourceType.TDB,
                            tdbCompanyInfo?.updatedAt,
                            tdbCompanyInfo?.latestSalesAccountingTermSalesRangeTo,
                            tdbCompanyInfo?.latestSalesAccountingTermSalesRangeFrom
                        )
                        val employeeNumberRangeTo = tdbCompanyInfo?.employeeNumberRangeTo
                        val employeeNumberRangeFrom = tdbCompanyInfo?.employeeNumberRangeFrom
                        val employeeDataSource = dataSourceOf(
                            DataSourceType.TDB,
                            tdbCompanyInfo?.updatedAt,
                            tdbCompanyInfo?.employeeNumberRangeTo,
                            tdbCompanyInfo?.employeeNumberRangeFrom
                        )
                        val address = PostalCodeAndAddress(
                            action.company.postalCode?.fieldValue,
                            action.company.location?.fieldValue
                        )
                        val location = action.company.location
                        val postalCode = action.company.postalCode
                        // Location wins over postal code, and a field counts only if it has
                        // updatedAt. A field with a value but no updatedAt gives no source. Both
                        // missing gives None even when the address itself is present.
                        val addressDataSource = if (location?.updatedAt != null) {
                            dataSourceOf(location.dataSourceType, location.updatedAt, location.fieldValue)
                        } else if (postalCode?.updatedAt != null) {
                            dataSourceOf(postalCode.dataSourceType, postalCode.updatedAt, postalCode.fieldValue)
                        } else {
                            None
                        }
                        val basicInfo = OverviewSection.Content.BasicInfo(
                            salesRangeFrom,
                            salesRangeTo,
                            salesDataSource,
                            employeeNumberRangeFrom,
                            employeeNumberRangeTo,
                            employeeDataSource,
                            address,
                            addressDataSource,
                            action.isContractCountryJapan
                        )
                        val finance = action.finance
                        val financeSection: Option<OverviewSection.Content.FinanceSection> =
                            if (action.company.financeAndPerformance == null && finance?.analysisHtmlReport == null ||
                                action.company.companyId == null
                            ) {
                                None
                            } else {
                                Some(
                                    OverviewSection.Content.FinanceSection(
                                        OverviewSection.Content.FinanceSection.Summary(
                                            action.company.companyId,
                                            action.company.name,
                                            action.company.financeAndPerformance,
                                            finance?.analysisHtmlReport != null
                                        )
                                    )
                                )
                            }
                        // The overview is Empty only when there is no finance section, all four
                        // range bounds are null and the address formats to null. addressDataSource
                        // is not checked, and any single value makes it Content.
                        val overviewSection = if (financeSection is None &&
                            salesRangeFrom == null && salesRangeTo == null &&
                            employeeNumberRangeFrom == null && employeeNumberRangeTo == null &&
                            address.format(action.isContractCountryJapan, reducer.resourceProvider) == null
                        ) {
                            OverviewSection.Empty
                        } else {
                            OverviewSection.Content(financeSection, basicInfo)
                        }
                        CompanyDetailState.ContentShown(
                            soc = action.company.welrerioOrganizationCode,
                            companyId = action.company.companyId,
                            riskAssessmentInfo = riskAssessmentInfo?.let { Some(it) } ?: None,
                            name = action.company.name,
                            companyViewerLink = action.company.companyViewerLink,
                            shareText = shareText,
                            shouldShowCompanyFollowTooltip = action.shouldShowCompanyFollowTooltip,
                            followableState = followableState,
                            header = CompanyDetailHeader(
                                url = action.company.url?.fieldValue?.let { Some(it) } ?: None,
                                address = action.company.location?.fieldValue?.let { Some(it) } ?: None,
                                headline = action.company.headline?.fieldValue?.let { Some(it) } ?: None,
                                description = action.company.abstract?.fieldValue?.let { Some(it) }
                                    ?: None,
                                companyNameIdentification = companyNameIdentification
                            ),
                            informationTab = if (companyId != null) {
                                // 企業IDが分かっているのでこの後のステップでローディングを出す
                                CompanyInformation(
                                    overviewSection = overviewSection,
                                    contactsSection = ContactsState.ContactsLoading,
                                    news = NewsState.Loading,
                                    familiarUsers = FamiliarUsersState.Loading
                                )
                            } else {
                                CompanyInformation(
                                    overviewSection = overviewSection,
                                    contactsSection = ContactsState.ContactsEmpty,
                                    news = NewsState.Empty,
                                    familiarUsers = FamiliarUsersState.Empty
                                )
                            },
                            bizCardsTab = if (companyId != null) {
                                // The biz-card and opportunity tabs follow the same companyId
                                // rule. Without an id the opportunity tab is Disabled rather than
                                // Empty.
                                GaldaRiaState.LoadingState
                            } else {
                                GaldaRiaState.EmptyState
                            },
                            bizCardsCount = BizCardsCountState.Hidden,
                            opportunityTab = if (companyId != null) {
                                OpportunityTabState.Loading
                            } else {
                                OpportunityTabState.Disabled
                            },
                            opportunityLabel = if (opportunitySetting == null) {
                                None
                            } else {
                                Some(opportunitySetting.displayName)
                            },
                            shouldShowTdbButton = action.company.tdbCompanyInfo != null,
                            tdbCompanyCode = action.company.tdbCompanyInfo?.tdbCompanyCode,
                            shouldShowDcdButton = action.company.dcdCompanyInfo != null,
                        )
                    }
                    CompanyDetailAction.Cleared -> CompanyDetailState.Cleared
                    CompanyDetailAction.Dismissed -> CompanyDetailState.Dismissed
                    CompanyDetailAction.Unavailable -> CompanyDetailState.Unavailable
                }
            }
            is FollowCompanyAction -> {
                _state.value = when (action) {
                    // Follow success and failure only emit an event and leave the state as it is.
                    // Only FollowUnchanged writes the follow flag, here as followed.
                    FollowCompanyAction.FollowSucceeded -> {
                        viewModelScope.launch { _effects.emit(CompanyDetailEvent.ScreenClosedEvent) }
                        stateAlias.value
                    }
                    FollowCompanyAction.FollowFailed -> {
                        viewModelScope.launch { _effects.emit(CompanyDetailEvent.ScreenOpenedEvent) }
                        stateAlias.value
                    }
                    FollowCompanyAction.FollowUnchanged -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            current.copy(followableState = FollowState.Followable(true))
                        } else {
                            current
                        }
                    }
                }
            }
            is UnfollowCompanyAction -> {
                _state.value = when (action) {
                    UnfollowCompanyAction.UnfollowSucceeded -> {
                        viewModelScope.launch { _effects.emit(CompanyDetailEvent.ScreenClosedEvent) }
                        stateAlias.value
                    }
                    UnfollowCompanyAction.UnfollowFailed -> {
                        viewModelScope.launch { _effects.emit(CompanyDetailEvent.ScreenOpenedEvent) }
                        stateAlias.value
                    }
                    // Mirrors FollowUnchanged: it marks the company as not followed, and only when
                    // content is shown.
                    UnfollowCompanyAction.UnfollowUnchanged -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            current.copy(followableState = FollowState.Followable(false))
                        } else {
                            current
                        }
                    }
                }
            }
            is OpportunityListAction -> {
                _state.value = when (action) {
                    is OpportunityListAction.Success -> {
                        val opportunityLabel = action.opportunityList.opportunityLabel
                        val items = action.opportunityList.items
                        val hasNext = action.opportunityList.hasNext
                        val current = _state.value
                        if (current is CompanyDetailState.ContentShown) {
                            // A first-page success always replaces the tab with Page(1) and the
                            // new items. Anything loaded earlier is dropped, not merged.
                            current.copy(
                                opportunityTab = OpportunityTabState.Loaded(
                                    Page(1),
                                    reducer.toOpportunityItems(opportunityLabel, items),
                                    PagingState.NONE,
                                    hasNext
                                )
                            )
                        } else {
                            current
                        }
                    }
                    is OpportunityListAction.Loading -> {
                        val current = _state.value
                        if (current is CompanyDetailState.ContentShown) {
                            current.copy(opportunityTab = OpportunityTabState.Loading)
                        } else {
                            current
                        }
                    }
                    is OpportunityListAction.EmptyOpportunities -> {
                        val current = _state.value
                        if (current is CompanyDetailState.ContentShown) {
                            current.copy(opportunityTab = OpportunityTabState.Empty)
                        } else {
                            current
                        }
                    }
                    is OpportunityListAction.LoadFailed -> reducer.markOpportunityFailed(_state.value)
                    is OpportunityListAction.UnknownError -> {
                        val current = _state.value
                        if (current is CompanyDetailState.ContentShown) {
                            // A Loaded tab keeps its items and only marks the paging row as an
                            // error. Every other tab state, including Disabled and Empty, is
                            // replaced by the full-tab Error.
                            when (val opportunityTab = current.opportunityTab) {
                                OpportunityTabState.Loading, OpportunityTabState.Hidden, OpportunityTabState.Error,
                                OpportunityTabState.Empty, OpportunityTabState.Disabled ->
                                    current.copy(opportunityTab = OpportunityTabState.Error)
                                is OpportunityTabState.Loaded ->
                                    current.copy(opportunityTab = opportunityTab.copy(pagingState = PagingState.ERROR))
                            }
                        } else {
                            current
                        }
                    }
                }
            }
            is PagingAction -> {
                _state.value = when (action) {
                    is PagingAction.Success -> {
                        val opportunityLabel = action.opportunityList.opportunityLabel
                        val items = action.opportunityList.items
                        val hasNext = action.opportunityList.hasNext
                        val current = _state.value
                        if (current is CompanyDetailState.ContentShown) {
                            val opportunityTab = current.opportunityTab
                            // Only a response for the page right after the loaded one is appended.
                            // An out-of-order response leaves items and paging state as they are,
                            // so the list never gets a gap or a reordered page.
                            if (opportunityTab is OpportunityTabState.Loaded &&
                                opportunityTab.page.next() == action.fetchedPage
                            ) {
                                current.copy(
                                    opportunityTab = OpportunityTabState.Loaded(
                                        action.fetchedPage,
                                        opportunityTab.items + reducer.toOpportunityItems(opportunityLabel, items),
                                        PagingState.NONE,
                                        hasNext
                                    )
                                )
                            } else {
                                current
                            }
                        } else {
                            current
                        }
                    }
                    is PagingAction.Loading -> {
                        val current = _state.value
                        if (current is CompanyDetailState.ContentShown) {
                            // This cast assumes the opportunity tab is already Loaded. Dispatching
                            // PagingAction.Loading while ContentShown holds any other tab state
                            // throws ClassCastException, so it must only follow a loaded first
                            // page.
                            current.copy(
                                opportunityTab = (current.opportunityTab as OpportunityTabState.Loaded)
                                    .copy(pagingState = PagingState.PAGING)
                            )
                        } else {
                            current
                        }
                    }
                    is PagingAction.Failed -> reducer.markOpportunityFailed(_state.value)
                }
            }
            is BizCardsCountAction -> {
                _state.value = when (action) {
                    BizCardsCountAction.Hidden -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            current.copy(bizCardsCount = BizCardsCountState.Hidden)
                        } else {
                            current
                        }
                    }
                    is BizCardsCountAction.Loaded -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            current.copy(bizCardsCount = BizCardsCountState.Shown(action.count))
                        } else {
                            current
                        }
                    }
                    // A failed count keeps the previous count, or Hidden, as it was.
                    BizCardsCountAction.Failed -> stateAlias.value
                }
            }
            is GaldaRiaAction -> {
                _state.value = when (action) {
                    GaldaRiaAction.Loading -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            current.copy(bizCardsTab = GaldaRiaState.LoadingState)
                        } else {
                            current
                        }
                    }
                    is GaldaRiaAction.Success -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            // An empty first page becomes EmptyState even if hasNext is true. The
                            // null group key means the first card starts a fresh group.
                            val bizCardsTab = if (action.bizCards.isEmpty()) {
                                GaldaRiaState.EmptyState
                            } else {
                                GaldaRiaState.LoadedState(
                                    action.fetchedPage,
                                    GaldaRiaState.LoadedState.createItems(
                                        null,
                                        action.bizCards,
                                        reducer.resourceProvider
                                    ),
                                    PagingState.NONE,
                                    action.hasNext
                                )
                            }
                            current.copy(bizCardsTab = bizCardsTab)
                        } else {
                            current
                        }
                    }
                    GaldaRiaAction.Failed -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            current.copy(bizCardsTab = GaldaRiaState.ErrorState)
                        } else {
                            current
                        }
                    }
                    GaldaRiaAction.Unavailable -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            current.copy(bizCardsTab = GaldaRiaState.UnavailableState)
                        } else {
                            current
                        }
                    }
                }
            }
            is TelvaViaPagingAction -> {
                _state.value = when (action) {
                    TelvaViaPagingAction.Failed -> {
                        val current = stateAlias.value
                        val bizCardsTab = (current as? CompanyDetailState.ContentShown)?.bizCardsTab
                        // Paging Loading and Failed only touch a LoadedState tab. In any other tab
                        // state these actions are ignored.
                        if (current is CompanyDetailState.ContentShown && bizCardsTab is GaldaRiaState.LoadedState) {
                            current.copy(bizCardsTab = bizCardsTab.copy(pagingState = PagingState.ERROR))
                        } else {
                            current
                        }
                    }
                    TelvaViaPagingAction.Loading -> {
                        val current = stateAlias.value
                        val bizCardsTab = (current as? CompanyDetailState.ContentShown)?.bizCardsTab
                        if (current is CompanyDetailState.ContentShown && bizCardsTab is GaldaRiaState.LoadedState) {
                            current.copy(bizCardsTab = bizCardsTab.copy(pagingState = PagingState.PAGING))
                        } else {
                            current
                        }
                    }
                    is TelvaViaPagingAction.Success -> {
                        val current = stateAlias.value
                        val bizCardsTab = (current as? CompanyDetailState.ContentShown)?.bizCardsTab
                        // Unlike opportunity paging, a biz-card page is appended only when the
                        // loaded page equals action.fetchedPage. Any other response, or a tab that
                        // is not LoadedState, leaves the state unchanged.
                        if (current is CompanyDetailState.ContentShown &&
                            bizCardsTab is GaldaRiaState.LoadedState &&
                            bizCardsTab.page == action.fetchedPage
                        ) {
                            val items = bizCardsTab.items
                            // 直前の最後の名刺の区切りを引き継いで続きを作る
                            val lastGroupKey = items.lastOrNull().let {
                                if (it is GaldaRiaItem.Card) it.telvaVia.groupKey else null
                            }
                            current.copy(
                                bizCardsTab = GaldaRiaState.LoadedState(
                                    action.fetchedPage,
                                    items + GaldaRiaState.LoadedState.createItems(
                                        lastGroupKey,
                                        action.bizCards,
                                        reducer.resourceProvider
                                    ),
                                    PagingState.NONE,
                                    action.hasNext
                                )
                            )
                        } else {
                            current
                        }
                    }
                }
            }
            is NewsAction -> {
                _state.value = when (action) {
                    NewsAction.Loading -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            current.copy(informationTab = current.informationTab.copy(news = NewsState.Loading))
                        } else {
                            current
                        }
                    }
                    is NewsAction.Loaded -> reducer.updateNews(stateAlias.value, action.news)
                }
            }
            is FamiliarUsersAction -> {
                _state.value = when (action) {
                    FamiliarUsersAction.Loading -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            current.copy(
                                informationTab = current.informationTab.copy(
                                    familiarUsers = FamiliarUsersState.Loading
                                )
                            )
                        } else {
                            current
                        }
                    }
                    is FamiliarUsersAction.Success -> {
                        val current = stateAlias.value
                        // Success and Failed apply only while familiar users are Loading. A
                        // response arriving after the section has left Loading is ignored. An
                        // empty user list becomes Empty rather than an empty Loaded.
                        if (current is CompanyDetailState.ContentShown &&
                            current.informationTab.familiarUsers is FamiliarUsersState.Loading
                        ) {
                            val informationTab = current.informationTab
                            if (action.users.isEmpty()) {
                                current.copy(
                                    informationTab = informationTab.copy(familiarUsers = FamiliarUsersState.Empty)
                                )
                            } else {
                                val users = action.users.map { user ->
                                    FamiliarUserItem(
                                        user.rank,
                                        user.name,
                                        user.mainDepartment.name,
                                        user.hasDepartment,
                                        user.ownedTelvaViaNumber,
                                        user.latestTelvaViaExchangeDate,
                                        user.id,
                                        user
                                    )
                                }
                                current.copy(
                                    informationTab = informationTab.copy(
                                        familiarUsers = FamiliarUsersState.Loaded(users)
                                    )
                                )
                            }
                        } else {
                            current
                        }
                    }
                    FamiliarUsersAction.Failed -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown &&
                            current.informationTab.familiarUsers is FamiliarUsersState.Loading
                        ) {
                            current.copy(
                                informationTab = current.informationTab.copy(
                                    familiarUsers = FamiliarUsersState.Error
                                )
                            )
                        } else {
                            current
                        }
                    }
                    // The reducer decides the reset and receives the state whatever its type.
                    FamiliarUsersAction.Refreshed -> reducer.refreshFamiliarUsers(stateAlias.value)
                }
            }
            is ContactsAction -> {
                _state.value = when (action) {
                    is ContactsAction.Loaded -> reducer.updateContacts(stateAlias.value, action.contacts)
                    ContactsAction.Requested -> reducer.onContactsRequested(stateAlias.value)
                    ContactsAction.Failed -> reducer.onContactsFailed(stateAlias.value)
                    ContactsAction.NextRequested -> reducer.onNextContactsRequested(stateAlias.value)
                    ContactsAction.NextFailed -> reducer.onNextContactsFailed(stateAlias.value)
                }
            }
            is TelvaViaChangedAction -> {
                _state.value = reducer.updateTelvaVia(stateAlias.value, action.telvaViaId)
            }
            is ReloadRequestedAction -> {
                _state.value = reducer.onReloadRequested(stateAlias.value)
            }
            is ScreenResumedAction -> {
                _state.value = reducer.onScreenResumed(stateAlias.value)
            }
            is CompanyUnavailableAction -> {
                // This replaces any state, including shown content, with Unavailable.
                _state.value = CompanyDetailState.Unavailable
            }
        }
    }
}
