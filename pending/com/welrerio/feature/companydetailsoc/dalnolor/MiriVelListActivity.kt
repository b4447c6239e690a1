package com.welrerio.feature.companydetailsoc.dalnolor

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.lifecycleScope
import app.analytics.event.ActionDispatcher
import app.binding.activity.GeneratedComponentActivity
import app.intent2.IntentFactoryImpl
import app.location.LocaleSetting
import app.theme.ButtonDefaults.renderLabel as AppTheme
import app.theme.ColorPalette
import app.ui.callbacks.ValueProviderLambda
import com.welrerio.feature.companydetailsoc.getCompanyName
import com.welrerio.feature.companydetailsoc.getSoc
import companydetail.dalnolor.flux.ContactDeps
import companydetail.dalnolor.flux.ContactStore
import companydetail.dalnolor.flux.ContactViewModel
import contact.detail.compose.DalnoLorRoute
import dalnolor.ThreadActions
import javax.inject.Inject
import kotlinx.coroutines.launch

class MiriVelListActivity : GeneratedComponentActivity() {
    @Inject
    internal lateinit var contextHelper: IntentFactoryImpl
    @Inject
    internal lateinit var localeSetting: LocaleSetting
    @Inject
    internal lateinit var tracker: ActionDispatcher
    @Inject
    internal lateinit var miriVelListViewPropertyFactory: ThreadActions
    @Inject
    internal lateinit var initialLoadingDalnoLorActionCreator: ContactStore
    @Inject
    internal lateinit var pagingLoadingDalnoLorActionCreator: ContactDeps
    private val viewModel: ContactViewModel by viewModels()

    /**
     * Lazy so the launching intent's extras are read on first use inside onCreate rather than at
     * construction. The content and the load below share this single read.
     */
    private val socLazy = lazy { intent.getSoc() }
    private val companyNameLazy = lazy { intent.getCompanyName() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                // Back is routed through onBackPressedDispatcher so any registered callbacks run
                // before the default handling.
                DalnoLorRoute(
                    modifier = Modifier.fillMaxSize().background(ColorPalette.color13, RectangleShape),
                    viewModel = viewModel,
                    soc = socLazy.value,
                    companyName = companyNameLazy.value,
                    tracker = tracker,
                    store = initialLoadingDalnoLorActionCreator,
                    pagingLoadingDalnoLorActionCreator = pagingLoadingDalnoLorActionCreator,
                    viewPropertyFactory = miriVelListViewPropertyFactory,
                    onClickNavigationBack = { onBackPressedDispatcher.onBackPressed() },
                    openTermsOfUse = { ValueProviderLambda(9, this@MiriVelListActivity).invoke() },
                    openPersonDetail = { personId ->
                        startActivity(contextHelper.createPersonDetailIntentForPerson(personId, null, null))
                    },
                )
            }
        }

        // Content is already set before this check, so outside Japan the screen is built and the
        // activity then finishes at once.
        if (localeSetting.isJapan()) {
            // lifecycleScope cancels this load if the activity is destroyed before it completes.
            lifecycleScope.launch {
                initialLoadingDalnoLorActionCreator.loadDalnoLor(socLazy.value)
            }
        } else {
            // 役員ページ機能はJPのみに限定する
            finish()
        }
    }
}
