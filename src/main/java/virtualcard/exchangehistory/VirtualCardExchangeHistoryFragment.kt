/*
 * Shows the virtual-card exchange history list. It renders items from the list store through Epoxy
 * and loads pages from the fetch action creator, starting at page 1 and adding more as the user
 * scrolls. It answers send-back events with a progress dialog, a snackbar, a dialog or a toast.
 * Taps on incoming entries start a send-back, and taps on a person open person detail through the
 * router. The outgoingHistoryId from the arguments goes with every fetch and picks the row
 * ScrollToHighlightListener scrolls to.
 */
package virtualcard.exchangehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.analytics.event.PersonDetailSource
import app.analytics.event.Tracker
import app.analytics.event.VirtualCardHistoryTapEvent
import toast.util.Toaster
import app.binding2.MessageListBindingBase
import app.telvavia.history.IncomingHistoryListener
import util.lazyUnsafe as lazyFast
import errorview.ErrorEpoxyClickListener
import app.telvavia.model.IntentFactory as Router
import app.navigation2.PageNumber
import app.ui.common.DividerItemDecoration
import app.ui.common.EndlessScrollListener
import app.ui.common.MessageDialogFragment
import app.ui.common.ProgressDialogController
import app.ui.common.SnackbarHelper
import base.BaseFragment
import app.virtualcard.sendback.ContactsState
import com.welrerio.flux.core.network.ApiErrorPayload
import app.virtualcard.sendback.ExchangeHistoriesListStore
import app.virtualcard.sendback.ExchangeHistoriesStore
import app.virtualcard.sendback.SendBackEventStore
import app.virtualcard.sendback.SendBackState
import app.virtualcard.sendback.VirtualCardExchangeHistoriesFetchActionCreator
import app.virtualcard.sendback.VirtualCardSendBackActionCreator
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.IncomingHistoryId
import com.welrerio.domain.entity.OutgoingHistoryId
import com.welrerio.domain.entity.PersonId
import com.welrerio.feature.virtualcard.main.exchangehistory.epoxy.VirtualCardExchangeHistoryListEpoxyController
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class VirtualCardExchangeHistoryFragment :
    BaseFragment(),
    IncomingHistoryListener,
    ErrorEpoxyClickListener {
    companion object

    /**
     * Its liveData state is what onLoadMore, the highlight scroll and the layout (bound as
     * viewModel) read.
     */
    @Inject
    internal lateinit var virtualCardExchangeHistoriesFetchStore: ExchangeHistoriesStore

    /**
     * Its liveData carries the rendered item list, fed to the Epoxy controller by the observer
     * attached in onViewCreated.
     */
    @Inject
    lateinit var virtualCardExchangeHistoriesListStore: ExchangeHistoriesListStore

    @Inject
    internal lateinit var virtualCardExchangeHistoryListEpoxyController: VirtualCardExchangeHistoryListEpoxyController

    @Inject
    internal lateinit var virtualCardExchangeHistoriesFetchActionCreator: VirtualCardExchangeHistoriesFetchActionCreator

    @Inject
    lateinit var virtualCardSendBackActionCreator: VirtualCardSendBackActionCreator

    @Inject
    lateinit var virtualCardSendBackEventStore: SendBackEventStore

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var tracker: Tracker

    /**
     * Read from the navigation arguments on first access and cached afterwards.
     */
    val outgoingHistoryId: OutgoingHistoryId by lazyFast {
        VirtualCardExchangeHistoryFragmentArgs.fromBundle(requireArguments()).outgoingHistoryId
    }

    private val progressDialog by lazyFast { ProgressDialogController(this) }

    /**
     * Rebuilt in every onCreateView and cancelled in onDestroyView, so work launched in it lasts
     * one view lifetime.
     */
    internal var coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    lateinit var binding: MessageListBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Ensures a non-null arguments Bundle, so later requireArguments calls do not throw for a
        // missing Bundle.
        if (arguments == null) {
            arguments = Bundle()
        }

        coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.virtual_card_fragment_virtual_card_exchange_history,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels the scope made for this view; a recreated view gets a fresh one from
        // onCreateView.
        coroutineScope.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and never reach
        // a stale binding.
        virtualCardExchangeHistoriesListStore.liveData.observe(viewLifecycleOwner, ExchangeHistoryObserver(this))

        // Every send-back state except Loading dismisses the progress dialog before showing its
        // result. A rejected request (bad request) means the sender's online card URL is invalid.
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection ends with the view; Idle changes
            // nothing on screen.
            virtualCardSendBackEventStore.events.collect { sendBackState ->
                when (sendBackState) {
                    is SendBackState.Loading -> {
                        progressDialog.showIfStarted()
                    }
                    is SendBackState.Success, SendBackState.Done -> {
                        progressDialog.dismissIfStarted()
                        SnackbarHelper.makeSnackbarFromResource(
                            binding.root,
                            R.string.virtual_card_history_exchange_biz_card_is_sent
                        ).show()
                    }
                    is SendBackState.Error -> when (sendBackState.apiErrorPayload) {
                        is ApiErrorPayload.BadRequestError -> {
                            progressDialog.dismissIfStarted()

                            // Shown on childFragmentManager, so the dialog belongs to this
                            // fragment.
                            MessageDialogFragment.createOk().apply {
                                setMessageId(R.string.virtual_card_history_exchange_incoming_from_welrerio_user_description_sender_online_telvavia_url_is_invalid)
                            }.show(childFragmentManager, null)
                        }
                        is ApiErrorPayload.NetworkError -> {
                            progressDialog.dismissIfStarted()
                            Toaster.showText(requireContext(), R.string.error_api_network_error_text, Toast.LENGTH_SHORT)
                        }
                        else -> {
                            progressDialog.dismissIfStarted()
                            Toaster.showText(requireContext(), R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT)
                        }
                    }
                    SendBackState.Idle -> Unit
                }
            }
        }

        // The lifecycle owner is required for LiveData expressions in the data-bound layout to
        // update.
        binding.viewModel = virtualCardExchangeHistoriesFetchStore
        binding.lifecycleOwner = viewLifecycleOwner

        binding.refreshLayout.setColorSchemeResources(R.color.blue_action)
        // Pull-to-refresh, the error button and the navigation click all restart from page 1.
        binding.refreshLayout.setOnRefreshListener { fetchHistories(true) }

        // Epoxy
        binding.recyclerView.setController(virtualCardExchangeHistoryListEpoxyController)
        // ScrollToHighlightListener casts this manager to LinearLayoutManager, which Epoxy's
        // StickyHeaderLinearLayoutManager extends.
        binding.recyclerView.layoutManager = StickyHeaderLinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext()))

        val endlessScrollListener = object : EndlessScrollListener() {
            override fun onLoadMore() {
                // Skipping while Loading stops repeated scroll callbacks from requesting the same
                // page twice.
                if (virtualCardExchangeHistoriesFetchStore.liveData.value is ContactsState.Loading) {
                    return
                }

                val currentState = virtualCardExchangeHistoriesFetchStore.liveData.value
                if (currentState is ContactsState.Success) {
                    // Paging only advances from a Success with hasNext; the next page is requested
                    // with false as the initial-load flag, unlike fetchHistories.
                    if (currentState.fetchedResult.hasNext) {
                        val nextPageNumber = currentState.pageNumber.next()
                        virtualCardExchangeHistoriesFetchActionCreator.execute(nextPageNumber, false, outgoingHistoryId)
                    }
                }
            }
        }
        binding.recyclerView.addOnScrollListener(endlessScrollListener)

        binding.errorMessage.setOnButtonClick { fetchHistories(true) }

        // 初期ロード
        fetchHistories(true)
    }

    /**
     * Always asks for page 1 with this fragment's outgoingHistoryId; every caller here passes
     * true.
     */
    fun fetchHistories(isInitialLoad: Boolean) {
        virtualCardExchangeHistoriesFetchActionCreator.execute(PageNumber(1), isInitialLoad, outgoingHistoryId)
    }

    override fun onIncomingHistoryClick(incomingHistoryId: IncomingHistoryId) {
        // The send-back's Loading, Success and Error states come back through the event store
        // collected in onViewCreated.
        tracker.track(VirtualCardHistoryTapEvent(8))
        virtualCardSendBackActionCreator.execute(incomingHistoryId)
    }

    override fun createNavigationClickListener(): View.OnClickListener = View.OnClickListener { fetchHistories(true) }

    /**
     * Person detail needs a personId, while onlineTelvaViaId may be null. Without a personId an
     * error dialog is shown instead.
     */
    override fun onTelvaViaPersonClick(onlineTelvaViaId: TelvaViaId?, personId: PersonId?) {
        if (personId != null) {
            startActivity(
                router.createPersonDetailIntentForPerson(
                    personId.toString(),
                    onlineTelvaViaId?.toString(),
                    PersonDetailSource.VIRTUAL_CARD_EXCHANGE_HISTORY_FRAGMENT
                )
            )
        } else {
            // This dialog goes on parentFragmentManager, while the send-back error dialog uses
            // childFragmentManager.
            MessageDialogFragment.createWithTarget(this).apply {
                setMessageId(R.string.virtual_card_history_cannot_reference_person_error_dialog_message)
            }.show(parentFragmentManager, null)
        }
    }
}
