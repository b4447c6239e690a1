/*
 * Shows the sharing screen for a virtual card's URL and handles its actions. A screen-state store
 * drives the layout through data binding, and an event store's ShareModeDisabled side effect
 * produces a toast and a tracking event. Button handlers reach the public methods, which share the
 * URL summary, open the camera in QR mode once camera permission is granted, or run an icon
 * tutorial before a caller's callback. The tutorial path shares onTutorialFinished between
 * checkIconTutorialThen and onActivityResult, linked by request code 1. Permission requests and
 * their results are linked by request code 5.
 */
package com.welrerio.feature.virtualcard.main.zenvetro.url

import app.incomingcall.ClickDispatcher as ViewClickHandler
import app.analytics.event.ActionDispatcher
import analytics.AnalyticsEvent
import analytics.EcardShareUrlOnOff
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseFragment as ListRow
import app.callbacks2.ActionClickListener
import app.callbacks2.ClickHandler as ButtonClickDispatcher
import callbacks.ClickDispatcher
import app.callbacks2.ViewClickListener as ItemClickDispatcher
import virtualcard4.CameraPermissions
import camera.CameraMode
import com.welrerio.R
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import com.welrerio.feature.virtualcard.main.zenvetro.ZenveTroFragment
import com.welrerio.feature.virtualcard.main.zenvetro.icon.tutorial.IconRequestSettingTutorialActivity
import com.welrerio.feature.virtualcard.main.zenvetro.myvirtualcard.MyVirtualCardFragment
import com.welrerio.legacy.presentation.capture.camera.CameraActivity
import common.ActivityCoroutineScope
import common.readFlag
import databinding.VirtualCardFragmentUrlForSharingBinding
import app.ui.common.PermissionDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import permissions.dispatcher.PermissionUtils as PermissionChecker
import app.intent2.IntentFactoryImpl
import app.virtualcard.sharing.ShareModeDisabled
import state.IconSuggestDialogVisibility as IconSuggestState
import state.InitializeMainState as InitializeState
import virtualcard.flux.InitializeMainStore as InitializeStateStore
import virtualcard.flux.IconSuggestDialogSettingStore as VirtualCardIconSuggestDialogStateStore
import app.dialog.IconTutorialManager
import toast.util.Toaster
import app.virtualcard.urlsharing.ToggleUrlAvailabilityActionCreator as ContactViewProperty
import app.virtualcard.urlsharing.ToggleUrlStore as ToggleUrlAvailabilityEventStore
import app.virtualcard.urlsharing.ZenveTroStore as UrlForSharingScreenStateStore
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

/**
 * The fragment is its own CoroutineScope by delegating to scope, so coroutines launched on it
 * directly stop when onDestroy cancels that scope; view-bound work instead uses
 * viewLifecycleOwner.lifecycleScope.
 */
public class UrlForSharingFragment : ListRow(), CoroutineScope {
    private val scope: ActivityCoroutineScope = ActivityCoroutineScope()
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    public lateinit var binding: VirtualCardFragmentUrlForSharingBinding

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * These lateinit dependencies are assigned from outside; screenStateStore and
     * toggleUrlAvailabilityEventStore are read as soon as onViewCreated runs, so they must be set
     * before the view is created, while the others are first read on clicks or results.
     */
    public lateinit var legacyModuleRouter: IntentFactoryImpl
    /**
     * When null, a tutorial result skips notifying the child card fragment but still runs the
     * pending callback.
     */
    public var zenveTroFragment: ZenveTroFragment? = null
    public lateinit var tracker: ActionDispatcher
    public lateinit var tutorialManager: IconTutorialManager
    public lateinit var virtualCardIconSuggestDialogStateStore: VirtualCardIconSuggestDialogStateStore
    public lateinit var initializeStateStore: InitializeStateStore
    public lateinit var iconStateStore: ContactViewProperty
    public lateinit var screenStateStore: UrlForSharingScreenStateStore
    public lateinit var toggleUrlAvailabilityEventStore: ToggleUrlAvailabilityEventStore
    public lateinit var toggleUrlAvailabilityActionCreator: app.virtualcard.urlsharing.ToggleUrlAvailabilityActionCreator

    // `onTutorialFinished` is a property that is used to store the callback that is executed when the
    // tutorial is finished
    private var onTutorialFinished: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        this.binding = VirtualCardFragmentUrlForSharingBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onDestroy() {
        // Cancels coroutines started on this fragment's own scope; the view-lifecycle collection
        // below ends with the view, not here.
        scope.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Bind the binding object to the view lifecycle
        this.binding.lifecycleOwner = this.viewLifecycleOwner
        this.bindViewModel()
    }

    private fun bindViewModel() {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and a recreated view does not stack a second observer.
        val screenState = this.screenStateStore.state
        // The `observe()` function is used to observe the `screenStateStore` and update the UI when the
        // data changes.
        screenState.observe(
            viewLifecycleOwner,
        ) { state ->
            this.binding.screenState = state
            // The shared URL's actions (share, copy, copy with name) act on the state shown.
            app.callbacks2.MultiCallback(2, this).invoke(state)
        }

        val toggleUrlSharingEventState = this.toggleUrlAvailabilityEventStore.events
        val lifecycleOwner = this.viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED: it is cancelled on stop and
            // collect is called again on the next start.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                toggleUrlSharingEventState.collect { sideEffect ->
                    // Check if the share mode is disabled
                    if (sideEffect !is ShareModeDisabled) {
                        // Any other side effect is ignored, so only a disabled share mode produces
                        // the toast and the tracking event.
                        return@collect
                    }

                    Toaster.showText(
                        this@UrlForSharingFragment.requireContext(),
                        R.string.virtual_card_url_unshared,
                        Toast.LENGTH_SHORT,
                    )
                    this@UrlForSharingFragment.tracker.track(EcardShareUrlOnOff(5))
                }
            }
        }
        // Each button gets a handler built from a number and this fragment; the handlers' bodies
        // are not in this class.
        binding.headerLayout.primaryButton.setOnClickListener(ClickDispatcher(1, this))
        binding.urlLayout.copyButton.setOnClickListener(ViewClickHandler(3, this))
        binding.headerLayout.secondaryButton.setOnClickListener(ButtonClickDispatcher(2, this))
        binding.urlLayout.shareButton.setOnClickListener(ItemClickDispatcher(2, this))
        binding.urlLayout.toggleButton.setOnClickListener(ActionClickListener(1, this))
    }

    /** Shares the card's summary text (its URL with the owner's details) through the share sheet. */
    public fun shareUrl() {
        // Returns without doing anything unless the state is Success with ShareDisplayData, so
        // taps while the state is anything else have no effect.
        val state = screenStateStore.state.value as? app.virtualcard.sharing.ShareScreenState.Success ?: return
        val data = state.screen as? app.virtualcard.sharing.ShareDisplayModel.ShareDisplayData ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, data.summary)
        // A null chooser title lets the system use its default title, and the chooser is shown
        // even if the user set a default app.
        startActivity(Intent.createChooser(send, null))
    }

    /**
     * `openQrCodeScanner()` is a function that opens the QR code scanner
     */
    public fun openQrCodeScanner() {
        // The event is tracked before the permission check, so it is recorded even when the camera
        // never opens.
        this.tracker.track(AnalyticsEvent(AnalyticsEvent.EventType.ECARD_URL_CREATION))
        // Every permission in CameraPermissions.permissions must already be held to open the
        // camera directly.
        if (PermissionChecker.hasSelfPermissions(requireActivity(), *CameraPermissions.permissions)) {
            startActivity(
                Intent(legacyModuleRouter.context, CameraActivity::class.java)
                    .putExtra("KEY_INITIAL_CAMERA_MODE", CameraMode.QR_CODE_SCAN),
            )
        } else {
            // Both branches request the permissions with code 5, which onRequestPermissionsResult
            // matches to continue to the camera.
            if (PermissionChecker.shouldShowRequestPermissionRationale(
                    this,
                    *CameraPermissions.permissions,
                )
            ) {
                WeakReference(this).get()?.requestPermissions(
                    CameraPermissions.permissions,
                    5,
                )
            } else {
                requestPermissions(
                    CameraPermissions.permissions,
                    5,
                )
            }
        }
    }

    /**
     * Starts the tutorial only when the dialog state equals SHOULD_SHOW, the never-show flag reads
     * false and the initialize state is Loaded; every other combination runs the callback
     * immediately, for example when the flag is true.
     */
    public fun checkIconTutorialThen(onTutorialFinished: () -> Unit) {
        val iconSuggestState =
            this.virtualCardIconSuggestDialogStateStore.state
        val value = iconSuggestState.value
        // A null or any non-SHOULD_SHOW value makes this false, which skips the tutorial.
        val shouldSuggestIcon = value == IconSuggestState.SHOULD_SHOW
        if (
            shouldSuggestIcon &&
            !this.tutorialManager.preferences.readFlag("KEY_NEVER_SHOW_VIRTUAL_CARD_ICON_SETTING_TUTORIAL")
        ) {
            val initializeState = this.initializeStateStore.state.value
            if (initializeState is InitializeState.Loaded) {
                this.startActivityForResult(
                    IconRequestSettingTutorialActivity.IntentFactory.createIntent(
                        this.requireContext(),
                        VirtualCardId(initializeState.card.id),
                        initializeState.card.name,
                        initializeState.card.companyName,
                    ),
                    1,
                )
            }

            // When the activity is started, the callback is kept rather than run, and fires only
            // from onActivityResult with request code 1. If the state is not Loaded, no activity is
            // started here and the callback runs at once.
            if (initializeState is InitializeState.Loaded) {
                // Overwrites any earlier pending callback, so if this runs twice before a result
                // arrives, only the latest callback fires.
                this.onTutorialFinished = onTutorialFinished
            } else {
                onTutorialFinished.invoke()
            }
        } else {
            onTutorialFinished.invoke()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode and data are not checked, so the callback fires even if the tutorial was
        // cancelled.
        when (requestCode) {
            1 -> {
                val zenveTroFragment = this.zenveTroFragment

                if (zenveTroFragment != null) {
                    // If the child at that id is not a MyVirtualCardFragment, the safe cast gives
                    // null and the notification is skipped.
                    val fragment =
                        zenveTroFragment
                            .getChildFragmentManager()
                            .findFragmentById(R.id.fragmentMyOnlineTelvaVia)
                    (fragment as? MyVirtualCardFragment)?.onBackFromIconSettingTutorial()
                }

                // Invoked first and then cleared, so a repeated result with code 1 does not run
                // the same callback twice.
                this.onTutorialFinished?.invoke()
                this.onTutorialFinished = null
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            5 -> {
                // Opens the camera with the same QR-scan extra as openQrCodeScanner only when
                // every entry in grantResults reports a grant.
                if (PermissionChecker.verifyPermissions(*grantResults)) {
                    startActivity(
                        Intent(legacyModuleRouter.context, CameraActivity::class.java)
                            .putExtra("KEY_INITIAL_CAMERA_MODE", CameraMode.QR_CODE_SCAN),
                    )
                } else if (
                    !PermissionChecker.shouldShowRequestPermissionRationale(
                        this,
                        *CameraPermissions.permissions,
                    )
                ) {
                    PermissionDialogFragment.Factory.create().showWithRequestCode(
                        this.childFragmentManager,
                        0,
                        false,
                    )
                }
            }

            else -> {
            }
        }
    }

    public companion object
}
