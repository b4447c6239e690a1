package app.companydetail2;

import app.analytics.event.ActionDispatcher;
import com.welrerio.feature.companydetailsoc.SocActivityArgs;
import app.location.LocaleSetting;
import app.navigation2.ContextHolder;
import riskassessment.RiskAssessmentLabelMapper;
import companydetail.flux.AutoDismissCompanyFollowTooltipActionCreator;
import companydetail.flux.CompanyDetailSocStore;
import companydetail.flux.DismissCompanyFollowTooltipActionCreator;
import companydetail.flux.FetchCompanyActionCreator;
import companydetail.flux.FetchCompanyFamiliarUsersActionCreator;
import companydetail.flux.FetchCompanyLatestContactsActionCreator;
import companydetail.flux.FollowCompanyActionCreator;
import companydetail.flux.GetCompanyBizCardsCountActionCreator;
import companydetail.flux.InitialLoadCompanyBizCardsActionCreator;
import companydetail.flux.InitialLoadOpportunitiesActionCreator;
import companydetail.flux.InitializeCompanyDetailContext;
import companydetail.flux.PagingLoadCompanyBizCardsActionCreator;
import companydetail.flux.PagingLoadOpportunitiesActionCreator;
import companydetail.flux.UnfollowCompanyActionCreator;
import app.companydetail.ui.CompanyInfoFormatter;

/**
 * Holds every argument of one CompanyDetailScreenKt.CompanyDetailScreen call so that y can issue
 * the same call again with identical values.
 */
public final class CompanyDetailScreenContent implements kotlin.jvm.functions.Function2 {
    public final CompanyDetailSocStore store;
    public final SocActivityArgs args;
    public final CompanyInfoFormatter formatter;
    public final LocaleSetting localeSetting;
    public final ContextHolder contextHolder;
    public final RiskAssessmentLabelMapper riskLabelMapper;
    public final ActionDispatcher actionDispatcher;
    /**
     * The handler fields are typed only as kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function1 or kotlin.jvm.functions.Function2, so the compiler cannot
     * tell one handler from another of the same type.
     */
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function1 onFollowClick;
    public final kotlin.jvm.functions.Function1 onContactClick;
    public final kotlin.jvm.functions.Function2 onItemClick;
    public final kotlin.jvm.functions.Function1 onPersonClick;
    public final kotlin.jvm.functions.Function1 onTelvaViaClick;
    public final kotlin.jvm.functions.Function1 onNewsClick;
    public final kotlin.jvm.functions.Function1 onTagClick;
    public final kotlin.jvm.functions.Function1 onOpportunityClick;
    public final kotlin.jvm.functions.Function2 onBannerAction;
    public final kotlin.jvm.functions.Function1 onSwitchChange;
    public final kotlin.jvm.functions.Function1 onLinkClick;
    public final kotlin.jvm.functions.Function1 onOrganizationClick;
    public final kotlin.jvm.functions.Function2 onDetailsClick;
    public final kotlin.jvm.functions.Function2 onRelatedClick;
    public final kotlin.jvm.functions.Function1 onPeopleClick;
    public final kotlin.jvm.functions.Function1 onEmailClick;
    public final FetchCompanyActionCreator fetchCompanyActionCreator;
    public final FetchCompanyFamiliarUsersActionCreator fetchFamiliarUsersActionCreator;
    public final FetchCompanyLatestContactsActionCreator fetchLatestContactsActionCreator;
    public final FollowCompanyActionCreator followCompanyActionCreator;
    public final DismissCompanyFollowTooltipActionCreator dismissTooltipActionCreator;
    public final AutoDismissCompanyFollowTooltipActionCreator autoDismissTooltipActionCreator;
    public final GetCompanyBizCardsCountActionCreator bizCardsCountActionCreator;
    public final InitialLoadCompanyBizCardsActionCreator initialLoadBizCardsActionCreator;
    public final PagingLoadCompanyBizCardsActionCreator pagingLoadBizCardsActionCreator;
    public final InitialLoadOpportunitiesActionCreator initialLoadOpportunitiesActionCreator;
    public final PagingLoadOpportunitiesActionCreator pagingLoadOpportunitiesActionCreator;
    public final InitializeCompanyDetailContext initializeContext;
    public final UnfollowCompanyActionCreator unfollowCompanyActionCreator;
    /**
     * onSearchResultClick comes after the action creators in both the constructor and the
     * forwarded call. Keep it in that position.
     */
    public final kotlin.jvm.functions.Function1 onSearchResultClick;
    /**
     * Four separate flag words are stored and forwarded. Only the first is ORed with 1 in y. The
     * other three are passed through updateChangedFlags as they are.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * Parameters are assigned to fields strictly by position. Many neighbours share a type, for
     * example the run of kotlin.jvm.functions.Function1 handlers. Reordering them still compiles, but it wires the wrong
     * handler to a field.
     */
    public CompanyDetailScreenContent(CompanyDetailSocStore companyDetailSocStore, SocActivityArgs socActivityArgs, CompanyInfoFormatter companyInfoFormatter, LocaleSetting localeSetting, ContextHolder contextHolder, RiskAssessmentLabelMapper riskAssessmentLabelMapper, ActionDispatcher actionDispatcher, kotlin.jvm.functions.Function0 zeroArgFunction, kotlin.jvm.functions.Function1 oneArgFunction, kotlin.jvm.functions.Function1 oneArgFunction2, kotlin.jvm.functions.Function2 twoArgFunction, kotlin.jvm.functions.Function1 oneArgFunction3, kotlin.jvm.functions.Function1 oneArgFunction4, kotlin.jvm.functions.Function1 oneArgFunction5, kotlin.jvm.functions.Function1 oneArgFunction6, kotlin.jvm.functions.Function1 oneArgFunction7, kotlin.jvm.functions.Function2 twoArgFunction2, kotlin.jvm.functions.Function1 oneArgFunction8, kotlin.jvm.functions.Function1 oneArgFunction9, kotlin.jvm.functions.Function1 oneArgFunction10, kotlin.jvm.functions.Function2 twoArgFunction3, kotlin.jvm.functions.Function2 twoArgFunction4, kotlin.jvm.functions.Function1 oneArgFunction11, kotlin.jvm.functions.Function1 oneArgFunction12, FetchCompanyActionCreator fetchCompanyActionCreator, FetchCompanyFamiliarUsersActionCreator fetchCompanyFamiliarUsersActionCreator, FetchCompanyLatestContactsActionCreator fetchCompanyLatestContactsActionCreator, FollowCompanyActionCreator followCompanyActionCreator, DismissCompanyFollowTooltipActionCreator dismissCompanyFollowTooltipActionCreator, AutoDismissCompanyFollowTooltipActionCreator autoDismissCompanyFollowTooltipActionCreator, GetCompanyBizCardsCountActionCreator getCompanyBizCardsCountActionCreator, InitialLoadCompanyBizCardsActionCreator initialLoadCompanyBizCardsActionCreator, PagingLoadCompanyBizCardsActionCreator pagingLoadCompanyBizCardsActionCreator, InitialLoadOpportunitiesActionCreator initialLoadOpportunitiesActionCreator, PagingLoadOpportunitiesActionCreator pagingLoadOpportunitiesActionCreator, InitializeCompanyDetailContext initializeCompanyDetailContext, UnfollowCompanyActionCreator unfollowCompanyActionCreator, kotlin.jvm.functions.Function1 oneArgFunction13, int changed, int changed1, int changed2, int changed3) {
        this.store = companyDetailSocStore;
        this.args = socActivityArgs;
        this.formatter = companyInfoFormatter;
        this.localeSetting = localeSetting;
        this.contextHolder = contextHolder;
        this.riskLabelMapper = riskAssessmentLabelMapper;
        this.actionDispatcher = actionDispatcher;
        // The single zero-argument function becomes onRetry. The twelve kotlin.jvm.functions.Function1 and four kotlin.jvm.functions.Function2
        // arguments fill the handler fields in the order they appear.
        this.onRetry = zeroArgFunction;
        this.onFollowClick = oneArgFunction;
        this.onContactClick = oneArgFunction2;
        this.onItemClick = twoArgFunction;
        this.onPersonClick = oneArgFunction3;
        this.onTelvaViaClick = oneArgFunction4;
        this.onNewsClick = oneArgFunction5;
        this.onTagClick = oneArgFunction6;
        this.onOpportunityClick = oneArgFunction7;
        this.onBannerAction = twoArgFunction2;
        this.onSwitchChange = oneArgFunction8;
        this.onLinkClick = oneArgFunction9;
        this.onOrganizationClick = oneArgFunction10;
        this.onDetailsClick = twoArgFunction3;
        this.onRelatedClick = twoArgFunction4;
        this.onPeopleClick = oneArgFunction11;
        this.onEmailClick = oneArgFunction12;
        // The action creators are distinct types, so a mismatch between parameter and field here
        // fails to compile.
        this.fetchCompanyActionCreator = fetchCompanyActionCreator;
        this.fetchFamiliarUsersActionCreator = fetchCompanyFamiliarUsersActionCreator;
        this.fetchLatestContactsActionCreator = fetchCompanyLatestContactsActionCreator;
        this.followCompanyActionCreator = followCompanyActionCreator;
        this.dismissTooltipActionCreator = dismissCompanyFollowTooltipActionCreator;
        this.autoDismissTooltipActionCreator = autoDismissCompanyFollowTooltipActionCreator;
        this.bizCardsCountActionCreator = getCompanyBizCardsCountActionCreator;
        this.initialLoadBizCardsActionCreator = initialLoadCompanyBizCardsActionCreator;
        this.pagingLoadBizCardsActionCreator = pagingLoadCompanyBizCardsActionCreator;
        this.initialLoadOpportunitiesActionCreator = initialLoadOpportunitiesActionCreator;
        this.pagingLoadOpportunitiesActionCreator = pagingLoadOpportunitiesActionCreator;
        this.initializeContext = initializeCompanyDetailContext;
        this.unfollowCompanyActionCreator = unfollowCompanyActionCreator;
        this.onSearchResultClick = oneArgFunction13;
        // The flag words are stored unchanged. Any adjustment happens only in y, each time the
        // call is repeated.
        this.changedFlags = changed;
        this.changedFlags1 = changed1;
        this.changedFlags2 = changed2;
        this.changedFlags3 = changed3;
    }

    /**
     * changedArg is ignored. Each call reissues CompanyDetailScreen with the stored values and the
     * composerArg passed in.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a androidx.compose.runtime.Composer. Anything else throws ClassCastException before the screen
        // is called.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Bit 1 is always set on the first word before it goes to updateChangedFlags. For example, 6 becomes
        // 7, and 7 stays 7.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags);
        // The remaining words get no extra bit. Their stored values go straight to updateChangedFlags.
        int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        int updateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        int updateChangedFlags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3);
        // The locals only mirror final fields. The last three fields are read directly in the call
        // below, which gives the same result.
        CompanyDetailSocStore companyDetailSocStore = this.store;
        SocActivityArgs socActivityArgs = this.args;
        CompanyInfoFormatter companyInfoFormatter = this.formatter;
        LocaleSetting localeSetting2 = this.localeSetting;
        ContextHolder contextHolder2 = this.contextHolder;
        RiskAssessmentLabelMapper riskAssessmentLabelMapper = this.riskLabelMapper;
        ActionDispatcher actionDispatcher2 = this.actionDispatcher;
        kotlin.jvm.functions.Function0 zeroArgFunction = this.onRetry;
        kotlin.jvm.functions.Function1 oneArgFunction = this.onFollowClick;
        kotlin.jvm.functions.Function1 oneArgFunction2 = this.onContactClick;
        kotlin.jvm.functions.Function2 twoArgFunction = this.onItemClick;
        kotlin.jvm.functions.Function1 oneArgFunction3 = this.onPersonClick;
        kotlin.jvm.functions.Function1 oneArgFunction4 = this.onTelvaViaClick;
        kotlin.jvm.functions.Function1 oneArgFunction5 = this.onNewsClick;
        kotlin.jvm.functions.Function1 oneArgFunction6 = this.onTagClick;
        kotlin.jvm.functions.Function1 oneArgFunction7 = this.onOpportunityClick;
        kotlin.jvm.functions.Function2 twoArgFunction2 = this.onBannerAction;
        kotlin.jvm.functions.Function1 oneArgFunction8 = this.onSwitchChange;
        kotlin.jvm.functions.Function1 oneArgFunction9 = this.onLinkClick;
        kotlin.jvm.functions.Function1 oneArgFunction10 = this.onOrganizationClick;
        kotlin.jvm.functions.Function2 twoArgFunction3 = this.onDetailsClick;
        kotlin.jvm.functions.Function2 twoArgFunction4 = this.onRelatedClick;
        kotlin.jvm.functions.Function1 oneArgFunction11 = this.onPeopleClick;
        kotlin.jvm.functions.Function1 oneArgFunction12 = this.onEmailClick;
        FetchCompanyActionCreator fetchCompanyActionCreator2 = this.fetchCompanyActionCreator;
        FetchCompanyFamiliarUsersActionCreator fetchCompanyFamiliarUsersActionCreator = this.fetchFamiliarUsersActionCreator;
        FetchCompanyLatestContactsActionCreator fetchCompanyLatestContactsActionCreator = this.fetchLatestContactsActionCreator;
        FollowCompanyActionCreator followCompanyActionCreator2 = this.followCompanyActionCreator;
        DismissCompanyFollowTooltipActionCreator dismissCompanyFollowTooltipActionCreator = this.dismissTooltipActionCreator;
        AutoDismissCompanyFollowTooltipActionCreator autoDismissCompanyFollowTooltipActionCreator = this.autoDismissTooltipActionCreator;
        GetCompanyBizCardsCountActionCreator getCompanyBizCardsCountActionCreator = this.bizCardsCountActionCreator;
        InitialLoadCompanyBizCardsActionCreator initialLoadCompanyBizCardsActionCreator = this.initialLoadBizCardsActionCreator;
        PagingLoadCompanyBizCardsActionCreator pagingLoadCompanyBizCardsActionCreator = this.pagingLoadBizCardsActionCreator;
        InitialLoadOpportunitiesActionCreator initialLoadOpportunitiesActionCreator = this.initialLoadOpportunitiesActionCreator;
        PagingLoadOpportunitiesActionCreator pagingLoadOpportunitiesActionCreator2 = this.pagingLoadOpportunitiesActionCreator;
        // Arguments follow constructor order, then the composer, then the four derived flag words
        // in their original order. Swapping any two handlers of the same type compiles silently.
        CompanyDetailScreenKt.CompanyDetailScreen(companyDetailSocStore, socActivityArgs, companyInfoFormatter, localeSetting2, contextHolder2, riskAssessmentLabelMapper, actionDispatcher2, zeroArgFunction, oneArgFunction, oneArgFunction2, twoArgFunction, oneArgFunction3, oneArgFunction4, oneArgFunction5, oneArgFunction6, oneArgFunction7, twoArgFunction2, oneArgFunction8, oneArgFunction9, oneArgFunction10, twoArgFunction3, twoArgFunction4, oneArgFunction11, oneArgFunction12, fetchCompanyActionCreator2, fetchCompanyFamiliarUsersActionCreator, fetchCompanyLatestContactsActionCreator, followCompanyActionCreator2, dismissCompanyFollowTooltipActionCreator, autoDismissCompanyFollowTooltipActionCreator, getCompanyBizCardsCountActionCreator, initialLoadCompanyBizCardsActionCreator, pagingLoadCompanyBizCardsActionCreator, initialLoadOpportunitiesActionCreator, pagingLoadOpportunitiesActionCreator2, this.initializeContext, this.unfollowCompanyActionCreator, this.onSearchResultClick, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3, updateChangedFlags4);
        // Every path returns the same kotlin.Unit.INSTANCE value.
        return kotlin.Unit.INSTANCE;
    }
}
