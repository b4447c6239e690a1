package com.welrerio.feature.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.di4.createCapturedTelvaViaSource
import androidx.appcompat.widget.Toolbar
import app.ui.common.MessageDialogFragment
import base.BaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrerio.R
import dalvivel.DalviVelModuleRouter
import presentation.PresenterImpl
import app.di4.accountLocalDataSourceProvider
import app.di4.syncUseCaseProvider
import app.di4.workManagerProvider
import app.di4.inAppUpdateViewModel

/**
 * The main tab shell. DispatchActivity and the other screens open it with createIntent, optionally
 * with KEY_INITIAL_TAB naming the tab to show first.
 */
class MainActivity : BaseActivity(), galdaria.GaldaRiaFragment.OnGaldaRiaListener, app.onboarding.TutorialDialogFragment.TutorialListener {

    enum class Tab(val menuId: Int, val titleId: Int) {
        HOME(R.id.navigation_home, R.string.main_tab_home_title),
        TELVAVIA_LIST(R.id.navigation_telvavia_list, R.string.main_tab_telvavia_list_title),
        CONTACT_LIST(R.id.navigation_contact_list, R.string.main_tab_contact_list_title);

        companion object {
            fun fromName(name: String): Tab? = entries.firstOrNull { it.name == name }

            fun fromMenuId(menuId: Int): Tab? = entries.firstOrNull { it.menuId == menuId }
        }
    }

    /**
     * The shell's views as the screens' callbacks read them: the toolbar, and the anchor of the balloons shown over
     * the shell (the tab bar).
     */
    class Binding(val toolbar: Toolbar, val balloonAnchor: android.view.View)

    /** Opens and closes the navigation drawer from the toolbar's home button. */
    class DrawerToggle(activity: android.app.Activity, drawerLayout: androidx.drawerlayout.widget.DrawerLayout?, toolbar: Toolbar) :
        androidx.appcompat.app.ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.main_drawer_open, R.string.main_drawer_close)

    /** The activity module MainActivityInjector takes; MainInjectorFactory hands it a Placeholder. */
    open class ActivityModule

    class Placeholder : ActivityModule()

    class Launcher {
        companion object {
            fun createIntent(context: Context): Intent = MainActivity.createIntent(context)
        }
    }

    companion object {
        const val requestCode = 0

        private const val WELCOME_TUTORIAL_TAG = "WELCOME"

        /** The request the scanner's pages come back to. */
        private const val SCAN_REQUEST_CODE = 9

        /** The request Play's update flow comes back to. */
        private const val UPDATE_REQUEST_CODE = 10

        fun createIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }

    private lateinit var toolbar: Toolbar
    private lateinit var bottomNavigationView: BottomNavigationView

    lateinit var binding: Binding

    /** The layout's navigation drawer (`R.id.drawer_layout`), looked up on first use; null while the layout holds none. */
    private val drawerLayoutLazy = lazy { findViewById<androidx.drawerlayout.widget.DrawerLayout?>(R.id.drawer_layout) }

    fun drawerLayout(): androidx.drawerlayout.widget.DrawerLayout? = drawerLayoutLazy.value

    var currentTab: Tab = Tab.HOME
        private set

    /** The search tutorial's presenter; a tap on the tutorial closes it. */
    var presenter: PresenterImpl = PresenterImpl()

    /** Opens the follow management screen. */
    val dalviVelModuleRouter: DalviVelModuleRouter by lazy { DalviVelModuleRouter(this) }

    val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        bottomNavigationView = findViewById(R.id.bottomNavigationView)
        binding = Binding(toolbar, bottomNavigationView)
        bottomNavigationView.setOnItemSelectedListener { item ->
            Tab.fromMenuId(item.itemId)?.let { showTab(it) }
            true
        }
        @Suppress("DEPRECATION")
        val initialTab = savedInstanceState?.getString("KEY_CURRENT_TAB")?.let { Tab.fromName(it) }
            ?: intent.getSerializableExtra("KEY_INITIAL_TAB") as? Tab ?: Tab.HOME
        selectTab(initialTab)
        startInitialSyncIfUnrecorded()
        drawerLayout()?.addDrawerListener(DrawerToggle(this, drawerLayout(), toolbar).also { it.syncState() })
        navigationView.menu.findItem(R.id.menu_scan).isVisible = isScannerLinkEnabled()
        navigationView.setNavigationItemSelectedListener { item ->
            drawerLayout()?.closeDrawers()
            onDrawerItemSelected(item.itemId)
        }
        followInAppUpdate()
        if (savedInstanceState == null && !tutorialManager.isCompleted(app.onboarding.TutorialManager.TutorialType.WELCOME)) {
            app.onboarding.TutorialDialogFragment.TutorialDialogFactory.create(app.onboarding.WelcomePagesInitializer())
                .show(supportFragmentManager, WELCOME_TUTORIAL_TAG)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("KEY_CURRENT_TAB", currentTab.name)
    }

    /**
     * Follows the in-app update store the Home tab's check dispatches to: an offered update opens Play's update flow,
     * and a downloaded one asks to restart the app with it.
     */
    private fun followInAppUpdate() {
        val component = (application as app.di4.AppInjectingApplication).generatedComponent() as app.di4.AppComponent
        component.inAppUpdateViewModel(this).updateState.observe(this) { action ->
            when (action) {
                is app.update.action.UpdateAction.ShowDialog -> action.startUpdateFlowForResult(this, UPDATE_REQUEST_CODE)
                is app.update.action.UpdateAction.Downloaded ->
                    com.google.android.material.snackbar.Snackbar.make(findViewById<android.view.View>(R.id.container), R.string.in_app_update_downloaded_text,
                        com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.in_app_update_restart_text) { action.startInstall() }.show()
                else -> Unit
            }
        }
    }

    /** The one-time tutorials this device has been through; the welcome tutorial shows until its OK is tapped. */
    val tutorialManager: app.onboarding.TutorialManager by lazy {
        val component = (application as app.di4.AppInjectingApplication).generatedComponent() as app.di4.AppComponent
        app.onboarding.TutorialManager(this, component.createCompanySettingRepository(), component.cacheSettingLocalDataSourceProvider.get())
    }

    override fun onPositiveClicked(string: String?) {
        if (string == WELCOME_TUTORIAL_TAG) tutorialManager.complete(app.onboarding.TutorialManager.TutorialType.WELCOME)
    }

    override fun onNegativeClicked(string: String?) = Unit

    /** The drawer's menu (`R.id.navigation`). */
    val navigationView: com.google.android.material.navigation.NavigationView
        get() = findViewById(R.id.navigation)

    /** Opens call history (its screen asks for the call log). */
    val callHistoryModuleRouter: callhistory.CallHistoryNavigator by lazy { callhistory.CallHistoryNavigator(this) }

    /** Opens simple search from the toolbar. */
    val simpleSearchRouter: simplesearch.SimpleSearchRouter by lazy { simplesearch.SimpleSearchRouter(this) }

    /** Opens the image import with the card images picked for upload. */
    val importImageNavigator = app.binding.ImportImageNavigator(this)

    /** Picks the card images to upload; the picked ones go to the image import. */
    val pickMediaLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        if (uris.isNotEmpty()) startActivity(importImageNavigator.createIntent(uris))
    }

    /** The cards captured on this device and not sent yet. */
    private val capturedTelvaViaLocalDataSource by lazy {
        ((application as app.di4.AppInjectingApplication).generatedComponent() as app.di4.AppComponent).createCapturedTelvaViaSource()
    }

    override fun onCreateOptionsMenu(menu: android.view.Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main_toolbar, menu)
        return true
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean = when (item.itemId) {
        R.id.menu_search -> true.also { startActivity(simpleSearchRouter.createIntent(null)) }
        R.id.menu_message -> true.also { startActivity(Intent(this, com.welrerio.legacy.presentation.message.MessageListActivity::class.java)) }
        else -> super.onOptionsItemSelected(item)
    }

    /** The unread service information, counted on the drawer's item. */
    private val informationUseCase by lazy {
        app.main.scanner.InformationUseCase(
            ((application as app.di4.AppInjectingApplication).generatedComponent() as app.di4.AppComponent)
                .retrofitProvider.get().create(api.InformationApi::class.java)
        )
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            runCatching { informationUseCase.getUnreadCount() }.onSuccess { count ->
                val item = navigationView.menu.findItem(R.id.menu_information)
                val badge = item.actionView as? android.widget.TextView ?: android.widget.TextView(this@MainActivity).also { item.actionView = it }
                badge.text = if (count > 0) count.toString() else ""
            }
        }
    }

    /** A drawer item was tapped: the screen it names opens. */
    private fun onDrawerItemSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.menu_setting -> startActivity(Intent(this, com.welrerio.legacy.presentation.setting.SettingActivity::class.java))
            R.id.menu_notification -> startActivity(Intent(this, com.welrerio.feature.notification.NotificationListActivity::class.java))
            R.id.menu_information -> startActivity(Intent(this, com.welrerio.feature.information.InformationListActivity::class.java))
            R.id.menu_virtual_card -> startActivity(
                com.welrerio.feature.virtualcard.VirtualCardMainActivity.createIntent(this, com.welrerio.router.VirtualCardModuleRouter.LaunchMode.ListLaunch)
            )
            R.id.menu_invitation -> startActivity(Intent(this, com.welrerio.feature.invitation.InvitationActivity::class.java))
            R.id.menu_following_colleagues -> app.listeners2.ButtonClickHandler(5, this).onClick(navigationView)
            R.id.menu_call_history -> with(app.main.scanner.CallHistoryPermissionHelper) { requestCallLogAccess() }
            R.id.menu_scan -> lifecycleScope.launch { openScanner() }
            R.id.menu_upload -> lifecycleScope.launch {
                if (capturedTelvaViaLocalDataSource.observeBySource(com.welrerio.domain.constant.InputSource.SCANNER)) {
                    showUnsentScannerImagesAlert()
                } else {
                    pickMediaLauncher.launch(androidx.activity.result.PickVisualMediaRequest(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly))
                }
            }
            else -> return false
        }
        return true
    }

    /** Whether the company links a ScanSnap (iX100 or iX500) to the app, as its setting stored. */
    private fun isScannerLinkEnabled(): Boolean {
        val component = (application as app.di4.AppInjectingApplication).generatedComponent() as app.di4.AppComponent
        val preferences = component.callSettingsRepositoryProvider.get().scannerSettingLocalDataSource.preferences
        return preferences.getBoolean("key.scansnap.ix100.link.enabled", false) ||
            preferences.getBoolean("key.scansnap.ix500se.link.enabled", false)
    }

    /** The scanner opens unless captured cards wait to be sent. */
    private suspend fun openScanner() {
        if (capturedTelvaViaLocalDataSource.observeBySource(com.welrerio.domain.constant.InputSource.CAMERA)) {
            MessageDialogFragment.Factory.createOk().apply {
                setMessageId(R.string.main_alert_unsent_images_error_text_old)
                showIn(supportFragmentManager)
            }
        } else if (capturedTelvaViaLocalDataSource.observeBySource(com.welrerio.domain.constant.InputSource.SCANNER)) {
            showUnsentScannerImagesAlert()
        } else {
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(this, com.welrerio.scan.activity.ConnectActivity::class.java), SCAN_REQUEST_CODE)
        }
    }

    /** The scanner's pages come back: each is stored as a captured card, and the captured cards' settings open. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != SCAN_REQUEST_CODE || resultCode != RESULT_OK) return
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val images = data?.getSerializableExtra("com.welrerio.scan.ScanImages") as? List<com.welrerio.scan.model.ScanImage> ?: return
        lifecycleScope.launch { saveScannedCards(images) }
    }

    private suspend fun saveScannedCards(images: List<com.welrerio.scan.model.ScanImage>) {
        val component = (application as app.di4.AppInjectingApplication).generatedComponent() as app.di4.AppComponent
        val culture = component.meRepositoryProvider.get().getJaldeRioSource().loadCultureSet()
        capturedTelvaViaLocalDataSource.storeAll(images.map {
            com.welrerio.domain.entity.CapturedTelvaVia.fromScanner(it.frontPath, it.backPath, culture, true)
        })
        startActivity(capture.CyleTixModuleRouter(this).createCaptureSettingIntent(com.welrerio.domain.constant.InputSource.SCANNER))
    }

    fun selectTab(tab: Tab) {
        bottomNavigationView.selectedItemId = tab.menuId
        showTab(tab)
    }

    /** Shows or hides the shell's toolbar and tab bar, for content that takes the whole window. */
    fun updateVisibility(visible: Boolean) {
        val visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
        toolbar.visibility = visibility
        bottomNavigationView.visibility = visibility
    }

    /** Signs the user out through the sign-out screen. */
    val signOutHandler = SignOutHandler()

    inner class SignOutHandler {
        fun signOut(cause: com.welrerio.domain.entity.SignOutCause) {
            startActivity(com.welrerio.feature.signout.SignOutModuleRouterImpl(this@MainActivity).signOut(cause))
        }
    }

    /** A sync found the session expired: the user is signed out. */
    fun onSessionExpired() = signOutHandler.signOut(com.welrerio.domain.entity.SignOutCause.InvalidAccessToken)

    /** A card synchronization succeeded: the current tab is shown again. */
    fun onSynchronizeSucceeded() {
        selectTab(currentTab)
    }

    /** Tells the user that scanned card images wait to be sent, so a new scan can't start yet. */
    fun showUnsentScannerImagesAlert() {
        MessageDialogFragment.Factory.createOk().apply {
            setMessageId(R.string.main_alert_unsent_images_error_text)
            showIn(supportFragmentManager)
        }
    }

    private fun showTab(tab: Tab) {
        currentTab = tab
        setTitle(tab.titleId)
        // The card list tab goes under the tag that ResultHandler looks it up by.
        val tag = if (tab == Tab.TELVAVIA_LIST) "biz.card.list.tab" else tab.name
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            tabFragment(tab)?.let { supportFragmentManager.beginTransaction().replace(R.id.container, it, tag).commitNow() }
        }
    }

    /** Each tab's content, shown in the shell's container. */
    private fun tabFragment(tab: Tab): androidx.fragment.app.Fragment? = when (tab) {
        Tab.HOME -> app.home.McScreen()
        Tab.TELVAVIA_LIST -> galdaria.GaldaRiaFragment()
        Tab.CONTACT_LIST -> app.contactlist2.ContactListTabFragment()
    }

    /** A card of the card list tab was tapped: its detail opens. */
    override fun onEntryActionSelected(personId: String?, telvaViaId: String) {
        startActivity(navigation.AppRouter(this).createTelvaViaDetailIntent(telvaViaId, personId, null))
    }

    /** An unreadable card's edit was chosen in the card list tab: the card's detail, where it is edited, opens. */
    override fun onEditTelvaVia(telvaViaId: String) {
        startActivity(navigation.AppRouter(this).createTelvaViaDetailIntent(telvaViaId, null, null))
    }

    /** Tracks the features opened from their tutorial; the application graph's event tracker. */
    val featureFlagTracker: app.analytics.event.ActionDispatcher by lazy {
        ((application as app.di4.AppInjectingApplication).generatedComponent() as app.di4.AppComponent).tracker()
    }

    /** Opens the card camera (app.handlers.CallbackAdapter runs it when the camera tutorial ends OK). */
    val cameraLauncher = CameraLauncher()

    inner class CameraLauncher {
        fun launch() {
            startActivity(app.intent2.IntentFactoryImpl(this@MainActivity).createCameraIntent())
        }
    }

    /** A screen opened from here came back with RESULT_OK: the current tab is shown again. */
    fun handleResultOk() {
        selectTab(currentTab)
    }

    /** The card synchronization's progress dialog, shown while a sync runs; built on first use. */
    val progressDialogHelper: ui.dialog.ProgressDialogHelper by lazy {
        ui.dialog.ProgressDialogHelper(this, R.string.other_sync_telvavia_progress_text)
    }

    /** A card synchronization finished: the current tab is shown again with what it brought. */
    fun onSynchronized() {
        showTab(currentTab)
    }

    /** Checks the runtime permissions of the shell's camera entry. */
    val permissionChecker by lazy { permissions.PermissionChecker(this) }

    /** Builds the intents of the screens the shell opens (the camera and its permission screen). */
    val router: app.telvavia.model.IntentFactory by lazy { app.intent2.IntentFactoryImpl(this) }

    /** Opens the camera permission screen; the camera opens when it comes back OK. */
    val cameraPermissionLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) startActivity(router.createCameraIntent())
    }

    /** The camera guide over the home tab, looked up when used; null while the layout holds none. */
    val cameraGuide: android.view.View?
        get() = findViewById(R.id.cameraGuide)

    /** The tab bar's items. */
    val bottomNavigationMenu: android.view.Menu
        get() = bottomNavigationView.menu

    /**
     * The initial sync, as MainActivityController.updateMenuVisibility starts it: while either last sync time is
     * unrecorded, the sync coordinator enqueues its chain ("initialize", kept while one runs). Its work infos read as a
     * SynchronizeState (MultiCallback 14) go to the shell's sync outcomes (ResultHandler 6, ViewStateHandler 7).
     */
    private fun startInitialSyncIfUnrecorded() {
        val component = (application as app.di4.AppInjectingApplication).generatedComponent() as app.di4.AppComponent
        if (!component.accountLocalDataSourceProvider.get().getLastSyncedTime().hasUnrecordedTime()) return
        component.syncUseCaseProvider.get().startInitialize()
        component.workManagerProvider.get().getWorkInfosForUniqueWorkLiveData("initialize").observe(this) { infos: List<androidx.work.WorkInfo> ->
            val state = app.callbacks2.MultiCallback(14, null)(infos)
            app.callbacks2.ResultHandler(6, this)(state)
            app.information.ViewStateHandler(7, this)(state)
        }
    }
}
