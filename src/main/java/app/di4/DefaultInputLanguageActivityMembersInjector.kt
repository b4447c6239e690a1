/*
 * Fills a DefaultInputLanguageActivity's fields from the AppComponent graph and objects built in
 * place. Each flux object gets its own Dispatcher from createCoreFactory. Every Dispatcher pairs
 * the component's API client with the activity scope that getActivityScope looks up, so all of
 * them share that scope. Store owner, scope and lifecycleScope are read from the constructor's
 * `activity`, while the fields are written into `instance`.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import app.jalderio.JaldeRioProvider
import app.flux.ActivityScope
import app.flux.Dispatcher
import screeninstance.FluxStore
import app.flux.ScopeHolder
import app.locale.LocaleSetting
import languagelist.ListMode
import app.ui.inputlanguage.flux.InputLanguageListener
import app.ui.inputlanguage.flux.SaveSettingStoreFactory
import app.ui.inputlanguage.flux.SelectedLanguageStoreFactory
import dagger.internal.Preconditions
import com.welrerio.feature.inputlanguage.common.list.InputLanguageListEpoxyController
import com.welrerio.feature.inputlanguage.defaultsetting.DefaultInputLanguageActivity
import dagger.android.AndroidInjector
import setting.flux.SaveSettingActionCreator
import setting.flux.SaveSettingStore
import setting.flux.SaveSettingViewModel
import setting.flux.SettingInitializeActionCreator
import setting.flux.SettingInitializeViewModel
import setting.flux.SettingStore

class DefaultInputLanguageActivityMembersInjector(
    private val appComponent: AppComponent,
    private val activity: DefaultInputLanguageActivity
) : AndroidInjector<DefaultInputLanguageActivity> {
    override fun inject(instance: DefaultInputLanguageActivity) {
        // Each injection asks the component for a new dispatching injector rather than reusing
        // one.
        instance.androidInjector = appComponent.createDispatchingInjector()
        // The listener wraps two view models, and each view model gets a separate Dispatcher.
        instance.controller = InputLanguageListEpoxyController(
            languagesFactory = JaldeRioProvider(
                LocaleSetting(0)
            ),
            listMode = ListMode.Setting,
            listener = InputLanguageListener(
                saveSettingViewModel = SaveSettingViewModel(coreFactory = createCoreFactory()),
                settingInitializeViewModel = SettingInitializeViewModel(coreFactory = createCoreFactory())
            )
        )
        // The owner is the activity, the store class is SettingStore and the recipe is
        // SelectedLanguageStoreFactory.factory.
        instance.selectedLanguageStore = FluxStore.Factory(createCoreFactory(), getActivityScope())
            .create(activity, SettingStore::class, SelectedLanguageStoreFactory.factory)
        // Both action creators launch work in `activity.lifecycleScope`, and each gets its own
        // createSyncUseCase result.
        instance.initializeActionCreator = SettingInitializeActionCreator(
            coreFactory = createCoreFactory(),
            coroutineScope = activity.lifecycleScope,
            meRepository = appComponent.createSyncUseCase()
        )
        instance.actionCreator = SaveSettingActionCreator(
            coreFactory = createCoreFactory(),
            coroutineScope = activity.lifecycleScope,
            meRepository = appComponent.createSyncUseCase()
        )
        instance.saveSettingStore = FluxStore.Factory(createCoreFactory(), getActivityScope())
            .create(activity, SaveSettingStore::class, SaveSettingStoreFactory.factory)
        instance.tracker = AppComponent.getActionDispatcher(appComponent)
    }

    /**
     * Builds a new Dispatcher on every call. Nothing is cached, so the five calls in `inject`
     * yield five instances.
     */
    private fun createCoreFactory(): Dispatcher = Dispatcher(
        appComponent.apiClientProvider.get(),
        getActivityScope()
    )

    /**
     * If the activity's holder has no activityScope, Preconditions.checkNotNull throws before any
     * object receives it. Otherwise the scope is passed through unchanged.
     */
    private fun getActivityScope(): ActivityScope =
        ScopeHolder.of(activity).activityScope.also { Preconditions.checkNotNull(it) }
}
