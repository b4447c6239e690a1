/*
 * Injects the input language activity: a selectable language list controller, the selected
 * language store, an initialize action creator and a tracker. Each use calls dispatcher(), so the
 * controller's two action objects, the store factory and the initializer each hold their own
 * Dispatcher on the activity's scope key.
 */
package app.di4

import actioncreator.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import androidx.lifecycle.lifecycleScope
import com.welrerio.feature.inputlanguage.common.list.InputLanguageListEpoxyController
import com.welrerio.feature.inputlanguage.langselect.InputLanguageActivity
import app.jalderio.JaldeRioProvider
import dagger.android.AndroidInjector
import languagelist.ListMode
import languageselect.BizCardsApiHolder
import languageselect.InitializeActionCreator
import languageselect.SelectedLanguageStore
import languageselect.SideChangeActionCreator
import app.screens2.ScreenStoreFactory
import locale.LocaleSetting
import dagger.internal.Preconditions
import app.telvavia.action.PersonActionHandler

class InputLanguageActivityInjector(
    val component: AppComponent,
    val activity: InputLanguageActivity,
) : AndroidInjector<InputLanguageActivity> {

    override fun inject(instance: InputLanguageActivity) {
        instance.androidInjector = component.createDispatchingInjector()
        // The list is built in ListMode.Select, and its handler combines a side change action
        // creator and a BizCardsApiHolder, each with its own dispatcher.
        instance.controller =
            InputLanguageListEpoxyController(
                JaldeRioProvider(LocaleSetting(0)),
                ListMode.Select,
                PersonActionHandler(
                    SideChangeActionCreator(dispatcher()),
                    BizCardsApiHolder(dispatcher())
                )
            )
        // The store's factory takes a new dispatcher and its own scope key lookup; the null check
        // throws if the key is null.
        val storeDispatcher = dispatcher()
        val storeScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(storeScope)
        instance.selectedLanguageStore = FluxStore.Factory(storeDispatcher, storeScope)
            .createForActivity(activity, SelectedLanguageStore::class, ScreenStoreFactory)
        // The activity's lifecycleScope, from AndroidX, cancels its coroutines when the activity
        // is destroyed. A new sync use case is requested from the component on each inject.
        instance.initialize = InitializeActionCreator(
            dispatcher(),
            activity.lifecycleScope,
            component.createSyncUseCase()
        )
        instance.tracker = component.tracker()
    }

    /**
     * Builds a new Dispatcher on every call from the current API client and the activity's scope
     * key.
     */
    fun dispatcher(): Dispatcher {
        val apiClient = component.apiClientProvider.get()
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(scope)
        return Dispatcher(apiClient, scope)
    }

}
