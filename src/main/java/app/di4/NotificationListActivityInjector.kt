package app.di4

import dagger.internal.Preconditions as ProvidedChecks
import com.welrerio.feature.notification.NotificationFilterStoreInitializer
import com.welrerio.feature.notification.NotificationListActivity
import com.welrerio.feature.notification.NotificationListStoreInitializer
import com.welrerio.feature.notification.NotificationTabStoreInitializer
import com.welrerio.feature.notification.list.NotificationListEpoxyController
import common.CommonLambdas
import dagger.android.AndroidInjector
import liststate.ListStateHolder
import notificationitems.NotificationItemListener
import notificationstate.NotificationBulkActions
import notificationstate.NotificationFilterStore
import notificationstate.NotificationItemActions
import notificationstate.NotificationListActions
import notificationstate.NotificationListStore
import notificationstate.NotificationNavigation
import notificationstate.NotificationTabActions
import notificationstate.NotificationTabStore
import notificationui.NotificationListViewModel
import screen.ScreenContext
import screen.ScreenRegistry
import screen.SharedStoreFactory
import screen.StoreFactory
import tasks.TaskScope
import wiring.Cached
import wiring.InstanceSource

/**
 * Injects a NotificationListActivity. Every context and handle comes from the activity passed to
 * the constructor.
 */
class NotificationListActivityInjector(
    val component: AppComponent,
    val builder: NotificationListActivity.Builder,
    val activity: NotificationListActivity
) : AndroidInjector<Any?> {
    /**
     * Ids 0 and 1 both return the activity itself, so the activity serves as item listener and as
     * task scope. The cast in Provider is unchecked, so a wrong type only fails where the value is
     * used.
     */
    val itemListenerSource: InstanceSource<NotificationItemListener> = Cached.of(Provider(this, 0))
    val scopeSource: InstanceSource<TaskScope> = Cached.of(Provider(this, 1))
    /**
     * Id 2 is the only source that creates a new object. The other two hand back the activity.
     */
    val listStateSource: InstanceSource<ListStateHolder> = Cached.of(Provider(this, 2))

    override fun inject(o1: Any?) {
        val target = o1 as NotificationListActivity
        val appComponent = component
        target.androidInjector = appComponent.dispatchingAndroidInjector()
        // The controller receives itemListenerSource.get(), which is the activity.
        target.epoxyController = NotificationListEpoxyController(
            appComponent.imageLoaderProvider.get(),
            appComponent.userRepositoryProvider.get(),
            CommonLambdas(0),
            itemListenerSource.get()
        )
        val errorHandler = appComponent.apiErrorHandlerProvider.get()
        // Each screenContext() call makes a new ScreenContext with a fresh dispatcher and a
        // rechecked handle. The list, filter, item, bulk, navigation and tab parts each get their
        // own.
        val listContext = screenContext()
        val scope = scopeSource.get()
        val repository = appComponent.notificationRepositoryProvider.get()
        val listState = listStateSource.get()
        val listActions = NotificationListActions(errorHandler, listContext, scope, repository, listState)
        target.viewModelFactory = NotificationListViewModel.Factory(listActions)
        val storeContext = screenContext()
        val storeHandle = screenHandle()
        // The list and filter stores go through SharedStoreFactory, while the tab store below uses
        // StoreFactory.
        val sharedCreator = SharedStoreFactory.Creator(storeContext, storeHandle)
        val screen = activity
        target.listStore = sharedCreator.create(
            screen,
            NotificationListStore::class,
            NotificationListStoreInitializer.INSTANCE
        )
        target.notificationRepository = appComponent.notificationRepositoryProvider.get()
        target.router = AppComponent.router(appComponent)
        target.tracker = AppComponent.getActionDispatcher(appComponent)
        target.linkHandler = AppComponent.linkHandler(appComponent)
        target.sessionManager = AppComponent.sessionManager(appComponent)
        target.badgeCounter = AppComponent.badgeCounter(appComponent)
        val filterContext = screenContext()
        val filterHandle = screenHandle()
        target.filterStore = SharedStoreFactory.Creator(filterContext, filterHandle).create(
            screen,
            NotificationFilterStore::class,
            NotificationFilterStoreInitializer.INSTANCE
        )
        val notificationApi = appComponent.notificationApiProvider.get()
        val itemContext = screenContext()
        // Item and bulk actions read the same scopeSource as the list actions.
        val itemScope = scopeSource.get()
        val itemErrorHandler = appComponent.apiErrorHandlerProvider.get()
        target.itemActions = NotificationItemActions(
            itemContext,
            itemScope,
            notificationApi,
            itemErrorHandler
        )
        val bulkContext = screenContext()
        val bulkScope = scopeSource.get()
        val bulkErrorHandler = appComponent.apiErrorHandlerProvider.get()
        val bulkApi = appComponent.notificationApiProvider.get()
        target.bulkActions = NotificationBulkActions(
            bulkContext,
            bulkScope,
            bulkApi,
            bulkErrorHandler
        )
        target.navigation = NotificationNavigation(screenContext())
        val tabContext = screenContext()
        val tabHandle = screenHandle()
        target.tabStore = StoreFactory.Creator(tabContext, tabHandle).create(
            screen,
            NotificationTabStore::class,
            NotificationTabStoreInitializer.INSTANCE
        )
        target.tabActions = NotificationTabActions(screenContext())
        target.messageBus = AppComponent.messageBus(appComponent)
        target.featureSwitches = AppComponent.featureSwitches(appComponent)
    }

    /**
     * This is built on screenHandle, so the same check applies to every context.
     */
    fun screenContext(): ScreenContext {
        return ScreenContext(component.apiClientProvider.get(), screenHandle())
    }

    /**
     * The handle is checked before any caller gets it.
     */
    fun screenHandle(): ScreenRegistry.Handle {
        val handle = ScreenRegistry.forActivity(activity).handle
        ProvidedChecks.checkNotNullFromProvides(handle)
        return handle
    }

    /**
     * Maps the ids used above. Any id other than 0, 1 or 2 throws AssertionError with the id.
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
                2 -> ListStateHolder() as T
                else -> throw AssertionError(which)
            }
        }
    }
}
