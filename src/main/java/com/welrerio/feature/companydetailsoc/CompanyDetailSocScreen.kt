package com.welrerio.feature.companydetailsoc

import actions.OpenAction
import actions.StartAction
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.callbacks2.DispatchingFunction
import app.callbacks2.OptionCallback
import app.callbacks2.TapCallback
import app.companydetail2.CompanyDetailScreen
import app.contactedit.ViewUpdateLambda
import app.events.EventHandler
import app.handlers.ContactHandler
import app.handlers.LinkHandler
import app.handlers.ResultHandler
import app.information.InformationAction
import app.information.InformationHandler
import app.toolbar.navigateToMapApp
import app.routing.RouteHandler
import settings.prefix.ActionHandler
import app.theme.AppColors
import company.detail.state.StateFunction
import company.detail.state.StateUpdateFunction

@Composable
fun CompanyDetailSocScreen(
  activity: CompanyDetailSocActivity,
) {
  // The Surface fills the whole screen, so its color shows behind any area the detail screen
  // leaves empty.
  Surface(modifier = Modifier.fillMaxSize(), color = AppColors.surface) {
    // Arguments are positional, so their order must match CompanyDetailScreen's parameter list.
    // Swapping two arguments of the same type would still compile.
    CompanyDetailScreen(
      activity.viewModel,
      activity.initState.value,
      activity.companyInformationFormatter,
      activity.localeSetting,
      activity.companySummaryTextProvider,
      activity.riskAssessmentLabelViewPropertyFactory,
      activity.tracker,
      activity::finish,
      remember(activity) { ContactHandler(6, activity) },
      remember(activity) { OpenAction(6, activity) },
      activity::navigateToMapApp,
      remember(activity) { StartAction(6, activity) },
      remember(activity) { EventHandler(3, activity) },
      remember(activity) { LinkHandler(6, activity) },
      remember(activity) { ResultHandler(5, activity) },
      remember(activity) { ActionHandler(7, activity) },
      remember(activity) { StateFunction(activity) },
      remember(activity) { OptionCallback(5, activity) },
      remember(activity) { ViewUpdateLambda(3, activity) },
      remember(activity) { DispatchingFunction(8, activity) },
      remember(activity) { InformationAction(1, activity) },
      remember(activity) { StateUpdateFunction(activity, 0) },
      remember(activity) { InformationHandler(4, activity) },
      remember(activity) { TapCallback(6, activity) },
      activity.fetchQuataVanActionCreator,
      activity.fetchCompanyFamiliarUsersActionCreator,
      activity.fetchCompanyLatestContactsActionCreator,
      activity.followCompanyActionCreator,
      activity.dismissCompanyFollowTooltipActionCreator,
      activity.autoDismissCompanyFollowTooltipActionCreator,
      activity.getCompanyBizCardsCountActionCreator,
      activity.initialLoadCompanyBizCardsActionCreator,
      activity.pagingLoadCompanyBizCardsActionCreator,
      activity.initialLoadOpportunitiesActionCreator,
      activity.pagingLoadOpportunitiesActionCreator,
      activity.initializeCompanyDetailActionCreator,
      activity.unfollowCompanyActionCreator,
      remember(activity) { RouteHandler(6, activity) },
    )
  }
}
