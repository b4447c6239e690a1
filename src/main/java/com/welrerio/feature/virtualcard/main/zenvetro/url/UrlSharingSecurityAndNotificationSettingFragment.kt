/*
 * Settings screen for URL sharing and its notification options, built on stores that expose
 * LiveData or event flows and on action creators that change them. onCreateView inflates the
 * binding. onActivityCreated then binds store output to the views, routes the share button and the
 * three switches to their action creators, and starts the load with
 * initializeActionCreator.execute(). A loaded notification setting is shown on the switches, while
 * a failure case shows a toast and resets them. Toggle events are collected as a flow: a share
 * shows a snackbar, navigates and records an analytics event, and a failure shows a toast.
 */
package com.welrerio.feature.virtualcard.main.zenvetro.url

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import util.lazyUnsafe
import app.binding2.NotificationSettingsBaseBinding
import app.location.ActivityCoroutineScope
import app.analytics.event.ActionDispatcher
import app.analytics.event.ShareCardActionEvent
import app.ui.common.SnackbarHelper
import app.virtualcard.urlsharing.InitializeUrlShareConfirmActionCreator
import app.virtualcard.urlsharing.ReceivedOwnNotificationActionCreator
import app.virtualcard.urlsharing.RepliedNotificationActionCreator
import app.virtualcard.urlsharing.SecurityNotificationActionCreator
import app.virtualcard.urlsharing.SharingSettingLabels
import app.virtualcard.urlsharing.ShareConfirmViewModel
import app.virtualcard.urlsharing.ToggleUrlAvailabilityActionCreator
import app.virtualcard.urlsharing.ToggleUrlStore
import app.virtualcard.urlsharing.UrlShareConfirmStore
import app.virtualcard.urlsharing.NotificationSettingStore
import base.BaseFragment
import com.welrerio.R
import com.welrerio.feature.virtualcard.main.zenvetro.ZenveTroFragment
import ecard.takein.CameraStateStoreFactory
import ecard.takein.GuideTextStateStoreFactory
import expiration.CountLimit
import expiration.ExpirationPolicy
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.navigate
import app.callbacks2.SwitchCallback
import app.virtualcard.sharing.NotificationOptionState
import app.virtualcard.sharing.ShareMode
import app.virtualcard.sharing.ShareModeDisabled
import app.virtualcard.sharing.Shared
import app.virtualcard.sharing.SharedState
import toast.util.Toaster
import app.ui2.ActionInitAsMain as TransitionNavArgs

/**
 * Acts as its own CoroutineScope by handing out coroutineScopeHolder's context. Coroutines started
 * on the fragment therefore live until onDestroy cancels that holder, past any view recreation.
 */
class UrlSharingSecurityAndNotificationSettingFragment : BaseFragment(), CoroutineScope {

    /**
     * Set in onCreateView and never cleared afterwards; reading it before the first onCreateView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: NotificationSettingsBaseBinding

    private val coroutineScopeHolder = ActivityCoroutineScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScopeHolder.coroutineContext

    /**
     * Every injected field is lateinit and must be set before onActivityCreated, which reads them
     * directly and would otherwise throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var initializeActionCreator: InitializeUrlShareConfirmActionCreator

    @Inject
    lateinit var screenTransitionUseCase: CameraStateStoreFactory

    @Inject
    lateinit var permissionStore: GuideTextStateStoreFactory

    @Inject
    lateinit var uiStore: ShareConfirmViewModel

    @Inject
    lateinit var initializationStateStore: UrlShareConfirmStore

    @Inject
    lateinit var sharingCase: ToggleUrlAvailabilityActionCreator

    @Inject
    lateinit var toggleUrlShareEventStore: ToggleUrlStore

    @Inject
    lateinit var shareUseCase: SecurityNotificationActionCreator

    @Inject
    lateinit var notificationStore: ReceivedOwnNotificationActionCreator

    @Inject
    lateinit var sharingNotificationCase: RepliedNotificationActionCreator

    @Inject
    lateinit var notificationSettingStateStore: NotificationSettingStore

    @Inject
    lateinit var parser: SharingSettingLabels

    @Inject
    lateinit var tracker: ActionDispatcher

    /**
     * requireActivity runs only on the first read and throws IllegalStateException if the fragment
     * is not attached at that moment; later reads reuse the cached activity.
     */
    private val hostActivity by lazyUnsafe { requireActivity() }

    /** The progress dialog shown while the sharing subjects load; built on first use. */
    val lazyStateHolder = lazy { app.ui.common.ProgressDialogController(requireContext(), viewLifecycleOwner) }

    /**
     * Runs after onCreateView, so binding and viewLifecycleOwner are already available; everything
     * registered below is tied to that view's lifecycle.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // a recreated view registers fresh ones. The sharing subjects' loading drives the progress
        // dialog.
        uiStore.liveData.observe(viewLifecycleOwner) {
            // A new SwitchCallback is built on every emission and invoked at once with the emitted
            // value.
            SwitchCallback(3, this)(it)
        }

        initializationStateStore.liveData.observe(viewLifecycleOwner) {
            // Every state from the initialization store goes straight to the binding, including
            // the latest value LiveData redelivers when a new observer starts.
            binding.setSettingsState(it)
        }
        // The method reference makes the message view's button run the same initialization that is
        // started once at the end of this setup.
        binding.messageView.setOnButtonClick(initializeActionCreator::execute)
        // The share button shares the URL with the limits the screen shows.
        binding.button.setOnClickListener { (initializationStateStore.liveData.value as? app.virtualcard.sharing.SecuritySettingsState.Display)?.let { sharingCase.execute(app.virtualcard.urlsharing.ToggleUrlAvailabilityAction.Update(it.selectedMaxReceivingCount, it.selectedExpirationSetting)) } }

        // A loaded or changed setting shows on the three switches.
        notificationSettingStateStore.liveData.observe(viewLifecycleOwner) {
            // Only loaded settings reach the switches here; failure states are left to the second
            // observer below.
            if (it is NotificationOptionState.NotificationSetting2) {
                showNotificationSetting(it.setting)
            }
        }

        // Each switch forwards its new checked value straight to its action creator, one call per
        // change, together with the setting last loaded.
        binding.firstSwitch.setOnCheckedChanged { checked: Boolean ->
            notificationStore.execute(notificationSettingStateStore.setting, checked)
        }
        // The second switch carries the replied flag and the third the security flag, matching the
        // order showNotificationSetting uses when it sets them.
        binding.secondSwitch.setOnCheckedChanged { checked: Boolean ->
            sharingNotificationCase.execute(notificationSettingStateStore.setting, checked)
        }
        binding.thirdSwitch.setOnCheckedChanged { checked: Boolean ->
            shareUseCase.execute(notificationSettingStateStore.setting, checked)
        }

        // Called once per view creation, after the listeners and the first observers are
        // registered; its results come back through the stores observed here.
        initializeActionCreator.execute()

        // A second observer on the same store for failed changes: it tells why and puts the
        // switches back to the setting last loaded.
        notificationSettingStateStore.liveData.observe(viewLifecycleOwner) {
            // Only the failure cases of NotificationOptionState are handled here; a loaded
            // NotificationSetting2 is left to the first observer.
            if (it is NotificationOptionState.NotificationOption) {
                // For example, a NotificationOff state toasts the unauthorized message and then
                // resets the switches.
                val messageResId = when (it) {
                    NotificationOptionState.NotificationOption.NotificationOn ->
                        R.string.error_api_network_error_text

                    NotificationOptionState.NotificationOption.NotificationOff ->
                        R.string.state_transition_standard_toast_message_error_unauthorized

                    NotificationOptionState.NotificationOption.NotificationDefault ->
                        R.string.error_api_unknown_error_text
                }
                Toaster.showText(requireContext(), messageResId, Toast.LENGTH_SHORT)
                showNotificationSetting(notificationSettingStateStore.setting)
            }
        }

        // Toggle results are collected only while the view is at least STARTED.
        val events = toggleUrlShareEventStore.events
        // viewLifecycleOwner is read once, while the view exists, because its getter throws
        // IllegalStateException when no view is present.
        val lifecycleOwner = viewLifecycleOwner
        // The view's lifecycleScope cancels this coroutine when the view is destroyed, so a
        // recreated view starts a fresh collector.
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below STARTED and starts again from
            // scratch each time it returns to STARTED.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    when (event) {
                        is SharedState -> {
                            // activity can be null once the fragment is detached. In that case, or
                            // if no content view is found, the snackbar is skipped, but navigation
                            // and tracking still run.
                            activity?.findViewById<View>(android.R.id.content)?.let { view ->
                                SnackbarHelper
                                    .makeSnackbarFromResource(view, R.string.virtual_card_url_shared)
                                    .show()
                            }

                            // After a share, the screen navigates on with a Toggled transition
                            // mode, false and null as the destination's arguments.
                            findNavController()
                                .navigate(
                                    R.id.destination_url_sharing_security_setting,
                                    TransitionNavArgs(
                                        ZenveTroFragment.TransitionMode.Toggled(),
                                        false,
                                        null
                                    )
                                )
                            // Limits are flattened to ints for tracking, and no limit is recorded
                            // as 0. A count limit of 5 with a 60-minute duration limit tracks 5
                            // and 60, while CountUnlimited with NoLimit tracks 0 and 0.
                            tracker.track(
                                ShareCardActionEvent(
                                    maxReceivingCount = when (val it = event.maxReceivingCount) {
                                        is CountLimit.CountUnlimited -> 0
                                        is CountLimit.CountLimited -> it.count
                                    },
                                    expirationDate = when (val it = event.expirationDate) {
                                        is ExpirationPolicy.NoLimit -> 0
                                        is ExpirationPolicy.DurationLimit -> it.minutes
                                    }
                                )
                            )
                        }

                        is ShareMode.ShareModeOption -> {
                            // This when is used as an expression, so every failure case must map
                            // to a message; a new case will not compile until it is added here.
                            val messageResId = when (event) {
                                ShareMode.ShareModeOption.ShareModeOn ->
                                    R.string.error_api_network_error_text

                                ShareMode.ShareModeOption.ShareModeOff ->
                                    R.string.state_transition_standard_toast_message_error_unauthorized

                                ShareMode.ShareModeOption.ShareModeDefault ->
                                    R.string.error_api_unknown_error_text
                            }
                            Toaster.showText(
                                requireContext(),
                                messageResId,
                                Toast.LENGTH_SHORT
                            )
                        }

                        // Stopping URL sharing triggers no snackbar, navigation or tracking here;
                        // the toggle store emits shared URLs as SharedState only.
                        ShareModeDisabled, is Shared -> Unit
                    }
                }
            }
        }
    }

    /** Shows [setting]'s three notification flags on their switches. */
    private fun showNotificationSetting(setting: com.welrerio.domain.entity.virtualcard.VirtualCardNotificationSetting) {
        // Used both for freshly loaded settings and to roll the switches back after a failed
        // change.
        binding.firstSwitch.setChecked(setting.isReceivedOwnEcardNotificationEnabled)
        binding.secondSwitch.setChecked(setting.isRepliedEcardNotificationEnabled)
        binding.thirdSwitch.setChecked(setting.isEcardSecurityNotificationEnabled)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = NotificationSettingsBaseBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops any coroutine on the fragment's own scope; the
        // view-bound collector has already ended with the view's lifecycleScope.
        coroutineScopeHolder.cancelScope()
        super.onDestroy()
    }

    companion object {
    }
}
