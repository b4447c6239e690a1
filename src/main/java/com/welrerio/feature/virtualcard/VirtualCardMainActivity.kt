/*
 * Hosts the virtual card flow inside a navigation graph and ties it to flux stores and action
 * creators. onCreate inflates the graph with the launch mode, sets up the toolbar, starts
 * observing the event and URL re-fetch stores, restores the saved register state, and only then
 * runs the initialise action. onSaveInstanceState writes the toolbar elevation, the current start
 * destination and the register state for the next creation. Retry callbacks and dialog results
 * dispatch the re-fetch or delete actions. Back presses go first to one registered handler and
 * then to the back stack. System bars are hidden or shown through the insets controller from API
 * 30, or through legacy flags below it.
 */
package com.welrerio.feature.virtualcard

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowInsets
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import backpress.BackPressedHandler
import backpress.BackPressedRegistrar
import base.BaseActivity
import com.welrerio.R
import com.welrerio.router.VirtualCardModuleRouter
import app.binding2.ToolbarBaseBinding as ActivityMainBinding
import delegate.LazyFactory
import app.ui.common.MessageDialogFragment
import java.io.Serializable
import javax.inject.Inject
import virtualcard.dradenor.flux.InitializeDradeNorActionCreator
import virtualcard.dradenor.flux.DradeNorDeleteStoredParamActionCreator
import dradenor.DradeNorEventStore
import dradenor.DradeNorStateStore
import virtualcard.dradenor.flux.DradeNorUrlReFetchActionCreator
import dradenor.DradeNorUrlReFetchStore
import smartentryretry.DradeNorRetryListener
import smartentrystate.DradeNorRegisterState
import smartentryui.DradeNorUi
import app.virtualcard.sendback.StartDestinationStore
import app.handlers.ValueSupplier
import app.ui.common.ProgressDialogController
import tracking.CardUpdate
import app.analytics.event.OpenUrlEvent
import tracking.Tracker
import virtualcardmain.EventObserver
import app.ui2.VirtualCardMainActivityArgs as LaunchArgs
import app.ui2.ToolbarStatusBarUpdater as NavigationChangeListener
import virtualcardmain.SavedStateCallback
import app.ui2.SystemBarsHelper
import app.ui2.ToolbarMenuClickListener as ToolbarMenuItemListener
import virtualcardmain.UrlReFetchObserver
import virtualcardmain.VirtualCardScreen
import app.ui2.configureToolbar

/**
 * onCreate reads the lateinit fields, tracker among them, so they must be filled by then, or the
 * first access throws.
 */
class VirtualCardMainActivity :
    BaseActivity(),
    BackPressedRegistrar,
    DradeNorRetryListener,
    VirtualCardScreen,
    DradeNorUi.Listener,
    MessageDialogFragment.ResultListener {

    /**
     * Assigned from the layout at the start of onCreate; the toolbar setup and onSaveInstanceState
     * both read it afterwards.
     */
    lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var startDestinationStateStore: StartDestinationStore

    @Inject
    internal lateinit var initializeDradeNorActionCreator: InitializeDradeNorActionCreator

    @Inject
    internal lateinit var dradeNorUrlReFetchActionCreator: DradeNorUrlReFetchActionCreator

    @Inject
    lateinit var dradeNorDeleteStoredParamActionCreator: DradeNorDeleteStoredParamActionCreator

    @Inject
    lateinit var dradeNorUrlReFetchStore: DradeNorUrlReFetchStore

    /**
     * Holds the register state. setupEventObserver fills it from the saved bundle, and
     * onSaveInstanceState writes it back into the bundle.
     */
    @Inject
    lateinit var dradeNorStateStore: DradeNorStateStore

    @Inject
    lateinit var dradeNorEventStore: DradeNorEventStore

    /**
     * Keeps the callback given through addBackPressedCallback. The dispatcher callback asks it
     * first on each back press.
     */
    private val backPressedHandler = BackPressedHandler()

    /** The progress dialog shown while the entry URL is fetched again (ValueSupplier kind 3). */
    val navControllerLazy: Lazy<ProgressDialogController> =
        LazyFactory.create { ValueSupplier(3, this).invoke() as ProgressDialogController }

    /**
     * Read from the intent extras on first use; createIntent stores the mode under the key
     * launchMode.
     */
    private val launchArgs: LaunchArgs by navArgs()
    /**
     * Stays -1 until onCreate copies the decor view's legacy visibility flags. Below API 30,
     * showSystemBars restores that copy.
     */
    private var savedUiVisibility = -1

    /**
     * Built in setupEventObserver from the saved bundle, so it stays uninitialised until onCreate
     * reaches that step.
     */
    lateinit var findStartDestination: SavedStateCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.virtual_card_activity_main)

        // setupNavController must run before setupToolbar, because the toolbar reads
        // currentDestination and that only exists once a graph is set. setupEventObserver restores
        // the stored register state before setupDradeNor initialises smart entry.
        setupBackPressedHandling()
        setupNavController()
        // The flags are captured once per creation, before any hideSystemBars call can change
        // them, so showSystemBars can return to this starting look.
        @Suppress("DEPRECATION")
        savedUiVisibility = window.decorView.systemUiVisibility
        setupToolbar(savedInstanceState)
        setupEventObserver(savedInstanceState)
        setupRetryDradeNorActionListener()
        setupDradeNor(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The key constant holds the same text that setupToolbar reads back, so the elevation
        // survives recreation.
        outState.putFloat(SAVE_INSTANCE_STATE_KEY_TOOLBAR_ELEVATION, binding.toolbar.elevation)

        // When no destination is current, nothing is written and the key stays absent.
        startDestinationStateStore.currentDestination()?.let { destination ->
            outState.putSerializable(SAVE_INSTANCE_STATE_KEY_START_DESTINATION, destination)
        }

        // setupEventObserver reads this register state back from the bundle on the next creation.
        outState.putParcelable(
            STORE_KEY_SMART_ENTRY_REGISTER_VIRTUAL_CARD_STATE,
            dradeNorStateStore.state.value,
        )
    }

    /**
     * A retry from the smart entry UI starts a new URL fetch, and the re-fetch store then reports
     * the outcome to UrlReFetchObserver.
     */
    override fun onDradeNorUrlRetry() {
        dradeNorUrlReFetchActionCreator.execute()
    }

    /**
     * Tracks the event, then shows a confirm dialog. Its answer comes back through onResult under
     * the discard tag.
     */
    override fun showDiscardEventInfoDialog() {
        tracker.track(OpenUrlEvent(5))

        MessageDialogFragment().apply {
            arguments = Bundle()
            setMessageId(R.string.virtual_card_confirm_discard_event_info)
            setPositiveButtonId(R.string.common_ok_text)
            setNegativeButtonId(R.string.common_cancel_text)
        }.show(
            supportFragmentManager,
            SMART_ENTRY_DISCARD_EVENT_INFO_DIALOG_TAG,
        )
    }

    /**
     * Picks the action by dialog tag. For the discard tag, a true button tracks, deletes the
     * stored param and closes the activity. For the network error tag, only a false button
     * re-fetches. Any other tag is ignored.
     */
    override fun onResult(tag: String?, button: Boolean, bundle: Bundle?) {
        when (tag) {
            SMART_ENTRY_DISCARD_EVENT_INFO_DIALOG_TAG ->
                if (button) {
                    tracker.track(CardUpdate(6))
                    dradeNorDeleteStoredParamActionCreator.execute()
                    finish()
                }

            SMART_ENTRY_RETRY_NETWORK_ERROR_DIALOG_TAG ->
                if (!button) {
                    dradeNorUrlReFetchActionCreator.execute()
                }

        }
    }

    /**
     * Passes the owner and callback to backPressedHandler, which the dispatcher callback asks on
     * every back press.
     */
    override fun addBackPressedCallback(
        lifeCycleOwner: LifecycleOwner,
        callback: () -> Boolean,
    ) {
        backPressedHandler.addBackPressedCallback(lifeCycleOwner, callback)
    }

    /**
     * Looks up the controller from the nav host view on each call instead of caching it.
     */
    fun getNavController(): NavController = findNavController(R.id.navHostFragment)

    private fun setupBackPressedHandling() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The registered handler is asked first. If it returns true, the event is consumed
                // there. If it returns false or is missing, popping the back stack decides next: when
                // nothing is popped, the activity finishes.
                override fun handleOnBackPressed() {
                    val shouldConsumeEvent = backPressedHandler.handler?.invoke() ?: false
                    if (shouldConsumeEvent) {
                        return
                    }

                    if (getNavController().popBackStack()) {
                        return
                    } else {
                        finish()
                    }
                }
            },
        )
    }

    private fun setupToolbar(savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            // The menu listener receives the tracker, this activity and the toolbar itself.
            setOnMenuItemClickListener(ToolbarMenuItemListener(tracker, this@VirtualCardMainActivity, this))
            // configureToolbar runs only for the current destination; a null destination skips it.
            getNavController()
                .currentDestination
                ?.let { configureToolbar(it) }
            setNavigationIcon(R.drawable.ic_arrow_back)
            // The navigation icon closes the activity outright, while the system back press first
            // tries the handler and the back stack.
            setNavigationOnClickListener { finish() }

            // 既存のエレベーションを指定したい場合
            if (savedInstanceState != null) {
                // Read only when a bundle exists. A missing key makes getFloat return 0f.
                elevation = savedInstanceState.getFloat("SAVE_INSTANCE_STATE_KEY_TOOLBAR_ELEVATION")
            }
        }
    }

    private fun setupNavController() {
        // The listener is added before setGraph, so it is already in place when the graph sets its
        // first destination.
        getNavController().addOnDestinationChangedListener(
            NavigationChangeListener(this),
        )

        val navController = getNavController()
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.virtual_card_main_nav_graph)
        // The launch mode is passed to the start destination as a graph argument under the same
        // launchMode key.
        navController.setGraph(
            graph,
            Bundle().also {
                it.putSerializable("launchMode", launchArgs.launchMode)
            },
        )
    }

    private fun setupEventObserver(savedInstanceState: Bundle?) {
        // Receives the saved bundle, which is null on a first creation.
        findStartDestination = SavedStateCallback(this, 0, savedInstanceState)

        dradeNorEventStore.state.observe(this, EventObserver(0, this))

        if (savedInstanceState != null) {
            // When the key is missing or holds null, the store's current state is left as it is.
            savedInstanceState.getParcelable<DradeNorRegisterState>(STORE_KEY_SMART_ENTRY_REGISTER_VIRTUAL_CARD_STATE)
                ?.let { dradeNorStateStore.updateState(it) }
        }
    }

    private fun setupRetryDradeNorActionListener() {
        // Re-fetch results are routed to UrlReFetchObserver, with this activity as the lifecycle
        // owner.
        dradeNorUrlReFetchStore.state.observe(this, UrlReFetchObserver(this, 0))
    }

    private fun setupDradeNor(savedInstanceState: Bundle?) {
        val launchMode = launchArgs.launchMode
        // The launch param is passed only on a first creation in DradeNor mode. After
        // recreation, or in any other mode, null is passed, so the launch param is never applied
        // twice.
        val dradeNorLaunchMode = launchMode.takeIf {
            it is VirtualCardModuleRouter.LaunchMode.DradeNorVirtualCardUnregistered && savedInstanceState == null
        } as? VirtualCardModuleRouter.LaunchMode.DradeNorVirtualCardUnregistered
        // The action runs on every creation, so initialisation repeats after recreation, only
        // without a param.
        initializeDradeNorActionCreator.executeWith(dradeNorLaunchMode?.param)
    }

    companion object {

        private const val SAVE_INSTANCE_STATE_KEY_TOOLBAR_ELEVATION = "SAVE_INSTANCE_STATE_KEY_TOOLBAR_ELEVATION"
        private const val SAVE_INSTANCE_STATE_KEY_START_DESTINATION = "SAVE_INSTANCE_STATE_KEY_START_DESTINATION"
        private const val STORE_KEY_SMART_ENTRY_REGISTER_VIRTUAL_CARD_STATE =
            "STORE_KEY_SMART_ENTRY_REGISTER_VIRTUAL_CARD_STATE"
        private const val SMART_ENTRY_DISCARD_EVENT_INFO_DIALOG_TAG = "DIALOG_TAG_DISCARD_EVENT_INFO"
        private const val SMART_ENTRY_RETRY_NETWORK_ERROR_DIALOG_TAG = "DIALOG_TAG_SMART_ENTRY_NETWORK_ERROR"

        /**
         * Used only below API 30. It makes the screen immersive sticky and full screen with hidden
         * navigation, and lays content out behind both bars.
         */
        const val initialFlags: Int = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        /**
         * Chooses how to store the mode by checking whether the LaunchMode type itself implements
         * Parcelable, then Serializable. If it implements neither, it throws
         * UnsupportedOperationException. The check looks at the declared type, not at the value
         * passed in.
         */
        fun createIntent(context: Context?, launchMode: VirtualCardModuleRouter.LaunchMode): Intent {
            val intent = Intent(context, VirtualCardMainActivity::class.java)
            val bundle = Bundle().also { bundle ->
                when {
                    Parcelable::class.java.isAssignableFrom(VirtualCardModuleRouter.LaunchMode::class.java) ->
                        bundle.putParcelable("launchMode", launchMode as Parcelable)
                    Serializable::class.java.isAssignableFrom(VirtualCardModuleRouter.LaunchMode::class.java) ->
                        bundle.putSerializable("launchMode", launchMode as Serializable)
                    else ->
                        throw UnsupportedOperationException("${VirtualCardModuleRouter.LaunchMode::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun showSystemBars() {
        // From API 30 the bars are shown through the insets controller, and a null controller
        // skips that step. Older versions restore the flags captured in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.show(
                WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars(),
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = savedUiVisibility
        }
        // The action bar is shown along with the system bars.
        supportActionBar?.show()
    }

    override fun hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(
                WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars(),
            )
            // After hiding, SystemBarsHelper sets the controller's transient bars behaviour.
            window.insetsController?.let { SystemBarsHelper.setTransientBarsBehavior(it) }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = initialFlags
        }

        // The action bar is hidden along with the system bars.
        supportActionBar?.hide()
    }
}
