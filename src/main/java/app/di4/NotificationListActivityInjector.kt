/*
 * Fills a NotificationListActivity's injected fields with a list controller, a paging data source,
 * four stores, several action creators and routers, each built from app component providers. The
 * stores come from the activity's ViewModelProvider through store(), while controllers, action
 * creators and routers are created anew on every inject call. Every Dispatcher and store is tied
 * to the screen instance that screenHandle looks up for the activity given to the constructor. The
 * activity also serves as item listener and coroutine scope through the two DoubleCheck-wrapped
 * sources.
 */
package app.di4

import dagger.internal.Preconditions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.Cursor2
import api.NotificationApi
import app.camera.ZenroZaDelegate
import app.intent2.IntentFactoryImpl
import app.location.LocaleSetting
import app.navigation.IntentFactory as ContactDetailIntentFactory
import app.notification.NotificationHandler
import app.notification.repository.NotificationRepositoryImpl
import app.notification2.TokenRegistrationGateway
import app.settings3.AppSettingsHolder
import app.virtualcard.router.VirtualCardRouterImpl
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.feature.notification.NotificationListActivity
import com.welrerio.feature.notification.list.NotificationListEpoxyController
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import financial.analysis.nav.MiteTraIntentFactory
import ixvenor.IxveNorListStore
import kotlinx.coroutines.CoroutineScope
import notification.epoxy.NotificationListDataSource
import notification2.NotificationListPagingActionCreator
import notification2.NotificationListPagingStateStore
import notification2.NotificationSelectionHandler
import notification2.NotificationSettingFetchActionCreator
import notification2.NotificationSettingPostActionCreator
import notification2.NotificationSettingStore
import notification2.SelectionStore
import notificationsetting.NotificationSettingState
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import screeninstance.ScreenInstanceId
import tw.IxveNorListReducer
import javax.inject.Provider as InstanceSource

class NotificationListActivityInjector(
    val component: AppComponent,
    val builder: NotificationListActivity.Placeholder,
    val activity: NotificationListActivity
) : AndroidInjector<Any?> {
    /**
     * Ids 0 and 1 both return the activity itself, so the activity serves as item listener and as
     * coroutine scope. The cast in Provider is unchecked, so a wrong type only fails where the value is
     * used.
     */
    val itemListenerSource: InstanceSource<NotificationHandler> = DoubleCheck.provider(Provider(this, 0))
    val scopeSource: InstanceSource<CoroutineScope> = DoubleCheck.provider(Provider(this, 1))

    /**
     * The argument is cast straight to NotificationListActivity, so any other type throws
     * ClassCastException before a field is set; screen handles, stores and the delegate at the end
     * still come from the constructor's activity, not from this argument.
     */
    override fun inject(o1: Any?) {
        val target = o1 as NotificationListActivity
        val appComponent = component
        target.androidInjector = appComponent.dispatchingAndroidInjector()
        target.controller = NotificationListEpoxyController(
            appComponent.imageLoaderProvider.get(),
            appComponent.userUseCaseProvider.get(),
            LocaleSetting,
            itemListenerSource.get()
        )
        val errorHandler = appComponent.apiErrorHandlerProvider.get()
        // Each screenContext() call makes a new Dispatcher on the bus, bound to the activity's
        // screen instance.
        val scope = scopeSource.get()
        // A new NotificationApi is created from the shared Retrofit on each inject, and the single
        // useCase built on it serves both the paging action creator and
        // target.notificationsUseCase.
        val notificationApi = appComponent.retrofitProvider.get().create(NotificationApi::class.java)
        val useCase = TokenRegistrationGateway(NotificationRepositoryImpl(notificationApi))
        target.dataSourceFactory = NotificationListDataSource.Factory(
            NotificationListPagingActionCreator(errorHandler, screenContext(), scope, useCase, Cursor2())
        )
        // The lambda runs only when the activity's ViewModelStore has no
        // NotificationListPagingStateStore yet, so on a later inject the existing store is
        // returned and its Dispatcher is not rebuilt.
        target.notificationListStateStore = store(NotificationListPagingStateStore::class.java) {
            NotificationListPagingStateStore(screenContext(), screenHandle())
        }
        target.notificationsUseCase = useCase
        val context = appComponent.contextProvider.get()
        target.miteTraRouter = MiteTraIntentFactory(context)
        target.tracker = AppComponent.createMixpanelTracker(appComponent)
        target.contactDetailModuleRouter = ContactDetailIntentFactory(context)
        target.legacyModuleRouter = IntentFactoryImpl(context)
        target.virtualCardModuleRouter = VirtualCardRouterImpl(context)
        // The fetch and post creators read and write the setting through the account repository.
        val settings = AppSettingsHolder(appComponent.accountRepositoryProvider.get())
        target.notificationSettingStateStore = store(NotificationSettingStore::class.java) {
            NotificationSettingStore(screenContext(), screenHandle(), NotificationSettingState.Initial)
        }
        // scopeSource is memoized by DoubleCheck, so the fetch and post creators get the same
        // scope object as the paging creator above.
        target.notificationSettingActionCreator =
            NotificationSettingFetchActionCreator(screenContext(), scopeSource.get(), settings, errorHandler)
        target.notificationSettingPostActionCreator =
            NotificationSettingPostActionCreator(screenContext(), scopeSource.get(), settings, errorHandler)
        // The selection and clear creators are two separate NotificationSelectionHandler
        // instances, each with its own Dispatcher.
        target.notificationSettingSelectionActionCreator = NotificationSelectionHandler(screenContext())
        target.notificationSettingSelectClearActionCreator = NotificationSelectionHandler(screenContext())
        target.notificationSettingSelectionStateStore = store(SelectionStore::class.java) {
            SelectionStore(screenContext(), screenHandle())
        }
        // The reducer is created inside the lambda, so a new one is built only together with a new
        // store.
        target.ixveNorStateStore = store(IxveNorListStore::class.java) {
            IxveNorListStore(screenContext(), screenHandle(), IxveNorListReducer())
        }
        target.companyDetailModuleRouter = CompanyDetailIntentFactory(
            context,
            appComponent.callSettingsRepositoryProvider.get(),
            LocaleSetting
        )
        target.zenroZaRouter = ZenroZaDelegate(activity)
    }

    /**
     * A store lives in the activity's ViewModelStore: [build] runs only when none is there yet.
     */
    private fun <S : ViewModel> store(type: Class<S>, build: () -> S): S =
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            // build returns S while the factory must return T; ViewModelProvider calls create with
            // the class requested by type, which is the class build produces, so T and S name the
            // same class here.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = build() as T
        })[type]

    /**
     * A new Dispatcher on the app's bus, bound to the activity's screen instance.
     */
    fun screenContext(): Dispatcher {
        return Dispatcher(component.apiClientProvider.get(), screenHandle())
    }

    /**
     * Reads the key of the activity's ScopeHolder entry on each call; checkNotNullFromProvides
     * throws NullPointerException if that key is null, so callers never receive a null handle.
     */
    fun screenHandle(): ScreenInstanceId {
        val handle = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(handle)
        return handle
    }

    /**
     * Maps the ids used above. Any id other than 0 or 1 throws AssertionError with the id.
     */
    class Provider<T>(
        val owner: NotificationListActivityInjector,
        val id: Int
    ) : InstanceSource<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val injector = owner
            val which = id
            return when (which) {
                0 -> injector.activity as T
                1 -> injector.activity as T
                else -> throw AssertionError(which)
            }
        }
    }
}
