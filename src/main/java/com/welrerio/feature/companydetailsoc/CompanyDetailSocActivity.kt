/*
 * Shows a company detail screen that either loads its data through a flux store or hands off to
 * CompanyDetailActivity. onCreate sets the compose content first, then collects the store's
 * one-off events while started, turning a navigation event into a redirect and error events into
 * short toasts. When the locale check passes, the parcelable arguments go to the initializing
 * action creator; otherwise the argument type decides the redirect. Three result launchers refresh
 * contacts or business cards for the company in the store's ContentShown state once a child screen
 * returns. Callers build the launching intent with createIntent, which stores the arguments under
 * the key they are read back from.
 */
package com.welrerio.feature.companydetailsoc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import company.detail.state.CompanyDetailSocBaseActivity as BaseActivity
import app.companyv2.CompanyV2UnavailableActionCreator
import app.settings.LocaleSetting
import app.theme.ButtonDefaults.renderLabel as AppTheme
import app.toast.showToast
import app.model2.CompanyName
import com.welrerio.R
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.CompanyDetailActivity
import app.companydetail.ui.CompanyDetailState
import companydetail.flux.CompanyDetailEvent
import companydetail.flux.CompanyDetailSocStore
import companydetail.flux.FetchCompanyLatestContactsActionCreator
import companydetail.flux.GetCompanyBizCardsCountActionCreator
import companydetail.flux.InitialLoadCompanyBizCardsActionCreator
import companydetail.flux.AutoDismissCompanyFollowTooltipActionCreator
import companydetail.flux.DismissCompanyFollowTooltipActionCreator
import companydetail.flux.FetchCompanyActionCreator
import companydetail.flux.FetchCompanyFamiliarUsersActionCreator
import companydetail.flux.FollowCompanyActionCreator
import companydetail.flux.InitialLoadOpportunitiesActionCreator
import companydetail.flux.PagingLoadCompanyBizCardsActionCreator
import companydetail.flux.PagingLoadOpportunitiesActionCreator
import companydetail.flux.UnfollowCompanyActionCreator
import app.analytics.event.ActionDispatcher
import app.companydetail.ui.CompanyInfoFormatter
import app.navigation2.ContextHolder
import riskassessment.RiskAssessmentLabelMapper
import companydetail.flux.InitializeCompanyDetailContext as InitializeCompanyDetailActionCreator
import kotlinx.coroutines.launch

class CompanyDetailSocActivity : BaseActivity() {

    /**
     * These lateinit fields must be assigned before use, or reading them throws. localeSetting is
     * read inside onCreate, so it has to be set by the time that body runs.
     */
    lateinit var fetchCompanyLatestContactsActionCreator: FetchCompanyLatestContactsActionCreator
    lateinit var localeSetting: LocaleSetting
    lateinit var contactDetailModuleRouter: app.navigation.IntentFactory
    /** Opens the legacy screens: the person detail of a card tapped in the company's card list. */
    lateinit var legacyModuleRouter: app.telvavia.model.IntentFactory
    /** Opens the company screens reached from this one: the finance and performance page. */
    lateinit var companyDetailModuleRouter: com.welrerio.feature.companydetail.CompanyDetailIntentFactory
    lateinit var getCompanyBizCardsCountActionCreator: GetCompanyBizCardsCountActionCreator
    lateinit var initialLoadCompanyBizCardsActionCreator: InitialLoadCompanyBizCardsActionCreator
    lateinit var initializeCompanyDetailActionCreator: InitializeCompanyDetailActionCreator
    lateinit var companyV2UnavailableActionCreator: CompanyV2UnavailableActionCreator
    lateinit var fetchCompanyActionCreator: FetchCompanyActionCreator
    lateinit var fetchCompanyFamiliarUsersActionCreator: FetchCompanyFamiliarUsersActionCreator
    lateinit var followCompanyActionCreator: FollowCompanyActionCreator
    lateinit var unfollowCompanyActionCreator: UnfollowCompanyActionCreator
    lateinit var dismissCompanyFollowTooltipActionCreator: DismissCompanyFollowTooltipActionCreator
    lateinit var autoDismissCompanyFollowTooltipActionCreator: AutoDismissCompanyFollowTooltipActionCreator
    lateinit var pagingLoadCompanyBizCardsActionCreator: PagingLoadCompanyBizCardsActionCreator
    lateinit var initialLoadOpportunitiesActionCreator: InitialLoadOpportunitiesActionCreator
    lateinit var pagingLoadOpportunitiesActionCreator: PagingLoadOpportunitiesActionCreator
    lateinit var companyInfoFormatter: CompanyInfoFormatter
    lateinit var riskAssessmentLabelMapper: RiskAssessmentLabelMapper
    lateinit var actionDispatcher: ActionDispatcher
    /** Opens the news detail screens the company's news rows lead to. */
    lateinit var newsDetailModuleRouter: app.news.launch.NewsDetailIntentFactory

    /** The summary text's context: this screen. */
    val companySummaryTextProvider: ContextHolder by lazy { ContextHolder(this) }
    private val args: SocActivityArgs by lazy {
        // The intent must carry this extra, which createIntent adds. If it is absent, the null
        // fails the non-null cast and throws on first read.
        intent.getParcelableExtra<SocActivityArgs>(KEY_INITIALIZE_ARG) as SocActivityArgs
    }
    /** The screen's arguments as the compose screen reads them, taken from the intent on first read. */
    val initState: Lazy<SocActivityArgs> get() = lazyOf(args)
    /**
     * The viewModels() delegate creates the store on first access and scopes it to this activity,
     * so its state and effects outlive configuration changes.
     */
    val viewModel: CompanyDetailSocStore by viewModels()

    // Refreshes the latest contacts after returning from a contact detail screen
    val contactDetailActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // If the state is anything other than ContentShown (for example still loading), no
            // company id is known and the result is ignored.
            val companyId = (viewModel.stateAlias.value as? CompanyDetailState.ContentShown)?.companyId
                ?: return@registerForActivityResult
            lifecycleScope.launch {
                fetchCompanyLatestContactsActionCreator.execute(companyId)
            }
        }

    // Refreshes the latest contacts after returning from the contact list
    val contactListActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val companyId = (viewModel.stateAlias.value as? CompanyDetailState.ContentShown)?.companyId
                ?: return@registerForActivityResult
            lifecycleScope.launch {
                fetchCompanyLatestContactsActionCreator.execute(companyId)
            }
        }

    // Reloads the business card count and list after returning from a person detail screen
    val personDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val companyId = (viewModel.stateAlias.value as? CompanyDetailState.ContentShown)?.companyId
                ?: return@registerForActivityResult
            // The count and the first page are loaded in two separate coroutines, so they run side
            // by side and neither waits for the other.
            lifecycleScope.launch {
                getCompanyBizCardsCountActionCreator.execute(companyId)
            }
            lifecycleScope.launch {
                initialLoadCompanyBizCardsActionCreator.execute(companyId)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen receives the activity itself rather than single values. The public fields
        // above are therefore reachable from the composable.
        setContent {
            AppTheme {
                CompanyDetailSocScreen(this)
            }
        }

        // repeatOnLifecycle starts collecting when the activity reaches STARTED, cancels when it
        // drops below, and starts again on the next start. Toasts and redirects therefore happen
        // only while the screen is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effectsAlias.collect {
                    when (it) {
                        is CompanyDetailEvent.MoveToCompanyDetailEvent -> {
                            // Uses the same id key as the redirect branches below. finish()
                            // removes this screen, so Back from the new screen skips it.
                            val intent = Intent(this@CompanyDetailSocActivity, CompanyDetailActivity::class.java)
                                .putExtra("key.company.id", it.companyId)
                            startActivity(intent)
                            finish()
                        }
                        CompanyDetailEvent.NetworkError -> showToast(
                            this@CompanyDetailSocActivity,
                            R.string.error_api_network_error_text,
                            Toast.LENGTH_SHORT
                        )
                        CompanyDetailEvent.UnknownError -> showToast(
                            this@CompanyDetailSocActivity,
                            R.string.error_api_unknown_error_text,
                            Toast.LENGTH_SHORT
                        )
                        // Screen open/close events are the store's own; this screen shows nothing for them.
                        CompanyDetailEvent.ScreenOpenedEvent, CompanyDetailEvent.ScreenClosedEvent -> Unit
                    }
                }
            }
        }

        // Only the SOC path (the company database, Japan only as on the executive list) loads data
        // through the store; the other path just redirects.
        if (localeSetting.isJapan()) {
            // The arguments pass unchanged to the initializer. Whatever it loads reaches the
            // screen through the store's state rather than a return value.
            lifecycleScope.launch {
                initializeCompanyDetailActionCreator.execute(args)
            }
        } else {
            // Without SOC support the legacy company detail screen is shown instead
            when (val args = args) {
                is SocActivityArgs.SocArgsWithCompany -> {
                    // The name extra is added only when a name is present. For example, an id with
                    // a null name yields an intent holding just "key.company.id".
                    val companyName = args.companyName
                    val intent = if (companyName != null) {
                        Intent(this, CompanyDetailActivity::class.java)
                            .putExtra("key.company.id", args.companyId)
                            .putExtra("key.company.name", companyName.value)
                    } else {
                        Intent(this, CompanyDetailActivity::class.java)
                            .putExtra("key.company.id", args.companyId)
                    }
                    startActivity(intent)
                    finish()
                }
                is SocActivityArgs.SocArgsWithSoc -> {
                    // Here the company id comes from the store's current state, not from the
                    // arguments. It is set only if that state is already ContentShown.
                    val companyId =
                        (viewModel.stateAlias.value as? CompanyDetailState.ContentShown)?.companyId
                    if (companyId != null) {
                        Intent(this, CompanyDetailActivity::class.java)
                            .putExtra("key.company.id", companyId)
                            .putExtra(
                                "key.company.name",
                                args.companyName.toString()
                            ).also { startActivity(it) }
                        finish()
                    } else {
                        // In this case nothing is started and finish() is not called, so the
                        // activity stays open after reporting the company as unavailable.
                        companyV2UnavailableActionCreator.notifyUnavailable()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The single key shared by createIntent and the args reader. Renaming one side alone
         * breaks the lookup.
         */
        const val KEY_INITIALIZE_ARG = "KEY_INITIALIZE_ARG"

        /**
         * Always wraps its inputs as SocArgsWithCompany, so intents built here never produce the
         * SocArgsWithSoc case. When the locale check fails, they redirect straight to
         * CompanyDetailActivity with both the id and the name.
         */
        fun createIntent(
            context: Context,
            companyId: CompanyId,
            companyName: CompanyName,
        ): Intent = Intent(
            context,
            CompanyDetailSocActivity::class.java
        ).putExtra(KEY_INITIALIZE_ARG, SocActivityArgs.SocArgsWithCompany(companyId, companyName))
    }
}
