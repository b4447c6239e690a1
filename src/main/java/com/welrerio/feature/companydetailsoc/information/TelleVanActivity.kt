package com.welrerio.feature.companydetailsoc.information

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.event.ActionDispatcher
import app.company.detail2.CompanyDetailUiMapper
import app.intent2.IntentFactoryImpl
import app.location.LocaleSetting
import app.theme.ButtonDefaults.renderLabel as AppTheme
import app.toolbar.openMapAppFromActivity
import companydetail.dalnolor.flux.ContactStore
import companydetails.flux.CompanyInfoDispatcher
import companydetails.flux.ConfirmInformationNavigation
import companydetails.flux.ConfirmInformationViewModel
import companydetails.flux.ConfirmPrefixDispatcher
import companydetails.flux.FetchCompanyV2ActionCreator
import companydetails.flux.FetchCompanyV2Dispatcher
import tellevan.injection.InjectableTelleVanActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import settings.prefix.CallSettingsRepository

class TelleVanActivity : InjectableTelleVanActivity() {

    @Inject
    internal lateinit var contextHelper: IntentFactoryImpl

    @Inject
    internal lateinit var tracker: ActionDispatcher

    @Inject
    internal lateinit var localeSetting: LocaleSetting

    @Inject
    internal lateinit var initialLoadingDalnoLorActionCreator: ContactStore

    @Inject
    internal lateinit var fetchCompanyV2ActionCreator: FetchCompanyV2ActionCreator

    @Inject
    internal lateinit var informationStateHolder: CompanyInfoDispatcher

    @Inject
    internal lateinit var informationMapper: ConfirmPrefixDispatcher

    @Inject
    internal lateinit var informationLoader: FetchCompanyV2Dispatcher

    @Inject
    internal lateinit var informationPresenter: ConfirmInformationNavigation

    @Inject
    internal lateinit var informationDialogFactory: CallSettingsRepository

    @Inject
    internal lateinit var companyInfoRepository: CompanyDetailUiMapper

    private val viewModel: ConfirmInformationViewModel by viewModels()

    /**
     * Lazy so the lateinit contextHelper is read only when onCreate first uses it, not at
     * construction. The content and both loads below share one soc value.
     */
    val socLazy = lazy { contextHelper.getSoc() }
    val companyNameLazy = lazy { contextHelper.getCompanyName() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                TelleVanContent(
                    viewModel = viewModel,
                    soc = socLazy.value,
                    companyName = companyNameLazy.value,
                    informationStateHolder = informationStateHolder,
                    informationMapper = informationMapper,
                    informationLoader = informationLoader,
                    informationPresenter = informationPresenter,
                    informationDialogFactory = informationDialogFactory,
                    tracker = tracker,
                    localeSetting = localeSetting,
                    companyInfoRepository = companyInfoRepository,
                    onFinishRequested = ::finish,
                    onTitleRequested = ::setTitle,
                    onAddressClick = { query ->
                        lifecycleScope.launch {
                            // Launched in lifecycleScope, so this work is cancelled if the
                            // activity is destroyed first.
                            openMapAppFromActivity(this@TelleVanActivity, query)
                        }
                    }
                )
            }
        }

        // Same Japan-only rule as the executive list. Content is set first, and other locales then
        // finish immediately without starting either load.
        if (localeSetting.isJapan) {
            // Company details and the executive list start in separate coroutines, so they run
            // concurrently and neither waits for the other.
            lifecycleScope.launch {
                fetchCompanyV2ActionCreator.execute(socLazy.value)
            }
            // Loads the executive list for the same soc as the company fetch, so this screen can
            // show executive data alongside the company details.
            lifecycleScope.launch {
                initialLoadingDalnoLorActionCreator.loadDalnoLor(socLazy.value)
            }
        } else {
            // 役員ページ機能はJPのみに限定する
            finish()
        }
    }
}
