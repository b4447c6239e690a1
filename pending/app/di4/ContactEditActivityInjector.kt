/*
 * Sets every injected field of a ContactEditActivity: action creators, stores, the attachment
 * uploader, the draft-save worker factory, calendar helpers and list controllers. Each action
 * creator and store built in inject gets its own Dispatcher from createScopeHolder. Each
 * Dispatcher pairs the API client with the activity scope key that getActivityScope fetches, so
 * they share a scope key but not a Dispatcher object. Stores come from BaseViewModel.Factory or
 * FluxStore.Factory bound to the activity. The view model is not built during inject: the activity
 * receives viewModelProvider, and the memoized activityProvider supplies the activity as the
 * StateRegistryOwner when that provider runs.
 */
package app.di4

import android.content.ContentResolver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.calendar.CalendarEventSelectActionCreator
import app.calendar.CalendarEventsActionCreator
import app.calendar.CalendarEventsStore
import app.calendar.CalendarPermissionActionCreator
import app.calendar.CalendarPermissionStore
import app.calendar.CalendarSettingActionCreator
import app.calendar.TodaysEventsActionCreator
import app.contactedit.ContactDraftLoader
import app.contactedit.ContactEditEventRelay
import app.contactedit.form.ContactEditStateMapper
import app.contactedit.form.ContactFormBuilder
import app.contactedit2.AttachmentUploader
import app.contactedit2.ContactEditCloseActionCreator
import app.contactedit2.ContactEditDialogStore
import app.contactedit2.ContactEditDiscardActionCreator
import app.contactedit2.ContactEditFocusActionCreator
import app.contactedit2.ContactEditInitializeActionCreator
import app.contactedit2.ContactEditSaveActionCreator
import app.contactedit2.ContactEditScrollActionCreator
import app.contactedit2.ContactEditStore
import app.contactedit2.ContactEditToastActionCreator
import app.contactedit2.ContactEditValidateActionCreator
import app.contactedit2.ContactEditViewModel
import app.contactedit2.ContactFieldInputActionCreator
import app.contactedit2.DismissSelectDialogActionCreator
import app.contactedit2.RemoveAttachmentActionCreator
import app.contactfield.ContactFieldActionCreator
import app.ralmetor.RalmeTor
import screeninstance.BaseViewModel
import app.flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import screeninstance.ScopeHolder.ActivityScope
import app.handlers.CalendarRepository
import app.handlers.LocalRepository
import app.handlers.StringResolver
import dagger.internal.DoubleCheck as DoubleCheckedMemoizer
import javax.inject.Provider as InstanceProvider
import app.shared.PrivacySettingStore
import dagger.internal.Preconditions as ProvisionChecks
import app.state.StateRegistryOwner
import com.welrerio.feature.contactdetail.contactedit.ContactDraftSaveWorker
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import navigation.ContactEditNavigator
import com.welrerio.feature.contactdetail.contactedit.CreateCalendarEventsStore
import com.welrerio.feature.contactdetail.contactedit.CreateCalendarPermissionStore
import com.welrerio.feature.contactdetail.contactedit.CreateContactEditDialogStore
import com.welrerio.feature.contactdetail.contactedit.CreateContactEditStore
import com.welrerio.feature.contactdetail.contactedit.CreatePrivacySettingStore
import com.welrerio.feature.contactdetail.contactedit.attachmentlist.ContactAttachmentsEpoxyController
import com.welrerio.feature.contactdetail.list.TodaysEventEpoxyController
import dagger.android.AndroidInjector

/**
 * Keeps the component and the activity being set up. Every scope key, lifecycleScope and
 * ContentResolver used in inject comes from this activity property, not from the argument passed
 * to inject.
 */
class ContactEditActivityInjector(
    val appComponent: AppComponent,
    val builder: ContactEditActivity.Companion,
    val activity: ContactEditActivity,
) : AndroidInjector<Any> {
    /**
     * DoubleCheck wraps SwitchingProvider id 1, so the first get caches the activity and later
     * calls return that same object. The cast inside get is unchecked, so the activity being a
     * StateRegistryOwner is only enforced where the value is used.
     */
    val activityProvider: InstanceProvider<StateRegistryOwner> =
        DoubleCheckedMemoizer.provider(SwitchingProvider(this, 1))

    /**
     * Not memoized: each get builds a new factory. ViewModelProvider still returns the
     * ContactEditViewModel already held in the activity's ViewModelStore, so repeated calls yield
     * the same view model until that store is cleared.
     */
    val viewModelProvider = SwitchingProvider<ContactEditViewModel>(this, 0)

    override fun inject(activity: Any) {
        // Throws ClassCastException for any other type; fields are written on this cast argument,
        // while scopes and resources are read from the activity property.
        val contactEditActivity = activity as ContactEditActivity
        val appComponent = appComponent
        contactEditActivity.androidInjector = appComponent.dispatchingAndroidInjector()
        contactEditActivity.screenTracker = appComponent.screenTrackerProvider.get()
        // Despite the helper's name, this is a new Dispatcher, and every createScopeHolder call
        // below makes another one, so no two action creators or stores share a Dispatcher
        // instance.
        val dispatcher = createScopeHolder()
        val activity = this.activity
        // The lifecycleScope cancels its coroutines when the activity is destroyed, so any
        // coroutine the save creator starts in it is tied to the activity's lifetime.
        val lifecycleSignal = activity.lifecycleScope
        val validators = appComponent.validatorsProvider.get()
        val localRepository = createLocalRepository()
        val navigator = ContactEditNavigator()
        contactEditActivity.saveActionCreator =
            ContactEditSaveActionCreator(dispatcher, lifecycleSignal, validators, localRepository, navigator)
        val dispatcher2 = createScopeHolder()
        // The store is resolved through a factory bound to this activity, with
        // CreateContactEditStore as its creator; it gets its own Dispatcher plus a fresh scope key
        // lookup.
        contactEditActivity.contactEditStore = BaseViewModel.Factory(dispatcher2, getActivityScope())
            .ofActivity(activity, ContactEditStore::class, CreateContactEditStore)
        val dispatcher3 = createScopeHolder()
        val lifecycleSignal1 = activity.lifecycleScope
        val validators1 = appComponent.validatorsProvider.get()
        val localRepository1 = createLocalRepository()
        val errorHelper = appComponent.apiErrorHelperProvider.get()
        // A new form builder factory per injection; the initializer is the only action creator
        // here that also receives the API error helper.
        val formFactory = ContactFormBuilder.Factory()
        contactEditActivity.initializeActionCreator = ContactEditInitializeActionCreator(
            dispatcher3,
            lifecycleSignal1,
            validators1,
            localRepository1,
            errorHelper,
            formFactory
        )
        val dispatcher4 = createScopeHolder()
        val lifecycleSignal2 = activity.lifecycleScope
        val validators2 = appComponent.validatorsProvider.get()
        val localRepository6 = createLocalRepository()
        // Argument order differs here: this constructor takes the lifecycle scope first and the
        // dispatcher third, unlike the save and discard creators.
        contactEditActivity.dismissSelectDialogActionCreator = DismissSelectDialogActionCreator(
            lifecycleSignal2,
            localRepository6,
            dispatcher4,
            validators2
        )
        val dispatcher5 = createScopeHolder()
        contactEditActivity.dialogStore = BaseViewModel.Factory(dispatcher5, getActivityScope())
            .ofActivity(activity, ContactEditDialogStore::class, CreateContactEditDialogStore)
        val lifecycleSignal3 = activity.lifecycleScope
        val dispatcher6 = createScopeHolder()
        val localRepository2 = createLocalRepository()
        val ralmeTor = RalmeTor()
        val contentResolver: ContentResolver = activity.contentResolver
        val errorHelper1 = AppComponent.errorLogger(appComponent)
        // The uploader combines a new RalmeTor, the activity's ContentResolver and the app error
        // logger with its own Dispatcher and local repository.
        contactEditActivity.attachmentUploader = AttachmentUploader(
            lifecycleSignal3,
            dispatcher6,
            localRepository2,
            ralmeTor,
            contentResolver,
            errorHelper1
        )
        val dispatcher7 = createScopeHolder()
        // Only a Dispatcher is needed; the same holds for the field input, focus, calendar event
        // select, close, scroll and toast creators below.
        contactEditActivity.removeAttachmentActionCreator = RemoveAttachmentActionCreator(dispatcher7)
        val dispatcher8 = createScopeHolder()
        val lifecycleSignal4 = activity.lifecycleScope
        val validators3 = appComponent.validatorsProvider.get()
        val localRepository3 = createLocalRepository()
        val navigator2 = ContactEditNavigator()
        contactEditActivity.discardActionCreator = ContactEditDiscardActionCreator(
            dispatcher8,
            lifecycleSignal4,
            validators3,
            localRepository3,
            navigator2,
        )
        val dispatcher9 = createScopeHolder()
        contactEditActivity.fieldInputActionCreator = ContactFieldInputActionCreator(dispatcher9)
        // Hands over the provider rather than a view model, so ContactEditViewModel is created
        // only when the activity calls get.
        contactEditActivity.viewModelProvider = viewModelProvider
        // The worker factory bundles a ContactDraftLoader, built over the draft preference source
        // and the user repository, with the work requester and the context from contextProvider.
        contactEditActivity.draftSaveWorkerFactory = ContactDraftSaveWorker.Factory(
            ContactDraftLoader(
                appComponent.draftPreferenceDataSourceProvider.get(),
                appComponent.userRepositoryProvider.get()
            ),
            ContactDraftSaveWorker.Dependencies(
                AppComponent.workRequester(appComponent),
                appComponent.contextProvider.get()
            )
        )
        contactEditActivity.contactEditSettings = appComponent.contactEditSettingsProvider.get()
        val dispatcher10 = createScopeHolder()
        contactEditActivity.focusActionCreator = ContactEditFocusActionCreator(dispatcher10)
        val dispatcher11 = createScopeHolder()
        val lifecycleSignal5 = activity.lifecycleScope
        // Built per use: the today's-events creator further down gets a second, separate
        // CalendarRepository over the same ContentResolver.
        val calendarRepository = CalendarRepository(
            activity.contentResolver,
            appComponent.stringRepositoryProvider.get(),
            appComponent.logService()
        )
        contactEditActivity.calendarEventsActionCreator =
            CalendarEventsActionCreator(dispatcher11, lifecycleSignal5, calendarRepository)
        val dispatcher12 = createScopeHolder()
        // Calendar stores use FluxStore.Factory rather than BaseViewModel.Factory, with the same
        // activity binding and a dedicated Dispatcher.
        contactEditActivity.calendarEventsStore = FluxStore.Factory(dispatcher12, getActivityScope())
            .ofActivity(activity, CalendarEventsStore::class, CreateCalendarEventsStore)
        contactEditActivity.todaysEventEpoxyController =
            TodaysEventEpoxyController(activity, StringResolver(appComponent.contextProvider.get()))
        val dispatcher13 = createScopeHolder()
        contactEditActivity.calendarPermissionActionCreator = CalendarPermissionActionCreator(
            dispatcher13,
            activity.lifecycleScope,
            appComponent.validatorsProvider.get(),
            appComponent.stringRepositoryProvider.get(),
        )
        val dispatcher14 = createScopeHolder()
        contactEditActivity.calendarPermissionStore = FluxStore.Factory(dispatcher14, getActivityScope())
            .ofActivity(activity, CalendarPermissionStore::class, CreateCalendarPermissionStore)
        val dispatcher15 = createScopeHolder()
        contactEditActivity.calendarSettingActionCreator =
            CalendarSettingActionCreator(dispatcher15, activity.lifecycleScope)
        val dispatcher16 = createScopeHolder()
        contactEditActivity.calendarEventSelectActionCreator = CalendarEventSelectActionCreator(dispatcher16)
        val dispatcher17 = createScopeHolder()
        val lifecycleSignal6 = activity.lifecycleScope
        val calendarRepository2 = CalendarRepository(
            activity.contentResolver,
            appComponent.stringRepositoryProvider.get(),
            appComponent.logService()
        )
        contactEditActivity.todaysEventsActionCreator =
            TodaysEventsActionCreator(dispatcher17, lifecycleSignal6, calendarRepository2)
        val dispatcher18 = createScopeHolder()
        val localRepository4 = createLocalRepository()
        val lifecycleSignal7 = activity.lifecycleScope
        val validators4 = appComponent.validatorsProvider.get()
        // Like the dismiss creator, this constructor takes the lifecycle scope first and the
        // dispatcher third.
        contactEditActivity.validateActionCreator =
            ContactEditValidateActionCreator(lifecycleSignal7, localRepository4, dispatcher18, validators4)
        val dispatcher19 = createScopeHolder()
        val localRepository5 = createLocalRepository()
        contactEditActivity.contactFieldActionCreator = ContactFieldActionCreator(dispatcher19, localRepository5)
        val dispatcher20 = createScopeHolder()
        contactEditActivity.closeActionCreator = ContactEditCloseActionCreator(dispatcher20)
        contactEditActivity.errorLogger = AppComponent.errorLogger(appComponent)
        appComponent.privacySettingLocalDataSourceProvider.get()
        val dispatcher21 = createScopeHolder()
        // The privacy setting store is created here but not kept.
        FluxStore.Factory(dispatcher21, getActivityScope())
            .ofActivity(activity, PrivacySettingStore::class, CreatePrivacySettingStore)
        val dispatcher22 = createScopeHolder()
        contactEditActivity.scrollActionCreator = ContactEditScrollActionCreator(dispatcher22)
        val dispatcher23 = createScopeHolder()
        contactEditActivity.toastActionCreator = ContactEditToastActionCreator(dispatcher23)
        // This relay belongs to the activity; the view model factory in SwitchingProvider receives
        // a different ContactEditEventRelay instance.
        contactEditActivity.eventRelay = ContactEditEventRelay()
        contactEditActivity.attachmentsEpoxyController = ContactAttachmentsEpoxyController()
    }

    /**
     * Each call builds a new Dispatcher from the API client provider and runs a fresh scope key
     * lookup through getActivityScope.
     */
    fun createScopeHolder(): Dispatcher {
        return Dispatcher(appComponent.apiClientProvider.get(), getActivityScope())
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException when the key is null, so the !! below
     * cannot fail; callers see either a key or an exception.
     */
    fun getActivityScope(): ActivityScope {
        val activityScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        ProvisionChecks.checkNotNullFromProvides(activityScope)
        return activityScope!!
    }

    /**
     * A new LocalRepository per call, each wrapping the component's string repository; inject
     * makes seven of them.
     */
    fun createLocalRepository(): LocalRepository {
        return LocalRepository(appComponent.stringRepositoryProvider.get())
    }

    // Provider 0 builds the view model, provider 1 hands out the activity itself.
    class SwitchingProvider<T : Any>(
        val injector: ContactEditActivityInjector,
        val providerId: Int,
    ) : InstanceProvider<T> {
        /**
         * Dispatches on providerId; the result is cast to T without a runtime check, so each id
         * must match the type its caller declared.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val injector = injector
            return when (providerId) {
                0 -> {
                    val store = injector.activity
                    // The factory is rebuilt on every get with a new Dispatcher, a fresh scope
                    // lookup, a new state mapper and relay, and the cached activity from
                    // activityProvider.
                    val factory = ContactEditViewModel.Factory(
                        injector.createScopeHolder(),
                        injector.getActivityScope(),
                        ContactEditStateMapper(),
                        ContactEditEventRelay(),
                        injector.activityProvider.get()
                    )
                    // ViewModelProvider calls the factory only when the activity's store holds no
                    // ContactEditViewModel yet; otherwise it returns the stored instance and this
                    // factory goes unused.
                    ViewModelProvider(
                        store.viewModelStore,
                        factory,
                        store.defaultViewModelCreationExtras
                    )[ContactEditViewModel::class] as T
                }
                1 -> injector.activity as T
                else -> throw AssertionError(providerId)
            }
        }
    }
}
