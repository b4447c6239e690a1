package app.di4

import dagger.internal.Preconditions as ProvidedChecks
import com.welrerio.legacy.presentation.setting.UserNameSettingActivity
import dagger.android.AndroidInjector
import screen.ScreenContext
import screen.ScreenRegistry
import screen.StoreFactory
import setting.UserNameStoreInitializer
import tasks.TaskScope
import usernamesetting.UserNameSettingActions
import usernamesetting.UserNameSettingStore
import wiring.Cached
import wiring.InstanceSource

/**
 * Injects a UserNameSettingActivity. Screen handles and stores are built from the activity passed
 * to the constructor, not from the argument to inject.
 */
class UserNameSettingActivityInjector(
    val component: AppComponent,
    val activity: UserNameSettingActivity
) : AndroidInjector<Any?> {
    /**
     * Ids 0 and 1 select the branches in Provider.get that build these two values.
     */
    val scopeSource: InstanceSource<TaskScope> = Cached.of(Provider(this, 0))
    val storeSource: InstanceSource<UserNameSettingStore> = Cached.of(Provider(this, 1))

    override fun inject(o: Any?) {
        // Throws if o is null or is not a UserNameSettingActivity.
        val target = o as UserNameSettingActivity
        val appComponent = component
        target.androidInjector = appComponent.dispatchingAndroidInjector()
        val dispatcher = appComponent.apiClientProvider.get()
        val handle = ScreenRegistry.forActivity(activity).handle
        // The handle is checked before it goes into any ScreenContext.
        ProvidedChecks.checkNotNullFromProvides(handle)
        val screenContext = ScreenContext(dispatcher, handle)
        val scope = scopeSource.get()
        val errorHandler = appComponent.apiErrorHandlerProvider.get()
        val profileRepository = appComponent.profileRepositoryProvider.get()
        val session = appComponent.userSessionProvider.get()
        target.actions = UserNameSettingActions(screenContext, scope, errorHandler, profileRepository, session)
        target.store = storeSource.get()
    }

    /**
     * Ids other than 0 and 1 throw AssertionError carrying the id.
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
                0 -> androidx.lifecycle.d0_2.b(injector.activity) as T
                1 -> {
                    val screen = injector.activity
                    val dispatcher = injector.component.apiClientProvider.get()
                    val handle = ScreenRegistry.forActivity(screen).handle
                    ProvidedChecks.checkNotNullFromProvides(handle)
                    val screenContext = ScreenContext(dispatcher, handle)
                    // This repeats the lookup above to get the store handle, and that handle is
                    // checked separately.
                    val storeHandle = ScreenRegistry.forActivity(screen).handle
                    ProvidedChecks.checkNotNullFromProvides(storeHandle)
                    StoreFactory.Creator(screenContext, storeHandle).create(
                        screen,
                        UserNameSettingStore::class,
                        UserNameStoreInitializer.INSTANCE
                    ) as T
                }
                else -> throw AssertionError(which)
            }
        }
    }
}
