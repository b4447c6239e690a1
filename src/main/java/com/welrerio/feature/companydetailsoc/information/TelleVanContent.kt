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
        val welrerioOrganizationCode = activity.welrerioOrganizationCode.value
        val companyName = activity.companyName.value
        val confirmInformationViewModel = activity.confirmInformationViewModel.value
        val tracker = activity.tracker
        val telleVanScreenViewPropertyFactory =
            activity.telleVanScreenViewPropertyFactory
        val fetchCompanyV2ActionCreator = activity.fetchCompanyV2ActionCreator
        val initialLoadingDalnoLorActionCreator = activity.initialLoadingDalnoLorActionCreator
        val confirmInformationDataSourceActionCreator = activity.confirmInformationDataSourceActionCreator
        val confirmPrefixActionCreator = activity.confirmPrefixActionCreator
        val finishPrefixConfirmationActionCreator = activity.finishPrefixConfirmationActionCreator
        val finishInformationDataSourceConfirmationActionCreator =
            activity.finishInformationDataSourceConfirmationActionCreator
        val settingsUseCase = activity.settingsUseCase

        // remember(activity) keeps one bound function reference per activity across
        // recompositions, so the screen gets the same callback objects until the activity changes.
        val replaySubURL = remember(activity) { activity::replaceSubURL }
        val dismissPhoneNumber = remember(activity) {
            activity::dismissPhoneNumber
        }
        val navigateToList = remember(activity) { activity::navigateToList }
        val updateToast = remember(activity) { activity::updateToast }
        val updateCatchBar = remember(activity) { activity::updateCatchBar }
        val logAction = remember(activity) { activity::logAction }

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
            replaySubURL,
            dismissPhoneNumber,
            navigateToList,
            updateToast,
            updateCatchBar,
            logAction,
        )
    }
}
