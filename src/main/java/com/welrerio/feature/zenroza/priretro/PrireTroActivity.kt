package com.welrerio.feature.zenroza.priretro

import analytics.AnalyticsSender
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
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
import app.pribevo.CloseTutorialActionCreator
import app.pribevo.DismissCandidateActionCreator
import app.pribevo.DismissCandidateCoroutine
import app.pribevo.TakeInAction
import app.pribevo.TakeInCandidateIdleAction
import app.pribevo.TakeInCandidateResultAction
import app.pribevo.TakeInTelvaViaObserver
import app.pribevo.TakeInTelvaViaTask
import app.pribevo.model.PribeVoItem
import app.state.FormResult
import app.telvavia.inbox3.VallaNix
import candidate.CandidateItem
import candidate.CandidateState
import com.welrerio.domain.constant.TagScope
import com.welrerio.domain.entity.Tag
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import java.util.concurrent.atomic.AtomicReference
import priretro.UndoDismissCallback
import searchcondition.SearchConditionLabels
import app.theme.ButtonDefaults.renderLabel as AppTheme
import tutorial.BizCardDependencies

/**
 * Injected fields are set by the time super.onCreate returns. onCreate reads them only after that
 * call.
 */
@AndroidEntryPoint
class PrireTroActivity : ComponentActivity() {

    val viewModel by viewModels<PribeVoReducer> { viewModelFactory }

    /** Builds the inbox store; set by the injector. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Launchers are registered at construction, before the activity starts. The first one's result
     * is the candidate as the edit form saved it, which replaces the card in the list; other
     * results are ignored.
     */
    private val firstResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                @Suppress("DEPRECATION")
                it.data?.getParcelableExtra<VallaNix>("KEY_BIZ_CARD_INBOX_CANDIDATE_RESULT")?.let { edited -> viewModel.onAction(app.pribevo.CandidateEditedAction(edited)) }
            }
        }

    val secondResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    /** Opens the tag selection for the tags the screen hands over. */
    val tagModuleRouter by lazy { app.tag.TagSelectionIntentFactory(this) }

    /** Builds the tag summaries of the candidate cards. */
    val tagsViewPropertyFactory: SearchConditionLabels = SearchConditionLabels

    /** Records the exit on the tracker, then finishes, as a back press does. */
    fun finishWithTracking() {
        viewModel.tracker.recordExit(viewModel)
        finish()
    }

    /** Opens the tag selection to change the current card's tags. */
    fun onCandidateClick(tags: List<Tag>) {
        secondResultLauncher.launch(tagModuleRouter.createIntent(TagScope.USABLE, tags, true))
    }

    /** Opens the tag selection on all of the current card's tags. */
    fun onEditClick(tags: List<Tag>) {
        firstResultLauncher.launch(tagModuleRouter.createIntent(TagScope.USABLE, tags, false))
    }

    /**
     * Dismisses the candidate: the card shows as deleted at once, and the dismissal is sent on IO.
     */
    fun onTelvaViaImageClick(id: TranscriptionSuggestedTelvaViaId) {
        val creator = dismissZenroZaCandidateActionCreator
        creator.store.dispatch(TakeInCandidateIdleAction.Started(id))
        creator.coroutineScope.launch(Dispatchers.IO) {
            DismissCandidateCoroutine(creator, id).execute()
        }
    }

    /** Undoes the dismissal or never-show-again of the candidate, which is now in [state]. */
    fun onRegisterClick(id: TranscriptionSuggestedTelvaViaId, state: CandidateState) {
        undoDismissOrNeverShowAgainZenroZaCandidateActionCreator.store.dispatch(TakeInCandidateResultAction.Started(id))
        UndoDismissCallback(this).invoke(id, state)
    }

    /** Opens the candidate's edit screen with the card as the list shows it. */
    fun onTagClick(id: TranscriptionSuggestedTelvaViaId) {
        val item = viewModel.findCardItem(id) ?: return
        val candidate = VallaNix(
            item.id, item.organizationCode, item.companyName, item.lastName, item.firstName,
            item.departmentName, item.title, item.tel, item.mobile, item.fax, item.email, item.memo,
            null, item.address, false,
        )
        firstResultLauncher.launch(
            Intent(this, VallaNixActivity::class.java).putExtra("KEY_BIZ_CARD_INBOX_CANDIDATE", candidate)
        )
    }

    /**
     * Takes the candidate in. Only a card still to handle can be; TakeInStarted goes out before the
     * one-second task and the create request start, which share the create result.
     */
    fun onHelpClick(id: TranscriptionSuggestedTelvaViaId) {
        val item = viewModel.findCardItem(id) as? PribeVoItem.Standard ?: return
        val request = CandidateItem.StandardCandidateItem(
            item.id, item.organizationCode, item.companyName, item.lastName, item.firstName,
            item.departmentName, item.title, item.email, item.memo, null, item.tel, item.mobile,
            item.fax, item.address, item.tags, false, true,
        )
        val creator = selectionActionCreator
        creator.store.dispatch(TakeInAction.TakeInStarted(id))
        val resultRef = AtomicReference<FormResult?>(null)
        val timer = creator.coroutineScope.launch(Dispatchers.IO) {
            TakeInTelvaViaTask(creator, request, resultRef).execute()
        }
        creator.coroutineScope.launch(Dispatchers.IO) {
            TakeInTelvaViaObserver(creator, request, resultRef, timer).execute()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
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
                PrireTroScaffold(this@PrireTroActivity).Content()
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
    lateinit var dismissZenroZaCandidateActionCreator: DismissCandidateActionCreator

    @Inject
    lateinit var closeTutorialActionCreator: CloseTutorialActionCreator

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
