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
import app.solberex.screen.DeferredAction
import clipboard.copyToClipboard as copyTextToClipboard
import com.welrerio.R
import com.welrerio.feature.companydetailsoc.getCompanyName
import com.welrerio.feature.companydetailsoc.getSoc
import toast.showCopiedToast
import util.callPhoneFromActivity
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

    internal val viewModel: ConfirmInformationViewModel by viewModels()

    /**
     * Lazy so the lateinit contextHelper is read only when onCreate first uses it, not at
     * construction. The content and both loads below share one soc value.
     */
    val socLazy = lazy { intent.getSoc() }
    val companyNameLazy = lazy { intent.getCompanyName() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                TelleVanContent(this).Content()
            }
        }

        // Same Japan-only rule as the executive list. Content is set first, and other locales then
        // finish immediately without starting either load.
        if (localeSetting.isJapan()) {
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

    /** Opens the map app at the tapped address; cancelled with the activity. */
    fun openMapApp(address: String) {
        lifecycleScope.launch {
            openMapAppFromActivity(this@TelleVanActivity, address)
        }
    }

    fun openPhoneApp(phoneNumber: String) {
        callPhoneFromActivity(this, phoneNumber)
    }

    /** An executive row opens that person's detail. */
    fun openExecutiveDetail(personId: String) {
        startActivity(contextHelper.createPersonDetailIntentForPerson(personId, null, null))
    }

    /** "See all" opens the executive list of this company (kind 11 of DeferredAction). */
    fun openExecutiveList() {
        DeferredAction(11, this).invoke()
    }

    /** A long press copies the row's text and shows the copied toast. */
    fun copyToClipboard(text: String) {
        copyTextToClipboard(this, getString(R.string.company_detail_copy_label_text), text)
        showCopiedToast(this)
    }
}
