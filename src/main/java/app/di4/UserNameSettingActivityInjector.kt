/*
 * Gives a UserNameSettingActivity its android injector and one update-user-name action creator,
 * built from a screen context, a coroutine scope, the api error handler and two repositories.
 */
package app.di4

import dagger.internal.Preconditions
import com.welrerio.legacy.presentation.setting.UserNameSettingActivity
import androidx.lifecycle.lifecycleScope
import dagger.android.AndroidInjector
import screeninstance.Dispatcher as ScreenContext
import screeninstance.ScopeHolder.Provider as ScreenRegistry
import kotlinx.coroutines.CoroutineScope
import app.settings4.UpdateUserNameActionCreator as UserNameSettingActions
import dagger.internal.DoubleCheck
import javax.inject.Provider as InstanceSource

/**
 * Injects a UserNameSettingActivity. Screen handles and the action creator are built from the
 * activity passed to the constructor, not from the argument to inject.
 */
class UserNameSettingActivityInjector(
    val component: AppComponent,
    val activity: UserNameSettingActivity
) : AndroidInjector<Any?> {
    /**
     * Id 0 selects the branch in Provider.get that builds this value.
     */
    val scopeSource: InstanceSource<CoroutineScope> = DoubleCheck.provider(Provider(this, 0))

    override fun inject(o: Any?) {
        val target = o as UserNameSettingActivity
        val appComponent = component
        target.androidInjector = appComponent.dispatchingAndroidInjector()
        val dispatcher = appComponent.apiClientProvider.get()
        // A null key from the registry makes checkNotNullFromProvides throw NullPointerException,
        // leaving every field after the android injector unset.
        val handle = ScreenRegistry.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(handle)
        val screenContext = ScreenContext(dispatcher, handle)
        // DoubleCheck keeps the first value, so every inject through this injector reuses the
        // lifecycleScope read on the first get().
        val scope = scopeSource.get()
        val errorHandler = appComponent.apiErrorHandlerProvider.get()
        val profileRepository = appComponent.authRepositoryProvider.get()
        val session = appComponent.meRepositoryProvider.get()
        target.updateUserNameActionCreator = UserNameSettingActions(screenContext, scope, errorHandler, profileRepository, session)
    }

    /**
     * Ids other than 0 throw AssertionError carrying the id.
     */
    class Provider<T>(
        val owner: UserNameSettingActivityInjector,
        val id: Int
    ) : InstanceSource<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val injector = owner
            val which = id
            return when (which) {
                0 -> injector.activity.lifecycleScope as T
                else -> throw AssertionError(which)
            }
        }
    }
}
