/*
 * Gives PasswordSettingActivity its validators, action creator and store. The action creator and
 * the store each get their own Dispatcher, built from the API client and the activity scope key,
 * and ScopeHolder.Provider looks that key up again before every use.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import screeninstance.BaseViewModel
import app.flux.Dispatcher
import screeninstance.ScopeHolder
import passwordsetting.PasswordSettingActionCreator
import passwordsetting.PasswordSettingStore
import app.password.validation.ScreenInstanceFactoryRef
import app.password.validation.PasswordValidators
import dagger.internal.Preconditions
import com.welrerio.legacy.presentation.setting.passwordsetting.PasswordSettingActivity
import dagger.android.AndroidInjector

class PasswordSettingInjector(
    val appComponent: AppComponent,
    val activity: PasswordSettingActivity,
) : AndroidInjector<Any> {

    override fun inject(activity: Any) {
        // After this line the parameter is smart-cast, and any other type throws
        // ClassCastException. It shadows the activity property, so fields are written on the
        // argument while this.activity supplies the scope and lifecycle.
        activity as PasswordSettingActivity
        val appComponent = appComponent
        activity.androidInjector = appComponent.dispatchingAndroidInjector()
        activity.passwordValidators = PasswordValidators(this.activity)
        val store = appComponent.apiClientProvider.get()
        val activityScope = ScopeHolder.Provider.getOrCreateForActivity(this.activity).key
        // Throws a NullPointerException when no key is found, so the !! below cannot fail.
        Preconditions.checkNotNullFromProvides(activityScope)
        activity.passwordSettingActionCreator = PasswordSettingActionCreator(
            Dispatcher(store, activityScope!!),
            this.activity.lifecycleScope,
            appComponent.apiErrorHandlerProvider.get(),
            appComponent.authRepositoryProvider.get()
        )
        val store1 = appComponent.apiClientProvider.get()
        val activityScope1 = ScopeHolder.Provider.getOrCreateForActivity(this.activity).key
        Preconditions.checkNotNullFromProvides(activityScope1)
        val dispatcher = Dispatcher(store1, activityScope1!!)
        // The store factory gets a third, separate key lookup rather than reusing the dispatcher's
        // key.
        val activityScope2 = ScopeHolder.Provider.getOrCreateForActivity(this.activity).key
        Preconditions.checkNotNullFromProvides(activityScope2)
        activity.passwordSettingStore = BaseViewModel.ScreenInstanceStateAndEventStoreFactory(dispatcher, activityScope2!!)
            .createViewModel(this.activity, PasswordSettingStore::class, ScreenInstanceFactoryRef.INSTANCE)
    }
}
