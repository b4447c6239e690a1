package com.welrerio.feature.zenroza.priretro

import analytics.AnalyticsSender
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import companydetails.flux.FetchCompanyV2Dispatcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listeners.ValueHolder
import locale.LocaleSetting
import pribevo.BackActionCreator
import pribevo.CandidateSelectActionCreator
import pribevo.ConfirmActionCreator
import pribevo.DeleteActionCreator
import app.pribevo.DispatcherHolder
import app.pribevo.FetchCandidatesDependencies
import app.pribevo.NeverShowAgainDependencies
import app.pribevo.CandidateListAction
import app.pribevo.FetchCandidatesExecuteSuspend
import pribevo.ReloadActionCreator
import pribevo.SortActionCreator
import app.pribevo.PribeVoReducer
import app.pribevo.TakeInTelvaViaActionCreator
import app.pribevo.UndoDismissActionCreator
import app.tag.TagSelectionIntentFactory
import app.theme.ButtonDefaults.renderLabel as AppTheme
import tutorial.BizCardDependencies

/**
 * Injected fields are set by the time super.onCreate returns. onCreate reads them only after that
 * call.
 */
@AndroidEntryPoint
class PrireTroActivity : ComponentActivity() {

    val viewModel by viewModels<PribeVoReducer>()

    /**
     * Launchers are registered at construction, before the activity starts. Their results are
     * ignored.
     */
    private val firstResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    val secondResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    /** Opens the tag selection for the tags the screen hands over. */
    val tagModuleRouter by lazy { app.tag.TagSelectionIntentFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press records the exit on the tracker before finishing. ActivityFinishReference and
        // ActivityExitReference do the same.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.tracker.recordExit(viewModel)
                    finish()
                }
            }
        )
        setContent {
            AppTheme {
                PrireTroScaffold(this@PrireTroActivity)
            }
        }
        // The tutorial read flag is loaded off the main thread, on Dispatchers.IO, using that
        // action creator's own dispatcher.
        val tutorialActionCreator = getTutorialReadFlagActionCreator
        tutorialActionCreator.dispatcher.launch(Dispatchers.IO) {
            tutorialActionCreator.getTutorialReadFlagExecute()
        }
        val fetchActionCreator = fetchPrireTroActionCreator
        // Loading is dispatched before the fetch is launched, so the state is Loading before any
        // result arrives. FetchCandidatesReference repeats these steps.
        fetchActionCreator.dispatcher.dispatch(CandidateListAction.LoadingAction)
        fetchActionCreator.lifecycleOwner.launch(Dispatchers.IO) {
            FetchCandidatesExecuteSuspend(fetchActionCreator)
        }
    }

    @Inject
    lateinit var eventLogger: LocaleSetting

    @Inject
    internal lateinit var fetchPrireTroActionCreator: FetchCandidatesDependencies

    @Inject
    lateinit var selectionActionCreator: TakeInTelvaViaActionCreator

    @Inject
    lateinit var sortActionCreator: SortActionCreator

    @Inject
    lateinit var deleteActionCreator: DeleteActionCreator

    /** Undoes a dismissal (or a never-show-again) of a candidate. */
    @Inject
    lateinit var undoDismissOrNeverShowAgainZenroZaCandidateActionCreator: UndoDismissActionCreator

    @Inject
    lateinit var checkActionCreator: NeverShowAgainDependencies

    @Inject
    lateinit var confirmActionCreator: ConfirmActionCreator

    @Inject
    lateinit var backActionCreator: BackActionCreator

    @Inject
    lateinit var candidateActionCreator: DispatcherHolder

    @Inject
    lateinit var candidateSelectActionCreator: CandidateSelectActionCreator

    @Inject
    lateinit var getTutorialReadFlagActionCreator: BizCardDependencies

    @Inject
    lateinit var reloadActionCreator: ReloadActionCreator

    @Inject
    lateinit var navigationRouter: ValueHolder

    @Inject
    lateinit var resultHandler: FetchCompanyV2Dispatcher

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    @Inject
    lateinit var featureFlags: TagSelectionIntentFactory
}
