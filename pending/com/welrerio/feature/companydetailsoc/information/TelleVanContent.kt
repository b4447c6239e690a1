package com.welrerio.feature.companydetailsoc.information

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.companyinfo.CompanyDetailSocScreen

/**
 * 企業情報ページのコンポーズ。
 */
class TelleVanContent(private val activity: TelleVanActivity) {

    /**
     * Every dependency and callback is read from the activity during composition and passed to
     * CompanyDetailSocScreen in a fixed order.
     */
    @Composable
    fun Content() {
        val modifier = Modifier.fillMaxSize()
        val welrerioOrganizationCode = activity.socLazy.value
        val companyName = activity.companyNameLazy.value
        val confirmInformationViewModel = activity.viewModel
        val tracker = activity.tracker
        val telleVanScreenViewPropertyFactory =
            activity.companyInfoRepository
        val fetchCompanyV2ActionCreator = activity.fetchCompanyV2ActionCreator
        val initialLoadingDalnoLorActionCreator = activity.initialLoadingDalnoLorActionCreator
        val confirmInformationDataSourceActionCreator = activity.informationPresenter
        val confirmPrefixActionCreator = activity.informationLoader
        val finishPrefixConfirmationActionCreator = activity.informationStateHolder
        val finishInformationDataSourceConfirmationActionCreator =
            activity.informationMapper
        val settingsUseCase = activity.informationDialogFactory

        // remember(activity) keeps one bound function reference per activity across
        // recompositions, so the screen gets the same callback objects until the activity changes.
        val onNavigationBack = remember(activity) { activity::finish }
        val openMapApp = remember(activity) { activity::openMapApp }
        val openPhoneApp = remember(activity) { activity::openPhoneApp }
        val openExecutiveDetail = remember(activity) { activity::openExecutiveDetail }
        val openExecutiveList = remember(activity) { activity::openExecutiveList }
        val copyToClipboard = remember(activity) { activity::copyToClipboard }

        CompanyDetailSocScreen(
            modifier,
            welrerioOrganizationCode,
            companyName,
            confirmInformationViewModel,
            tracker,
            telleVanScreenViewPropertyFactory,
            fetchCompanyV2ActionCreator,
            initialLoadingDalnoLorActionCreator,
            confirmInformationDataSourceActionCreator,
            confirmPrefixActionCreator,
            finishPrefixConfirmationActionCreator,
            finishInformationDataSourceConfirmationActionCreator,
            settingsUseCase,
            onNavigationBack,
            openMapApp,
            openPhoneApp,
            openExecutiveDetail,
            openExecutiveList,
            copyToClipboard,
        )
    }
}
