/*
 * Holds the company detail screen state as a Compose State and turns dispatched actions into new
 * immutable CompanyDetailState values, plus one-off navigation events sent on a shared flow that
 * replays the last event. handleAction branches on the action's type family. Most branches read
 * the current state and, when it is ContentShown, change one tab or section through copy and write
 * the result back to _state; they leave other states untouched. FetchCompanySucceed builds the
 * whole ContentShown value from the fetched company, and starts sections in loading states when a
 * company id exists so later actions can fill them. Paged lists append a page only when it
 * directly follows the page already shown, and several transitions are delegated to
 * CompanyNewsReducer helpers and the injected reducer instance.
 */
package companydetail.flux

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.companydetail.ui.*
import com.welrerio.domain.entity.DataSourceType
import app.message.common.ContactSelectedAction
import app.navigation2.PageNumber
import app.navigation2.PostalAddress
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
import app.ui.common.ErrorCode2

/**
 * A FluxStore for CompanyDetailState that receives actions through handleAction. The injected
 * reducer supplies company name normalization, the news result merge, and the repository used both
 * for address formatting and for building biz-card items. Static CompanyNewsReducer functions
 * handle several other transitions.
 */
class CompanyDetailSocStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    private val reducer: CompanyNewsReducer
) : FluxStore<CompanyDetailState>(dispatcher, screenInstanceId) {

    /**
     * Starts as Hidden. handleAction replaces it with whole new values built with copy, and the UI
     * observes it read-only through stateAlias. Under the default structural equality policy of
     * mutableStateOf, writing back an equal value does not notify observers.
     */
    private val _state = mutableStateOf<CompanyDetailState>(CompanyDetailState.Hidden)
    /**
     * Refers to the same State object as _state, so reading stateAlias.value or _state.value
     * inside handleAction gives the same current value.
     */
    val stateAlias: State<CompanyDetailState> = _state

    /**
     * With replay = 1 the most recent event is kept, so a collector that subscribes after the
     * emission still receives it. A later new collector also receives that same last event.
     */
    private val _effects = MutableSharedFlow<CompanyDetailEvent>(replay = 1)
    val effectsAlias: SharedFlow<CompanyDetailEvent> = _effects

    /**
     * Runs synchronously for a dispatched action. The outer when is a statement, so action types
     * not matched here leave the state unchanged. The nested when expressions assign to _state and
     * must be exhaustive, so a new subtype of one of these action families needs a branch here
     * before the code compiles.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is ContactSelectedAction -> {
                // Declared var because it is replaced only when the state is ContentShown and its
                // contacts section is shown. Otherwise the unchanged value is written back at the
                // end.
                var current = _state.value
                if (current is CompanyDetailState.ContentShown) {
                    val informationTab = current.informationTab
                    // The safe cast gives null for any other contacts section state, and the
                    // update is then skipped.
                    val contacts = informationTab.contactsSection as? ContactsState.ContactsSection.SectionShown
                    if (contacts != null) {
                        // 対象のコンタクトのリアクション数を1増やす
                        val items = contacts.contacts.map { item ->
                            if (item.id == action.contactId.value) {
                                // A null count counts as zero, so null becomes 1 and 4 becomes 5.
                                // map visits every item, so if two items share the selected id,
                                // both are incremented.
                                item.copy(reactionCount = (item.reactionCount ?: 0) + 1)
                            } else {
                                item
                            }
                        }
                        // The section is rebuilt with the mapped items and the same nextCursor, so
                        // the paging position of the contacts list is kept.
                        current = current.copy(
                            informationTab = informationTab.copy(
                                contactsSection = ContactsState.ContactsSection.SectionShown(items, contacts.nextCursor)
                            )
                        )
                    }
                }
                // Assigned on every path through this branch. When nothing matched, it stores the
                // same value it read.
                _state.value = current
            }
            is CompanyDetailAction -> {
                // Each CompanyDetailAction yields a full replacement state. Branches that only
                // emit an event return the current value, so the assignment leaves the state as it
                // was.
                _state.value = when (action) {
                    is CompanyDetailAction.Reset -> CompanyDetailState.Hidden
                    CompanyDetailAction.Initial -> CompanyDetailState.Initial
                    // A fetch start moves Hidden to Loading. Every other listed state is returned
                    // unchanged, so a screen that is already loading, shown, refreshing, empty,
                    // initial or in error does not switch to Loading. Because each state is listed
                    // explicitly, a new state type fails to compile until it is handled here.
                    CompanyDetailAction.FetchCompanyStarted -> when (val current = stateAlias.value) {
                        CompanyDetailState.Hidden -> CompanyDetailState.Loading
                        CompanyDetailState.Loading, is CompanyDetailState.ContentShown, CompanyDetailState.Empty,
                        CompanyDetailState.Initial, CompanyDetailState.Refreshing,
                        CompanyDetailState.Error -> current
                    }
                    is CompanyDetailAction.SocNotFoundErrorOccurred -> {
                        // emit is a suspending function, so it runs in a coroutine on the store's
                        // viewModelScope while this branch returns the current state
                        // synchronously. The replay slot keeps the event for a collector that
                        // subscribes later.
                        viewModelScope.launch {
                            _effects.emit(CompanyDetailEvent.MoveToCompanyDetailEvent(action.companyId))
                        }
                        stateAlias.value
                    }
                    is CompanyDetailAction.InvalidSocErrorOccurred -> {
                        // Handled the same way as SocNotFoundErrorOccurred: a navigation event
                        // carries the company id and the state is kept.
                        viewModelScope.launch {
                            _effects.emit(CompanyDetailEvent.MoveToCompanyDetailEvent(action.companyId))
                        }
                        stateAlias.value
                    }
                    is CompanyDetailAction.FetchCompanyFailed -> CompanyDetailState.Error
                    is CompanyDetailAction.FetchCompanySucceed -> {
                        // Checked further down. A non-null id starts the information sections, biz
                        // cards and opportunities in loading states, and a null id starts them
                        // empty or idle.
                        val companyId = action.company.companyId
                        val opportunitySetting = action.company.opportunitySetting
                        val riskAssessmentInfo = action.company.riskAssessmentInfo
                        // The name known before this fetch, read through its value property. When
                        // it is absent, no name identification is built.
                        val previousCompanyName = action.companyName?.value
                        val currentCompanyName = action.company.name
                        // 正規化した社名が異なるときだけ名寄せ情報を出す
                        val companyNameIdentification: Option<CompanyNameIdentification> = when {
                            // Traced cases: a null previous name gives None. Names that
                            // normalizeCompanyName maps to equal results give None even if the raw
                            // strings differ. Otherwise Some holds the previous name first and the
                            // fetched name second.
                            previousCompanyName == null -> None
                            reducer.normalizeCompanyName(previousCompanyName) ==
                                reducer.normalizeCompanyName(currentCompanyName) -> None
                            else -> Some(CompanyNameIdentification(previousCompanyName, currentCompanyName))
                        }
                        // The keyword list is copied into a new ArrayList, with a null keyword
                        // value replaced by orEmpty(). The keyword field stays null when the
                        // company has no keyword list at all.
                        val shareText = CompanyShareText(
                            companyName = action.company.name,
                            companyAddress = PostalAddress(
                                action.company.postalCode?.fieldValue,
                                action.company.location?.fieldValue
                            ),
                            url = action.company.url?.fieldValue,
                            companyKeywords = action.company.companyKeywords?.mapTo(ArrayList()) { it.fieldValue.orEmpty() },
                            companyCategoryGroups = action.company.categoryGroups,
                            memo = action.company.memo,
                            isContractCountryJapan = action.isContractCountryJapan
                        )
                        // isFollowing is used only when canFollow is true. Otherwise the state is
                        // NotFollowable and the following flag is not read.
                        val followableState = if (action.company.canFollow) {
                            FollowState.Followable(action.company.isFollowing)
                        } else {
                            FollowState.NotFollowable
                        }
                        val tdbCompanyInfo = action.company.tdbCompanyInfo
                        // Sales and employee ranges come from the TDB info. When that info is
                        // null, all four bounds are null.
                        val salesRangeTo = tdbCompanyInfo?.latestSalesAccountingTermSalesRangeTo
                        val salesRangeFrom = tdbCompanyInfo?.latestSalesAccountingTermSalesRangeFrom
                        // The sales source is derived from the TDB update time together with both
                        // bounds of the sales range. The employee source below is built the same
                        // way from the employee bounds.
                        val salesDataSource = DataSourceMapper.toOptionalDataSource(
                            DataSourceType.TDB,
                            tdbCompanyInfo?.updatedAt,
                            tdbCompanyInfo?.latestSalesAccountingTermSalesRangeTo,
                            tdbCompanyInfo?.latestSalesAccountingTermSalesRangeFrom
                        )
                        val employeeNumberRangeTo = tdbCompanyInfo?.employeeNumberRangeTo
                        val employeeNumberRangeFrom = tdbCompanyInfo?.employeeNumberRangeFrom
                        val employeeDataSource = DataSourceMapper.toOptionalDataSource(
                            DataSourceType.TDB,
                            tdbCompanyInfo?.updatedAt,
                            tdbCompanyInfo?.employeeNumberRangeTo,
                            tdbCompanyInfo?.employeeNumberRangeFrom
                        )
                        // Built from the same postal code and location values as the share text
                        // address. It feeds both the Overview and the emptiness check on the
                        // overview section.
                        val address = PostalAddress(
                            action.company.postalCode?.fieldValue,
                            action.company.location?.fieldValue
                        )
                        val location = action.company.location
                        val postalCode = action.company.postalCode
                        // Prefers the location field and falls back to the postal code only when
                        // location has no update time. The non-null check on updatedAt also
                        // smart-casts the field for the call. With neither timestamp, the address
                        // source is None.
                        val addressDataSource = if (location?.updatedAt != null) {
                            DataSourceMapper.toOptionalDataSource(location.dataSourceType, location.updatedAt, location.fieldValue)
                        } else if (postalCode?.updatedAt != null) {
                            DataSourceMapper.toOptionalDataSource(postalCode.dataSourceType, postalCode.updatedAt, postalCode.fieldValue)
                        } else {
                            None
                        }
                        // Arguments are positional, so from, to and source for sales and for
                        // employees must stay in the order the Overview constructor expects.
                        val basicInfo = ContentState.ContentShown.Overview(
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
                        // && binds tighter than ||, so the section is None when both the finance
                        // data and the analysis report are missing, or when companyId is null
                        // whatever data exists. Example: finance data present, report null and a
                        // non-null id gives Some, with a false report flag.
                        val financeSection: Option<ContentState.ContentShown.FinanceAndPerformance> =
                            if (action.company.financeAndPerformance == null && finance?.analysisHtmlReport == null ||
                                action.company.companyId == null
                            ) {
                                None
                            } else {
                                // The last argument records only whether an analysis report
                                // exists, not the report itself.
                                Some(
                                    ContentState.ContentShown.FinanceAndPerformance(
                                        ContentState.ContentShown.FinanceAndPerformance.OnClickResource(
                                            action.company.companyId,
                                            action.company.name,
                                            action.company.financeAndPerformance,
                                            finance?.analysisHtmlReport != null
                                        )
                                    )
                                )
                            }
                        // The overview is LoadingContent only when there is no finance section,
                        // all four range bounds are null and the address formats to null with the
                        // repository. Any one value present gives ContentShown.
                        val overviewSection = if (financeSection is None &&
                            salesRangeFrom == null && salesRangeTo == null &&
                            employeeNumberRangeFrom == null && employeeNumberRangeTo == null &&
                            address.format(action.isContractCountryJapan, reducer.repository) == null
                        ) {
                            ContentState.LoadingContent
                        } else {
                            ContentState.ContentShown(financeSection, basicInfo)
                        }
                        // Nullable fields are converted to Option with let { Some(it) } ?: None,
                        // so a null becomes None. bizCardsCountState starts hidden whether or not
                        // a company id exists.
                        CompanyDetailState.ContentShown(
                            soc = action.company.welrerioOrganizationCode,
                            companyId = action.company.companyId,
                            riskAssessmentInfo = riskAssessmentInfo?.let { Some(it) } ?: None,
                            companyName = action.company.name,
                            companyShareLink = action.company.companyViewerLink,
                            companyShareText = shareText,
                            isVisibleFollowCompanyTooltip = action.shouldShowCompanyFollowTooltip,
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
                                    contactsSection = ContactsState.ContactsSection.ContactsLoading,
                                    newsSection = CompanySectionState.SectionLoading,
                                    familiarUsersSection = FamiliarUsersState.FamiliarUsersLoading
                                )
                            } else {
                                // Without a company id, the contacts, news and familiar users
                                // sections start empty instead of loading.
                                CompanyInformation(
                                    overviewSection = overviewSection,
                                    contactsSection = ContactsState.ContactsEmpty,
                                    newsSection = CompanySectionState.SectionEmpty,
                                    familiarUsersSection = FamiliarUsersState.FamiliarUsersEmpty
                                )
                            },
                            bizCardsTab = if (companyId != null) {
                                // Biz cards start loading when an id exists, matching the
                                // information sections. Otherwise they start in EmptyState.
                                GaldaRiaState.LoadingState
                            } else {
                                GaldaRiaState.EmptyState
                            },
                            bizCardsCountState = CountState.HiddenState,
                            opportunityTab = if (companyId != null) {
                                // Opportunities start loading with an id. Otherwise the tab is
                                // IdlePage rather than EmptyPage.
                                PageState.LoadingPage
                            } else {
                                PageState.IdlePage
                            },
                            opportunityLabelName = if (opportunitySetting == null) {
                                // With no opportunity setting, no label name is shown.
                                None
                            } else {
                                Some(opportunitySetting.displayName)
                            },
                            hasTdbInfo = action.company.tdbCompanyInfo != null,
                            tdbCompanyCode = action.company.tdbCompanyInfo?.tdbCompanyCode,
                            hasDiamondInfo = action.company.dcdCompanyInfo != null,
                        )
                    }
                    // Cleared maps to Empty and Dismissed maps to Initial, whatever the state was
                    // before.
                    CompanyDetailAction.Cleared -> CompanyDetailState.Empty
                    CompanyDetailAction.Dismissed -> CompanyDetailState.Initial
                }
            }
            is FollowCompanyAction -> {
                // Follow success and failure keep the state and only emit a screen event from a
                // coroutine. FollowUnchanged updates the follow flag directly.
                _state.value = when (action) {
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
                            // Sets the followable state to following (true). Any state other than
                            // ContentShown is returned as is.
                            current.copy(followableState = FollowState.Followable(true))
                        } else {
                            current
                        }
                    }
                }
            }
            is UnfollowCompanyAction -> {
                // The unfollow outcomes mirror the follow ones. Failure and Unfollowed only emit
                // events, and Loading rewrites the follow flag.
                _state.value = when (action) {
                    UnfollowCompanyAction.Failure -> {
                        viewModelScope.launch { _effects.emit(CompanyDetailEvent.ScreenClosedEvent) }
                        stateAlias.value
                    }
                    UnfollowCompanyAction.Unfollowed -> {
                        viewModelScope.launch { _effects.emit(CompanyDetailEvent.ScreenOpenedEvent) }
                        stateAlias.value
                    }
                    UnfollowCompanyAction.Loading -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            // Sets the followable state to not following (false) while content is
                            // shown. Other states are returned unchanged.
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
                        // The first page replaces whatever the tab held and is numbered 1, so the
                        // following paging response is expected to be page 2.
                        val opportunityLabel = action.items.opportunityLabel
                        val items = action.items.items
                        val hasNext = action.items.hasNext
                        val current = _state.value
                        if (current is CompanyDetailState.ContentShown) {
                            current.copy(
                                opportunityTab = PageState.PageShown(
                                    CompanyNewsReducer.wrapWithLabel(opportunityLabel, items),
                                    hasNext,
                                    ErrorCode2.NONE,
                                    PageNumber(1)
                                )
                            )
                        } else {
                            current
                        }
                    }
                    is OpportunityListAction.Loading -> {
                        // Loading and EmptyOpportunities replace the whole opportunity tab,
                        // discarding any list already shown.
                        val current = _state.value
                        if (current is CompanyDetailState.ContentShown) {
                            current.copy(opportunityTab = PageState.LoadingPage)
                        } else {
                            current
                        }
                    }
                    is OpportunityListAction.EmptyOpportunities -> {
                        val current = _state.value
                        if (current is CompanyDetailState.ContentShown) {
                            current.copy(opportunityTab = PageState.EmptyPage)
                        } else {
                            current
                        }
                    }
                    is OpportunityListAction.LoadFailed -> CompanyNewsReducer.updateErrorState(_state.value)
                    is OpportunityListAction.UnknownError -> {
                        // A tab that is not a shown list becomes ErrorPage. A shown list keeps its
                        // items and only its pagingState becomes ERROR, so the loaded
                        // opportunities stay visible.
                        val current = _state.value
                        if (current is CompanyDetailState.ContentShown) {
                            when (val opportunityTab = current.opportunityTab) {
                                PageState.LoadingPage, PageState.RefreshingPage, PageState.ErrorPage,
                                PageState.EmptyPage, PageState.IdlePage ->
                                    current.copy(opportunityTab = PageState.ErrorPage)
                                is PageState.PageShown ->
                                    current.copy(opportunityTab = opportunityTab.copy(pagingState = ErrorCode2.ERROR))
                            }
                        } else {
                            current
                        }
                    }
                }
            }
            is PagingOpportunitiesAction -> {
                _state.value = when (action) {
                    is PagingOpportunitiesAction.Success -> {
                        val opportunityLabel = action.items.opportunityLabel
                        val items = action.items.items
                        val hasNext = action.items.hasNext
                        val current = _state.value
                        if (current is CompanyDetailState.ContentShown) {
                            val opportunityTab = current.opportunityTab
                            // A page is appended only when it directly follows the current one.
                            // With currentPageNumber 2 and action.page 3, the items are appended
                            // and the page becomes 3. A repeated page 2 or a skipped page 4 is
                            // dropped, so a late or duplicate response does not add items twice.
                            if (opportunityTab is PageState.PageShown &&
                                opportunityTab.currentPageNumber.next() == action.page
                            ) {
                                // Existing items come first, then the new labelled page. hasNext
                                // is taken from the new response, and the current page moves to
                                // action.page.
                                current.copy(
                                    opportunityTab = PageState.PageShown(
                                        opportunityTab.opportunityListItems + CompanyNewsReducer.wrapWithLabel(opportunityLabel, items),
                                        hasNext,
                                        ErrorCode2.NONE,
                                        action.page
                                    )
                                )
                            } else {
                                current
                            }
                        } else {
                            current
                        }
                    }
                    is PagingOpportunitiesAction.Loading -> {
                        val current = _state.value
                        if (current is CompanyDetailState.ContentShown) {
                            // Keeps the shown opportunity items and marks the list as paging.
                            current.copy(
                                opportunityTab = (current.opportunityTab as PageState.PageShown)
                                    .copy(pagingState = ErrorCode2.PAGING)
                            )
                        } else {
                            current
                        }
                    }
                    is PagingOpportunitiesAction.Failure -> CompanyNewsReducer.updateErrorState(_state.value)
                }
            }
            is BizCardsCountAction -> {
                _state.value = when (action) {
                    BizCardsCountAction.BizCardsCountLoading -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            // Loading hides the count instead of keeping an earlier one on screen.
                            current.copy(bizCardsCountState = CountState.HiddenState)
                        } else {
                            current
                        }
                    }
                    is BizCardsCountAction.Success -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            current.copy(bizCardsCountState = CountState.Shown(action.count))
                        } else {
                            current
                        }
                    }
                    // An error keeps whatever count state is present.
                    BizCardsCountAction.BizCardsCountError -> stateAlias.value
                }
            }
            is InitialLoadBizCardsAction -> {
                _state.value = when (action) {
                    InitialLoadBizCardsAction.InitialLoadLoading -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            current.copy(bizCardsTab = GaldaRiaState.LoadingState)
                        } else {
                            current
                        }
                    }
                    is InitialLoadBizCardsAction.Success -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            // An empty first page becomes EmptyState. Otherwise items are built
                            // with a null group key, because no earlier item exists, and
                            // fetchedPage and hasNext from the response are recorded.
                            val bizCardsTab = if (action.list.isEmpty()) {
                                GaldaRiaState.EmptyState
                            } else {
                                GaldaRiaState.ListShown(
                                    GaldaRiaState.ListShown.Factory.buildItems(
                                        null,
                                        action.list,
                                        reducer.repository
                                    ),
                                    action.fetchedPage,
                                    action.hasNext,
                                    ErrorCode2.NONE
                                )
                            }
                            current.copy(bizCardsTab = bizCardsTab)
                        } else {
                            current
                        }
                    }
                    InitialLoadBizCardsAction.InitialLoadFailed -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            // A failed or empty initial load replaces the whole tab, discarding
                            // any list already shown.
                            current.copy(bizCardsTab = GaldaRiaState.ErrorState)
                        } else {
                            current
                        }
                    }
                    InitialLoadBizCardsAction.InitialLoadEmpty -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            current.copy(bizCardsTab = GaldaRiaState.EmptyState)
                        } else {
                            current
                        }
                    }
                }
            }
            is BizCardsListState -> {
                _state.value = when (action) {
                    // These cases change only a tab that is already ListShown. Idle and Empty mark
                    // its paging state ERROR, Loading marks it PAGING, and the loaded items are
                    // kept.
                    BizCardsListState.IdleState, BizCardsListState.EmptyState -> {
                        val current = stateAlias.value
                        val bizCardsTab = (current as? CompanyDetailState.ContentShown)?.bizCardsTab
                        if (current is CompanyDetailState.ContentShown && bizCardsTab is GaldaRiaState.ListShown) {
                            current.copy(bizCardsTab = bizCardsTab.copy(pagingState = ErrorCode2.ERROR))
                        } else {
                            current
                        }
                    }
                    BizCardsListState.LoadingState -> {
                        val current = stateAlias.value
                        val bizCardsTab = (current as? CompanyDetailState.ContentShown)?.bizCardsTab
                        if (current is CompanyDetailState.ContentShown && bizCardsTab is GaldaRiaState.ListShown) {
                            current.copy(bizCardsTab = bizCardsTab.copy(pagingState = ErrorCode2.PAGING))
                        } else {
                            current
                        }
                    }
                    is BizCardsListState.Success -> {
                        val current = stateAlias.value
                        val bizCardsTab = (current as? CompanyDetailState.ContentShown)?.bizCardsTab
                        // Like opportunity paging, a biz-card page is appended only when
                        // it follows the loaded page. Any other response, or a tab that
                        // is not LoadedState, leaves the state unchanged.
                        if (current is CompanyDetailState.ContentShown &&
                            bizCardsTab is GaldaRiaState.ListShown &&
                            bizCardsTab.currentPage.next == action.fetchedPage
                        ) {
                            // The new page is concatenated after these items, not merged with
                            // them, so earlier rows keep their order.
                            val items = bizCardsTab.telvaViaItems
                            // 直前の最後の名刺の区切りを引き継いで続きを作る
                            val lastGroupKey = items.lastOrNull().let {
                                if (it is ListItem.ContentItem) it.data.groupKey else null
                            }
                            // action.fetchedPage becomes the current page, so only the page after
                            // it will be accepted next.
                            current.copy(
                                bizCardsTab = GaldaRiaState.ListShown(
                                    items + GaldaRiaState.ListShown.Factory.buildItems(
                                        lastGroupKey,
                                        action.list,
                                        reducer.repository
                                    ),
                                    action.fetchedPage,
                                    action.hasNext,
                                    ErrorCode2.NONE
                                )
                            )
                        } else {
                            current
                        }
                    }
                }
            }
            is FetchQuataVanAction -> {
                // FetchFinished passes the whole current state and the payload to the injected
                // reducer's applyNewsResult and stores what it returns.
                _state.value = when (action) {
                    FetchQuataVanAction.Started -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            // Only the news section is reset to loading. The other sections of the
                            // information tab are kept.
                            current.copy(informationTab = current.informationTab.copy(newsSection = CompanySectionState.SectionLoading))
                        } else {
                            current
                        }
                    }
                    is FetchQuataVanAction.FetchFinished -> reducer.applyNewsResult(stateAlias.value, action.payload)
                }
            }
            is FetchCompanyFamiliarUsersAction -> {
                _state.value = when (action) {
                    FetchCompanyFamiliarUsersAction.Loading -> {
                        val current = stateAlias.value
                        if (current is CompanyDetailState.ContentShown) {
                            // Loading sets the section to FamiliarUsersLoading, which the Success
                            // and Failure branches below require before they apply a result.
                            current.copy(
                                informationTab = current.informationTab.copy(
                                    familiarUsersSection = FamiliarUsersState.FamiliarUsersLoading
                                )
                            )
                        } else {
                            current
                        }
                    }
                    is FetchCompanyFamiliarUsersAction.Success -> {
                        val current = stateAlias.value
                        // The result is applied only while the section is still
                        // FamiliarUsersLoading, so a result arriving after the section has left
                        // that state is ignored.
                        if (current is CompanyDetailState.ContentShown &&
                            current.informationTab.familiarUsersSection is FamiliarUsersState.FamiliarUsersLoading
                        ) {
                            val informationTab = current.informationTab
                            if (action.items.isEmpty()) {
                                current.copy(
                                    informationTab = informationTab.copy(familiarUsersSection = FamiliarUsersState.FamiliarUsersEmpty)
                                )
                            } else {
                                // Each user becomes a row with rank, name, main department name,
                                // the department flag, the owned count and latest exchange date,
                                // and the id. The original user object is passed as the last
                                // argument.
                                val users = action.items.mapTo(ArrayList()) { user ->
                                    CompanyFamiliarUserItem(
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
                                        familiarUsersSection = FamiliarUsersState.ContentShown(users)
                                    )
                                )
                            }
                        } else {
                            current
                        }
                    }
                    FetchCompanyFamiliarUsersAction.Failure -> {
                        val current = stateAlias.value
                        // Uses the same loading check as Success, so a failure reported after the
                        // section already holds content does not overwrite it.
                        if (current is CompanyDetailState.ContentShown &&
                            current.informationTab.familiarUsersSection is FamiliarUsersState.FamiliarUsersLoading
                        ) {
                            current.copy(
                                informationTab = current.informationTab.copy(
                                    familiarUsersSection = FamiliarUsersState.FamiliarUsersError
                                )
                            )
                        } else {
                            current
                        }
                    }
                    // Unavailable hands the current state to a static CompanyNewsReducer function
                    // and stores its result.
                    FetchCompanyFamiliarUsersAction.Unavailable -> CompanyNewsReducer.clearPendingDialog(stateAlias.value)
                }
            }
            is FetchCompanyLatestContactsAction -> {
                // Each case hands the current state, plus the contact items for Success, to a
                // static CompanyNewsReducer function and stores the state it returns. Which
                // function handles which case is decided only by this mapping.
                _state.value = when (action) {
                    is FetchCompanyLatestContactsAction.Success -> CompanyNewsReducer.applyPagedItems(stateAlias.value, action.contactItems)
                    FetchCompanyLatestContactsAction.Loading -> CompanyNewsReducer.showFailure(stateAlias.value)
                    FetchCompanyLatestContactsAction.Failure -> CompanyNewsReducer.showNoNews(stateAlias.value)
                    FetchCompanyLatestContactsAction.Empty -> CompanyNewsReducer.showEmpty(stateAlias.value)
                    FetchCompanyLatestContactsAction.Unavailable -> CompanyNewsReducer.showLoading(stateAlias.value)
                }
            }
            is RemoveDeletedTelvaViaAction -> {
                // The deleted id and the current state go to a static helper, and the state it
                // returns replaces the current one.
                _state.value = CompanyNewsReducer.removeTelvaVia(stateAlias.value, action.telvaViaId)
            }
            is ReloadRequestedAction -> {
                // Reload requests and screen resumes are also delegated to static helpers that
                // receive the whole current state.
                _state.value = CompanyNewsReducer.clearSelection(stateAlias.value)
            }
            is ScreenResumedAction -> {
                _state.value = CompanyNewsReducer.clearTransientState(stateAlias.value)
            }
            is CompanyUnavailableAction -> {
                // Unlike most branches, this ignores the current state and hides the screen
                // outright, the same result as CompanyDetailAction.Reset.
                _state.value = CompanyDetailState.Hidden
            }
        }
    }
}
