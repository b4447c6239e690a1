package com.welrerio.feature.virtualcard.registration

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.paging.Config
import androidx.paging.LivePagedListBuilder
import base.BaseFragment
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.feature.virtualcard.registration.epoxy.TelvaViaSelectListEpoxyController
import app.location.ActivityCoroutineScope
import databinding.VirtualCardFragmentTelvaViaSelectBinding
import app.toolbar.addOnIdleScrollListener
import extensions.cancelAll
import virtualcard.candidate.SolbeRexActionCreator
import virtualcard.candidate.SolbeRexStateStore
import app.handlers.ActivityActionThunk
import app.handlers.UiAction
import app.ui.common.ProgressDialogController
import handlers.SearchStateHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import listeners.ButtonClickHandler
import app.listeners2.ViewClickHandler
import navigation.navigate
import permissions.dispatcher.PermissionUtils
import app.selvovel.TelvaViaActionAdapter
import app.selvovel.TelvaViaDetailProvider
import app.analytics.event.ActionDispatcher
import ui.ListDividerDecoration
import app.ui.common.PermissionDialogFragment
import util.lazyUnsafe
import virtualcard.SolbeRexStateObserver
import virtualcard4.TelvaViaSelectClickListener
import virtualcard4.CameraPermissions
import virtualcard4.PagedListObserver

/**
 * Shows a paged list of search results and moves on to card capture once camera permission is
 * granted. The coroutines it launches live in coroutineScope, which is cancelled in onDestroy.
 */
class TelvaViaSelectFragment : BaseFragment(), CoroutineScope, TelvaViaDetailProvider {

    lateinit var binding: VirtualCardFragmentTelvaViaSelectBinding

    lateinit var controller: TelvaViaSelectListEpoxyController

    lateinit var solbeRexStateStore: SolbeRexStateStore

    lateinit var solbeRexActionCreator: SolbeRexActionCreator

    lateinit var tracker: ActionDispatcher

    private val coroutineScope: ActivityCoroutineScope = ActivityCoroutineScope()

    val lazyHolder = lazyUnsafe(UiAction(9, this))

    /** The screen's view model, kept across configuration changes. */
    val viewModel: TelvaViaSelectViewModel by viewModels()

    /** The progress dialog of this screen's view, made on first use. */
    val progressController: ProgressDialogController get() = lazyHolder.value as ProgressDialogController

    /** Choosing is over: back to where the selection was opened from, or the activity ends. */
    fun finishSelection() {
        if (!findNavController().navigateUp()) {
            requireActivity().finish()
        }
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Returns a new listener bound to this fragment for each card id. Nothing is cached.
     */
    override fun getDetail(cardId: TelvaViaId): TelvaViaSelectClickListener =
        TelvaViaSelectClickListener(this, 0, cardId)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = VirtualCardFragmentTelvaViaSelectBinding.inflate(inflater, container, false)
        binding.apply {

            // One handler instance serves both message views.
            val listener = ButtonClickHandler(4, this@TelvaViaSelectFragment)
            firstMessageView.setOnButtonClick(listener)
            thirdMessageView.setOnButtonClick(listener)

            // wire in state actions
            solbeRexStateStore.liveData.observe(
                viewLifecycleOwner,
                SearchStateHandler(4, this@TelvaViaSelectFragment)
            )

            // bind all live data to the views
            lifecycleOwner = viewLifecycleOwner

            recyclerView.setController(controller)
            recyclerView.addItemDecoration(ListDividerDecoration(requireContext()))

            recyclerView.addOnIdleScrollListener { ActivityActionThunk(7, this@TelvaViaSelectFragment).invoke() }

            stateStore = solbeRexStateStore

            // This is a second observer on the same liveData, alongside the SearchStateHandler
            // above. Both run on every state change.
            solbeRexStateStore.liveData.observe(
                viewLifecycleOwner,
                SolbeRexStateObserver()
            )

            topLayout.setOnClickListener(
                ViewClickHandler(3, this@TelvaViaSelectFragment)
            )
        }

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A permission result is acted on only if the camera permission is now held.
            // resultCode is ignored, so leaving the dialog without granting simply keeps the user
            // here.
            TELVAVIA_PERMISSIONS_REQUEST_CODE -> {
                if (PermissionUtils.hasSelfPermissions(requireContext(), Manifest.permission.CAMERA)) {
                    findNavController().navigate(
                        R.id.destination_biz_card_select,
                        ActionOnlyNavDirections(R.id.action_capture_biz_card)
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        coroutineScope.cancelScope()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Permission request code 0 is matched here. Code 1 is used only for the dialog's
            // result in onActivityResult.
            0 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    findNavController().apply {
                        val args = Bundle()
                        // Navigate only from this destination. An action not reachable from the
                        // current destination makes NavController throw.
                        if (currentDestination?.id == R.id.destination_biz_card_select) {
                            navigate(R.id.action_capture_biz_card, args)
                        }
                    }
                } else {
                    // When a rationale should not be shown, the dialog is opened with
                    // TELVAVIA_PERMISSIONS_REQUEST_CODE and its answer returns to onActivityResult.
                    // When a rationale is expected, nothing happens.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(
                            this,
                            *CameraPermissions.permissions
                        )
                    ) {
                        PermissionDialogFragment
                            .create()
                            .showForResult(
                                this,
                                requireFragmentManager(),
                                TELVAVIA_PERMISSIONS_REQUEST_CODE
                            )
                    }
                }
            }
        }
    }

    override fun onStop() {
        cancelAll()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new paged LiveData is built each time the view is created, and it is observed with the
        // view's lifecycle.
        observeSearchResults()
    }

    fun observeSearchResults() {
        val action =
            TelvaViaActionAdapter.ActionFactory(solbeRexActionCreator)

        // The page size is 50. The first load asks for 150 items, which is three pages. With
        // placeholders on, the list reports its full size, and items not yet loaded are null, so
        // the item views must handle null.
        val holder = Config(
            50,
            initialLoadSizeHint = 150,
            enablePlaceholders = true
        )

        LivePagedListBuilder(action, holder).build()
            .observe(
                viewLifecycleOwner,
                PagedListObserver(this@TelvaViaSelectFragment)
            )
    }

    companion object {
        private const val TELVAVIA_PERMISSIONS_REQUEST_CODE = 1
    }
}
