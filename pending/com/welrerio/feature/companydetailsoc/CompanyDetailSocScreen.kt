package com.welrerio.feature.companydetailsoc

import actions.MultiActionLambda
import app.handlers.UiActionHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.callbacks2.DispatchingFunction
import app.callbacks2.LambdaDispatcher
import app.callbacks2.SwitchCallback
import app.companydetail2.CompanyDetailScreen
import actions.EventHandler
import app.di.ActionDispatcher
import app.handlers.ActivityCallback
import app.handlers.FunctionDispatcher
import app.information.CompanyContactsHandler
import app.information.ViewStateHandler
import telvavia.selection.EventDispatcher
import app.toolbar.navigateToMapApp
import app.routing.RouteHandler
import settings.prefix.ActionHandler
import app.theme.AppColors
import company.detail.state.StateFunction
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
import company.detail.state.NavigationHandler

@Suppress("UNCHECKED_CAST")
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
      activity.companyInfoFormatter,
      activity.localeSetting,
      activity.companySummaryTextProvider,
      activity.riskAssessmentLabelMapper,
      activity.actionDispatcher,
      activity::finish,
      remember(activity) { EventHandler(6, activity) } as (String) -> Unit,
      remember(activity) { UiActionHandler(6, activity) } as (String) -> Unit,
      activity::navigateToMapApp,
      remember(activity) { MultiActionLambda(6, activity) }
        as (ContentState.ContentShown.FinanceAndPerformance.OnClickResource) -> Unit,
      remember(activity) { EventDispatcher(3, activity) } as (PersonnelNews) -> Unit,
      remember(activity) { ActivityCallback(6, activity) } as (RenewalTelvaViaNews) -> Unit,
      remember(activity) { FunctionDispatcher(5, activity) } as (InternalNews) -> Unit,
      remember(activity) { ActionDispatcher(7, activity) } as (QuataVan.CompanyNews) -> Unit,
      remember(activity) { StateFunction(activity) },
      remember(activity) { SwitchCallback(5, activity) } as (CompanyFamiliarUser) -> Unit,
      remember(activity) { ActionHandler(3, activity) } as (String) -> Unit,
      remember(activity) { DispatchingFunction(8, activity) },
      remember(activity) { CompanyContactsHandler(1, activity) }
        as (CompanyId, ContactsState.ContactsSection.SectionShown) -> Unit,
      remember(activity) { NavigationHandler(activity, 0) },
      remember(activity) { ViewStateHandler(4, activity) } as (GaldaRiaItem) -> Unit,
      remember(activity) { LambdaDispatcher(6, activity) } as (RiskAssessmentInfo) -> Unit,
      activity.fetchCompanyActionCreator,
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
