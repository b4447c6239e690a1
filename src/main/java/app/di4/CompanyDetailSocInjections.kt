/*
 * Fills the SOC company detail activity's members from the activity component and the app graph.
 * One CompanyDetailLoader is built around the graph's company repository, and every action creator
 * here is handed that loader, so company, contacts, card counts, opportunities and follow state
 * all go through one object per injection. Each action creator takes its dispatcher from its own
 * component.createDispatcher() call. Only the two opportunity loaders also receive the activity's
 * lifecycleScope.
 */
package app.di4

import account.GetMeUseCase
import androidx.lifecycle.lifecycleScope
import app.analytics.event.ActionDispatcher
import app.companydetail.ui.CompanyInfoFormatter
import app.companyv2.CompanyV2UnavailableActionCreator
import app.intent2.IntentFactoryImpl
import app.location.LocaleSetting
import app.navigation.IntentFactory
import app.news.launch.NewsDetailIntentFactory
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import company.detail.state.CompanyDetailLoader
import companydetail.flux.AutoDismissCompanyFollowTooltipActionCreator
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

/**
 * The members that the activity component sets on the SOC company detail: its action creators load through the
 * company repository into the screen's CompanyDetailSocStore, which Hilt's factory keeps on the same screen instance.
 */
object CompanyDetailSocInjections {

  /**
   * Each call builds new action creators, routers and formatters. The repository behind the loader
   * comes from candidatesCountDeps(), which is cached once per AppComponent, so separate company
   * detail screens share it.
   */
  fun inject(component: ActivityCImpl, activity: CompanyDetailSocActivity) {
    val appComponent = component.appComponent
    val context = appComponent.contextProvider.get()
    // This is the single loader that every action creator below is given.
    val loader = CompanyDetailLoader(appComponent.candidatesCountDeps())
    val scope = activity.lifecycleScope
    // This latest contacts creator is a different object from the one passed to
    // InitializeCompanyDetailContext below, but both hold the same loader.
    activity.fetchCompanyLatestContactsActionCreator = FetchCompanyLatestContactsActionCreator(component.createDispatcher(), loader)
    activity.localeSetting = LocaleSetting(0)
    activity.contactDetailModuleRouter = IntentFactory(context)
    activity.legacyModuleRouter = IntentFactoryImpl(context)
    // The router gets its own LocaleSetting(0) instance, separate from the one set on the activity
    // just above.
    activity.companyDetailModuleRouter =
      CompanyDetailIntentFactory(context, appComponent.callSettingsRepositoryProvider.get(), LocaleSetting(0))
    activity.getCompanyBizCardsCountActionCreator = GetCompanyBizCardsCountActionCreator(component.createDispatcher(), loader)
    activity.initialLoadCompanyBizCardsActionCreator = InitialLoadCompanyBizCardsActionCreator(component.createDispatcher(), loader)
    // The initializer receives its own fetch, familiar users, latest contacts and card count
    // action creators. They share the loader with the creators assigned to the activity, but they
    // are not the same objects. The signed-in user is read through a GetMeUseCase built on the
    // graph's sync use case.
    activity.initializeCompanyDetailActionCreator = InitializeCompanyDetailContext(
      loader,
      GetMeUseCase(appComponent.createSyncUseCase()),
      component.createDispatcher(),
      FetchCompanyFamiliarUsersActionCreator(component.createDispatcher(), loader),
      FetchCompanyActionCreator(component.createDispatcher(), loader),
      FetchCompanyLatestContactsActionCreator(component.createDispatcher(), loader),
      GetCompanyBizCardsCountActionCreator(component.createDispatcher(), loader),
    )
    activity.companyV2UnavailableActionCreator = CompanyV2UnavailableActionCreator(component.createDispatcher())
    activity.fetchCompanyActionCreator = FetchCompanyActionCreator(component.createDispatcher(), loader)
    activity.fetchCompanyFamiliarUsersActionCreator = FetchCompanyFamiliarUsersActionCreator(component.createDispatcher(), loader)
    activity.followCompanyActionCreator = FollowCompanyActionCreator(component.createDispatcher(), loader)
    activity.unfollowCompanyActionCreator = UnfollowCompanyActionCreator(component.createDispatcher(), loader)
    activity.dismissCompanyFollowTooltipActionCreator = DismissCompanyFollowTooltipActionCreator(component.createDispatcher(), loader)
    activity.autoDismissCompanyFollowTooltipActionCreator = AutoDismissCompanyFollowTooltipActionCreator(component.createDispatcher(), loader)
    activity.pagingLoadCompanyBizCardsActionCreator = PagingLoadCompanyBizCardsActionCreator(component.createDispatcher(), loader)
    // These are the only creators given the activity's lifecycleScope. Work they launch there is
    // cancelled when the activity's lifecycle is destroyed.
    activity.initialLoadOpportunitiesActionCreator = InitialLoadOpportunitiesActionCreator(scope, component.createDispatcher(), loader)
    activity.pagingLoadOpportunitiesActionCreator = PagingLoadOpportunitiesActionCreator(scope, component.createDispatcher(), loader)
    activity.companyInfoFormatter = CompanyInfoFormatter(context.resources)
    activity.riskAssessmentLabelMapper = RiskAssessmentLabelMapper()
    // The action dispatcher is read from the app graph, not from the activity component.
    activity.actionDispatcher = AppComponent.getActionDispatcher(appComponent)
    activity.newsDetailModuleRouter = NewsDetailIntentFactory(context)
  }
}
