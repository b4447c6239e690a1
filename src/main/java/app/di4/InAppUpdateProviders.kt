/*
 * Builds the in-app update parts for an activity: an update manager cached per component, a view
 * model held in the activity's ViewModelStore, and an action creator that reads the installed
 * version code. The view model's factory and the action creator each get a Dispatcher over the
 * same activity's screen instance, so the check's actions reach that view model. Both also share
 * the one update manager.
 */
package app.di4

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.CompanySettingApi
import app.binding.VersionChecker
import app.inappupdate.InAppUpdateDataSource
import app.inappupdate.PlayUpdateService
import app.inappupdate2.InAppUpdateActionCreator
import app.inappupdate2.InAppUpdateViewModel
import app.ralmetor.AppContextHolder
import app.settings.companysetting.CompanySettingRepository
import app.version.cancel.CanceledVersionRepository
import com.google.android.play.core.appupdate.AppUpdateManager
import com.welrerio.domain.entity.VersionCode
import data.local.AppPreferencesHolder
import data.local.ContactSettingStore
import data.local.PreferencesHolder2
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import java.util.WeakHashMap

/**
 * Weak keys let a component's manager be dropped once the component is unreachable; access is
 * synchronized because getOrPut is not atomic.
 */
private val appUpdateManagers = WeakHashMap<AppComponent, AppUpdateManager>()

/** Play's in-app update manager (on this host its stand-in, [PlayUpdateService]), one per component. */
val AppComponent.appUpdateManager: AppUpdateManager
    get() = synchronized(appUpdateManagers) { appUpdateManagers.getOrPut(this) { PlayUpdateService.create(contextProvider.get()) } }

/** The main screen's in-app update store, held by [activity] and shared by the screens in it. */
internal fun AppComponent.inAppUpdateViewModel(activity: FragmentActivity): InAppUpdateViewModel {
    val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    val factory = InAppUpdateViewModel.ViewModelFactory(Dispatcher(apiClientProvider.get(), scope), scope, appUpdateManager)
    // Returns the view model already in the activity's store if there is one, so the factory built
    // above is used only on the first call.
    return ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[InAppUpdateViewModel::class.java]
}

/** The in-app update check of [activity]'s main screen, dispatching to [inAppUpdateViewModel]'s store. */
internal fun AppComponent.createInAppUpdateActionCreator(activity: FragmentActivity): InAppUpdateActionCreator {
    // One preferences instance backs the canceled-version store, the company settings holder and
    // the contact settings store.
    val preferences = defaultPreferencesProvider.get()
    // versionCode is the deprecated int form of the installed version, read from the package
    // manager for the app's own package.
    @Suppress("DEPRECATION")
    val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
    return InAppUpdateActionCreator(
        Dispatcher(apiClientProvider.get(), ScopeHolder.Provider.getOrCreateForActivity(activity).key),
        activity.lifecycleScope,
        InAppUpdateDataSource(appUpdateManager),
        AppContextHolder(contextProvider.get()),
        CanceledVersionRepository(AppPreferencesHolder(preferences)),
        VersionChecker(VersionCode.create(installed)),
        CompanySettingRepository(retrofitProvider.get().create(CompanySettingApi::class.java), PreferencesHolder2(preferences),
            privacySettingLocalDataSourceProvider.get(), ContactSettingStore(preferences)),
        app.onboarding.TutorialManager(activity, createCompanySettingRepository(), cacheSettingLocalDataSourceProvider.get()),
    )
}
