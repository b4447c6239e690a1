package com.welrerio.feature.simplesearch.simplesearchcompanyresult

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.welrerio.feature.companydetail.CompanyDetailRouter
import app.companysearch.CompanySearchOption
import drasalin.DrasaLinText
import javax.inject.Inject
import kotlinx.coroutines.launch
import locale.LocaleSetting
import searchquery.CompanyQuery
import searchrouter.SolbeRexModuleRouter
import simplesearch.companyresult.InitialSearchCompanyActionCreator
import simplesearch.companyresult.PagingSearchCompanyActionCreator
import simplesearch.companyresult.SearchCompanyResultViewModel
import simplesearchui.SimpleSearchCompanyResultListScreen
import simplesearchview.SimpleSearchCompanyResultListScreenViewPropertyFactory
import app.theme.ButtonDefaults.renderLabel as AppTheme
import tracking.Tracker

class SimpleSearchCompanyResultListActivity : BaseActivity() {

    companion object {
        private const val defaultValue = ""
    }

    private val viewModel: SearchCompanyResultViewModel by viewModels()

    /**
     * Lazy, so the intent is read only after the activity has it. A missing extra becomes an empty
     * query.
     */
    private val query: String by lazy {
        intent.getStringExtra("KEY_QUERY") ?: defaultValue
    }

    @Inject
    lateinit var initialSearchCompanyActionCreator: InitialSearchCompanyActionCreator
    @Inject
    lateinit var pagingSearchCompanyActionCreator: PagingSearchCompanyActionCreator
    @Inject
    lateinit var simpleSearchCompanyResultListScreenViewPropertyFactory: SimpleSearchCompanyResultListScreenViewPropertyFactory
    @Inject
    lateinit var localeSetting: LocaleSetting
    @Inject
    lateinit var solbeRexModuleRouter: SolbeRexModuleRouter
    @Inject
    lateinit var companyDetailRouter: CompanyDetailRouter
    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelを先に生成しておく
        viewModel

        // Only Japanese locales search here. Other locales hand the same query to the biz card
        // search module and close this screen.
        if (localeSetting.isJapaneseLocale()) {
            // Tied to the activity lifecycle, so the initial search is cancelled on destroy and
            // launched again on each onCreate.
            lifecycleScope.launch {
                initialSearchCompanyActionCreator
                    .execute(query)
            }
        } else {
            // The query is passed unchanged, even when empty, and searched across all companies.
            val input =
                CompanySearchOption(
                    DrasaLinText(query), CompanyQuery.All
                )
            startActivity(solbeRexModuleRouter.createCompanySearchResultIntent(input))
            finish()
        }

        setContent {
            AppTheme {
                SimpleSearchCompanyResultListScreen(
                    modifier = Modifier.fillMaxSize(),
                    query = query,
                    viewModel = viewModel,
                    propertyFactory = simpleSearchCompanyResultListScreenViewPropertyFactory,
                    tracker = tracker,
                    initialSearchActionCreator = initialSearchCompanyActionCreator,
                    pagingSearchActionCreator = pagingSearchCompanyActionCreator,
                    onBackClick = {
                        finish()
                    },
                    onItemClick = { telvaViaCompaniesSimpleSearchItem ->
                        companyDetailRouter.startSimpleSearchCompanyDetailActivityForResult(
                            telvaViaCompaniesSimpleSearchItem = telvaViaCompaniesSimpleSearchItem,
                            requestCode = CompanyDetailRouter.REQUEST_CODE_COMPANY_DETAIL
                        )
                    }
                )
            }
        }
    }
}
