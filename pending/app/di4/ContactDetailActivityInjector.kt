/*
 * Builds and assigns every injected member of ContactDetailActivity from the application component
 * and from objects tied to this one activity. inject() casts the target and runs
 * injectContactDetailActivity, which reads the provider fields and the helper methods below. Each
 * provider field is, or wraps, a ContactDetailSwitchingProvider whose id selects what get()
 * builds, so nothing is built until get() is first called. Many members get their own freshly
 * built Dispatcher, while ViewModelProvider lookups make the thread list store,
 * MessageThreadListViewModel and TagViewModel resolve to instances already held in the activity's
 * viewModelStore.
 */
package app.di4

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welrerio.domain.entity.ContactId
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.ContactDetailViewModelCreator
import com.welrerio.feature.contactdetail.ContactViewModelCreator
import com.welrerio.feature.contactdetail.ThreadEffectCreator
import com.welrerio.feature.contactdetail.ThreadMessageCreator
import com.welrerio.feature.contactdetail.ThreadMoreCreator
import com.welrerio.feature.contactdetail.ThreadReplyCreator
import com.welrerio.feature.contactdetail.ThreadStoreCreator
import com.welrerio.feature.contactdetail.list.ContactContentEpoxyController
import com.welrerio.feature.contactdetail.message.input.list.MessageTelvaViaInputFormEpoxyController
import com.welrerio.feature.contactdetail.message.input.list.MessageColleagueInputFormEpoxyController
import contactcard.ColleagueSource
import contactcard.ThreadOptions
import contactextra.ThreadMeta
import contactextra.ThreadNext
import contactextra.ThreadNote
import app.message2.ContactMessageListEffect
import contactmessage.ContactMessageListFactory
import contactdetail.message.flux.ContactMessageThreadListStore
import contactmessage.ContactMessageViewModel
import contactdetail.message.flux.DeleteContactMessageActionCreator
import contactdetail.message.flux.DeleteContactMessageActionCreatorFactory
import contactdetail.message.flux.DeleteContactMessageThreadActionCreator
import contactmessage.DeleteContactMessageThreadActionCreatorFactory
import contactmessage.ThreadAction
import contactmessage.ThreadBadge
import contactmessage.ThreadCountFormatter
import contactmessage.ThreadEffect
import contactmessage.ThreadFilter
import contactmessage.ThreadGroup
import contactmessage.ThreadList
import contactmessage.ThreadPager
import contactsync.ContactSyncHolder
import contactui.ContactFormatter
import contactui.ContactNavigator
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck
import detail.ContactDetailSharedStore
import detail.ContactDetailViewModel
import detail.ContactEditSource
import detail.ContactViewModel
import detail.MessageThreadListStore
import detail.MessageThreadListViewModel
import detail.TagViewModel
import detail.ThreadBody
import detail.ThreadDelete
import detail.ThreadFooter
import detail.ThreadHeader
import detail.ThreadMessage
import detail.ThreadMore
import entrypoint.EntryPoint
import eventbus.EventBus
import flux.Dispatcher
import flux.FluxSessionStore
import flux.FluxStateStore
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import kotlinx.coroutines.CoroutineScope
import menu.ThreadMenu
import messageinput.ColleagueEffect
import messageinput.ContactDetailViewModelFactory
import messageinput.MessageFeedSource
import messageinput.ThreadInput
import messageinput.ThreadReply
import messageinput.ThreadSource
import messageinput.ThreadState
import messageinput.ThreadStore
import messageinput.ThreadUpload
import messagerepo.ContactMessageRepositoryHelper
import messagesend.SendMessageEffectHolder
import messagestate.ContactMessageStateHolder
import messageupdate.ContactMessageUpdate
import app.message2.PostMessageEffect
import refresh.ThreadRefresh
import app.contactmessage.SendEnabledChecker
import threadcount.ThreadCount
import threadextra.ThreadExtra
import threadlist.ContactMessageThreadListStoreDependencies
import threadnav.ThreadPrev
import threadui.ThreadIcon
import threadui.ThreadSort
import threadview.ContactMessageAttachmentMapper
import threadview.ContactMessageDateMapper
import threadview.ContactMessageIdMapper
import threadview.ContactMessageTextMapper
import threadview.ContactMessageUserMapper
import app.contact.view.ShowMoreButtonResources
import app.contact.view.ShowMoreButtonViewProperty
import app.contact.view.ThreadListViewPropertyMapper

/**
 * Every scope, store and ViewModel lookup goes through the activity passed here, so each injector
 * serves one activity instance.
 */
class ContactDetailActivityInjector(
  val appComponent: AppComponent,
  val builder: ContactDetailActivity.Companion,
  val activity: ContactDetailActivity,
) : AndroidInjector<Any> {

  /**
   * DoubleCheck caches the first result under a lock, so every get() returns the activity's single
   * lifecycleScope; coroutines launched in it are cancelled when that lifecycle is destroyed.
   */
  val schedulerProvider: Provider<CoroutineScope> =
    DoubleCheck.provider(ContactDetailSwitchingProvider(this, 0))

  /**
   * SingleCheck caches without locking, so two threads making the first call may each build a
   * factory; a factory built here holds only a reference to this injector.
   */
  val messageThreadListStoreFactoryProvider:
      Provider<ContactMessageThreadListStore.AssistedFactory> =
    SingleCheck.provider(ContactDetailSwitchingProvider(this, 1))

  /**
   * The first get() reads activity.contactIdString() and the wrapper keeps that ContactId for the
   * injector's lifetime, so a value the activity reports later is not seen.
   */
  val contactIdProvider: Provider<ContactId> =
    DoubleCheck.provider(ContactDetailSwitchingProvider(this, 2))

  val lifecycleOwnerProvider: Provider<LifecycleOwner> =
    DoubleCheck.provider(ContactDetailSwitchingProvider(this, 3))

  val messageFactoryProvider: Provider<DeleteContactMessageActionCreatorFactory> =
    SingleCheck.provider(ContactDetailSwitchingProvider(this, 4))

  val telvaViaFactoryProvider:
      Provider<DeleteContactMessageThreadActionCreatorFactory> =
    SingleCheck.provider(ContactDetailSwitchingProvider(this, 5))

  val contactFactoryProvider: Provider<ContactMessageListFactory> =
    SingleCheck.provider(ContactDetailSwitchingProvider(this, 6))

  /**
   * Id 8 returns the activity itself through an unchecked cast, cached like the other DoubleCheck
   * fields.
   */
  val eventBusProvider: Provider<EventBus> =
    DoubleCheck.provider(ContactDetailSwitchingProvider(this, 8))

  /**
   * Left unwrapped, so each get() reruns case 7 and builds a new TagViewModel.Factory.
   * ViewModelProvider returns the TagViewModel already in the activity's store when one exists, so
   * only the first lookup uses a factory.
   */
  val tagViewModelProvider: ContactDetailSwitchingProvider<TagViewModel> =
    ContactDetailSwitchingProvider(this, 7)

  /**
   * The cast throws ClassCastException for any other type. The target should be the same activity
   * given to the constructor, since the stores and scopes below are built against that field
   * rather than against instance.
   */
  override fun inject(instance: Any) {
    injectContactDetailActivity(instance as ContactDetailActivity)
  }

  private fun injectContactDetailActivity(instance: ContactDetailActivity): ContactDetailActivity {
    instance.dispatchingInjector = appComponent.createDispatchingInjector()
    // contactDetailStore and contactDetailStore2 get the same argument list, but each call builds
    // its own Dispatcher, navigator and ContactFormatter.Default. Between them they share only the
    // cached scheduler scope and whatever the app-level providers return.
    instance.contactDetailStore =
        ContactDetailSharedStore(createDispatcher(), schedulerProvider.get(),
            appComponent.apiErrorHandlerProvider.get(), appComponent.contactDataRepository(), appComponent.contactRepositoryProvider.get(), createNavigator(), ContactFormatter.Default(appComponent.contextProvider.get()))
    instance.contactDetailStore2 =
        MessageThreadListStore(createDispatcher(), schedulerProvider.get(),
            appComponent.apiErrorHandlerProvider.get(), appComponent.contactDataRepository(), appComponent.contactRepositoryProvider.get(), createNavigator(), ContactFormatter.Default(appComponent.contextProvider.get()))
    // Each contactViewModel() call runs a new FluxStore.Factory; contentController below makes a
    // separate call.
    instance.pagingInjector = contactViewModel()
    val messageThreadListViewModelFactory =
        MessageThreadListViewModel.Factory(createDispatcher(), activityScope(),
            ContactFormatter.Default(appComponent.contextProvider.get()))
    // The factory is used only when the activity's viewModelStore holds no
    // MessageThreadListViewModel yet. After a configuration change the retained instance comes
    // back and the new factory goes unused.
    instance.messageThreadListViewModel =
        ViewModelProvider(activity.viewModelStore,
            messageThreadListViewModelFactory,
            activity.defaultViewModelCreationExtras)[MessageThreadListViewModel::class]
    // newContactRepository() builds a separate ContactSyncHolder on each call, so this formatter,
    // telvaViaViewModel and threadAction each hold their own.
    instance.threadCountFormatter =
        ThreadCountFormatter(appComponent.apiErrorHandlerProvider.get(), createDispatcher(),
            newContactRepository())
    // Every contactMessageThreadListStore() call resolves through the same viewModelStore key. The
    // discard creator, pager, filter, group, badge and the delete and list factories therefore all
    // work on one store instance.
    instance.contactMessageThreadListStore = contactMessageThreadListStore()
    instance.onClickOkDiscardInputFormDialogActionCreator =
        contactdetail.message.flux.OnClickOkDiscardInputFormDialogActionCreator(createDispatcher(), contactMessageThreadListStore())
    // The activity fills three callback or host parameters, and lifecycleOwnerProvider resolves to
    // that same activity.
    instance.contentController =
        ContactContentEpoxyController(contactIdProvider.get(), contactViewModel(),
            lifecycleOwnerProvider.get(), activity, activity, appComponent.imageLoaderProvider.get(), activity)
    instance.colleagueSource = ColleagueSource(createDispatcher())
    instance.colleagueInputForm =
        MessageColleagueInputFormEpoxyController(ColleagueEffect(createDispatcher(), schedulerProvider.get()))
    instance.telvaViaInputForm =
        MessageTelvaViaInputFormEpoxyController(appComponent.imageLoaderProvider.get(), activity)
    // The result of this call is not used.
    createNavigator()
    instance.contactEditSource = ContactEditSource(createDispatcher(), schedulerProvider.get(),
        appComponent.apiErrorHandlerProvider.get(), appComponent.contactUseCaseProvider.get(), createNavigator())
    instance.contactDetailViewModel =
        FluxStore.Factory(createDispatcher(), activityScope())
            .create(activity, ContactDetailViewModel::class, ContactDetailViewModelCreator)
    // A fresh SendMessageEffectHolder is built here, and the thread-delete factory builds another
    // one on each create().
    instance.contactDetailViewModelFactory =
        ContactDetailViewModelFactory(createDispatcher(), schedulerProvider.get(),
            appComponent.apiErrorHandlerProvider.get(), contactIdProvider.get(),
            SendMessageEffectHolder(AppComponent.userSession(appComponent), appComponent.apiClientProvider(),
                AppComponent.getActionDispatcher(appComponent)))
    val telvaViaErrorHandler = appComponent.apiErrorHandlerProvider.get()
    instance.telvaViaViewModel =
        ContactMessageViewModel(createDispatcher(), schedulerProvider.get(), newContactRepository(),
            telvaViaErrorHandler)
    instance.messageFeedSource = MessageFeedSource(createDispatcher(), schedulerProvider.get())
    instance.messageEffect = PostMessageEffect(createDispatcher(), schedulerProvider.get())
    instance.threadSource = ThreadSource(createDispatcher(), schedulerProvider.get())
    val threadActionDispatcher = createDispatcher()
    val threadActionScope = schedulerProvider.get()
    val threadActionErrorHandler = appComponent.apiErrorHandlerProvider.get()
    instance.threadAction = ThreadAction(threadActionDispatcher, threadActionScope,
        newContactRepository(), threadActionErrorHandler)
    instance.threadEffect = FluxSessionStore.Factory(createDispatcher(), activityScope())
        .create(activity, ThreadEffect::class, ThreadEffectCreator)
    instance.threadStore = FluxStore.Factory(createDispatcher(), activityScope())
        .create(activity, ThreadStore::class, ThreadStoreCreator)
    instance.threadState = ThreadState(createDispatcher())
    instance.threadInput = ThreadInput(createDispatcher())
    instance.threadReply = FluxSessionStore.Factory(createDispatcher(), activityScope())
        .create(activity, ThreadReply::class, ThreadReplyCreator)
    instance.threadList = ThreadList(createDispatcher())
    instance.threadOptions = ThreadOptions(createDispatcher())
    // Each call builds a new store factory, but after the first lookup ViewModelProvider returns
    // the stored instance.
    instance.threadPager = ThreadPager(createDispatcher(), contactMessageThreadListStore())
    instance.threadRefresh = ThreadRefresh(createDispatcher())
    instance.threadUpload = ThreadUpload(createDispatcher())
    instance.threadDelete = ThreadDelete(createDispatcher(), schedulerProvider.get(),
        appComponent.apiErrorHandlerProvider.get(), appComponent.contactUseCaseProvider.get())
    instance.threadMessage = FluxStateStore.Factory(createDispatcher(), activityScope())
        .create(activity, ThreadMessage::class, ThreadMessageCreator)
    instance.threadBody = ThreadBody(createDispatcher(), schedulerProvider.get(),
        appComponent.apiErrorHandlerProvider.get(), appComponent.contactUseCaseProvider.get())
    instance.threadHeader = ThreadHeader(createDispatcher(), schedulerProvider.get(),
        appComponent.apiErrorHandlerProvider.get(), appComponent.contactUseCaseProvider.get())
    instance.threadFooter = ThreadFooter(createDispatcher())
    instance.threadFilter = ThreadFilter(createDispatcher(),
        ContactMessageRepositoryHelper(appComponent.apiClientProvider()), contactMessageThreadListStore())
    instance.threadSort = ThreadSort(createDispatcher())
    instance.threadGroup = ThreadGroup(createDispatcher(), contactMessageThreadListStore())
    instance.threadMenu = ThreadMenu(createDispatcher())
    instance.threadBadge = ThreadBadge(createDispatcher(), contactMessageThreadListStore())
    instance.threadIcon = ThreadIcon(createDispatcher())
    // Both factories come from SingleCheck fields. Each create() asks
    // contactMessageThreadListStore() again, so creators made later in the activity's life still
    // bind to the retained store.
    instance.deleteMessageActionCreatorFactory = messageFactoryProvider.get()
    instance.deleteThreadActionCreatorFactory = telvaViaFactoryProvider.get()
    val titleDispatcher = createDispatcher()
    val epoxyHelper = com.airbnb.epoxy.a_2()
    epoxyHelper.a = titleDispatcher
    instance.threadTitle = epoxyHelper
    instance.threadNote = ThreadNote(createDispatcher())
    instance.threadCount = ThreadCount(createDispatcher())
    // A second ThreadList with its own Dispatcher, separate from threadList above.
    instance.secondaryThreadList = ThreadList(createDispatcher())
    instance.threadMeta = ThreadMeta(createDispatcher())
    instance.threadExtra = ThreadExtra(createDispatcher())
    instance.threadNext = ThreadNext(createDispatcher())
    instance.threadPrev = ThreadPrev(2, createDispatcher())
    instance.contactMessageListFactory = contactFactoryProvider.get()
    // The provider itself is assigned rather than a TagViewModel, so the activity resolves the
    // ViewModel on demand through case 7.
    instance.tagViewModelProvider = tagViewModelProvider
    instance.threadMore = FluxStateStore.Factory(createDispatcher(), activityScope())
        .create(activity, ThreadMore::class, ThreadMoreCreator)
    // These four come from static AppComponent accessors that take the component as an argument.
    instance.tracker = AppComponent.getActionDispatcher(appComponent)
    instance.legacyModuleRouter = AppComponent.legacyModuleRouter(appComponent)
    instance.screenRouter = AppComponent.screenRouter(appComponent)
    instance.urlLauncher = AppComponent.urlLauncher(appComponent)
    return instance
  }

  fun contactViewModel(): ContactViewModel =
      FluxStore.Factory(createDispatcher(), activityScope())
          .create(activity, ContactViewModel::class, ContactViewModelCreator)

  /**
   * Fetches the cached assisted factory and passes it the dependencies that EntryPoint exposes for
   * this activity. It then asks ViewModelProvider for the store, which uses the new Factory only
   * if no ContactMessageThreadListStore is held yet. The cast throws ClassCastException if the
   * entry point returns another type.
   */
  fun contactMessageThreadListStore(): ContactMessageThreadListStore {
    val factory = messageThreadListStoreFactoryProvider.get().create(
        EntryPoint.get(activity)
            .get(ContactMessageThreadListStoreDependencies::class, null)
            as ContactMessageThreadListStoreDependencies)
    return ViewModelProvider(activity.viewModelStore, factory,
        activity.defaultViewModelCreationExtras)[ContactMessageThreadListStore::class]
  }

  /**
   * Builds a new ContactSyncHolder on each call from the app-level repository, API client, user
   * session and action dispatcher.
   */
  fun newContactRepository(): ContactSyncHolder =
      ContactSyncHolder(appComponent.contactRepositoryProvider.get(), appComponent.apiClientProvider(),
          AppComponent.userSession(appComponent), AppComponent.getActionDispatcher(appComponent))

  /**
   * Each call constructs a new Dispatcher bound to the activity's scope key, so no two members
   * here share a Dispatcher object.
   */
  fun createDispatcher(): Dispatcher =
      Dispatcher(appComponent.apiClientProvider.get(), activityScope())

  /**
   * Looks up this activity's ScopeHolder entry on every call and returns its key.
   */
  fun activityScope(): ScopeHolder.ActivityScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key

  /**
   * Each call builds a new navigator around the application context.
   */
  fun createNavigator(): ContactNavigator.Default =
      ContactNavigator.Default(appComponent.contextProvider.get())

  /**
   * One class backs every provider field: the id picks a branch of get(), and any caching comes
   * only from the DoubleCheck or SingleCheck wrapper. An id outside 0 to 8 throws AssertionError
   * when get() is called, not when the provider is constructed.
   */
  class ContactDetailSwitchingProvider<T>(
    val injector: ContactDetailActivityInjector,
    val id: Int,
  ) : Provider<T> {

    // The as T casts are unchecked because of erasure, so a branch whose value does not match the
    // field's type fails with ClassCastException where the caller uses the value, not inside
    // get().
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
      0 -> injector.activity.lifecycleScope as T
      // Each create() builds a new Factory with a new ContactMessageStateHolder and a full
      // ThreadListViewPropertyMapper tree, and passes the given dependencies through unchanged.
      1 -> object : ContactMessageThreadListStore.AssistedFactory {
      override fun create(dependencies: ContactMessageThreadListStoreDependencies):
          ContactMessageThreadListStore.Factory =
          ContactMessageThreadListStore.Factory(injector.createDispatcher(), injector.activityScope(),
              ContactMessageStateHolder(), ThreadListViewPropertyMapper(ContactMessageUserMapper(), ShowMoreButtonViewProperty(ShowMoreButtonResources.Default(injector.appComponent.contextProvider.get())), ContactMessageTextMapper(), ContactMessageDateMapper(), SendEnabledChecker(), ContactMessageIdMapper(), ContactMessageAttachmentMapper()), ContactMessageRepositoryHelper(injector.appComponent.apiClientProvider()), dependencies)
    } as T
      2 -> ContactId(injector.activity.contactIdString()) as T
      3 -> injector.activity as T
      // Ids 4, 5 and 6 return factories that build a new creator for each ContactMessageUpdate,
      // and each creator gets a fresh Dispatcher.
      4 -> object : DeleteContactMessageActionCreatorFactory {
      override fun create(contactMessageUpdate: ContactMessageUpdate): DeleteContactMessageActionCreator =
          DeleteContactMessageActionCreator(injector.createDispatcher(), injector.contactMessageThreadListStore(), contactMessageUpdate)
    } as T
      // Unlike ids 4 and 6, this creator takes no thread list store and gets its own
      // SendMessageEffectHolder instead.
      5 -> object : DeleteContactMessageThreadActionCreatorFactory {
      override fun create(contactMessageUpdate: ContactMessageUpdate):
          DeleteContactMessageThreadActionCreator =
          DeleteContactMessageThreadActionCreator(injector.createDispatcher(), contactMessageUpdate,
              SendMessageEffectHolder(AppComponent.userSession(injector.appComponent),
                  injector.appComponent.apiClientProvider(), AppComponent.getActionDispatcher(injector.appComponent)))
    } as T
      6 -> object : ContactMessageListFactory {
      override fun create(contactMessageUpdate: ContactMessageUpdate): ContactMessageListEffect {
        return ContactMessageListEffect(injector.createDispatcher(), injector.contactMessageThreadListStore(), contactMessageUpdate)
      }
    } as T
      // Runs on every get() because tagViewModelProvider is unwrapped. eventBusProvider is cached,
      // so every factory built here receives the same value.
      7 -> {
        val factory = TagViewModel.Factory(injector.createDispatcher(), injector.activityScope(),
            injector.eventBusProvider.get())
        ViewModelProvider(injector.activity.viewModelStore, factory,
            injector.activity.defaultViewModelCreationExtras)[TagViewModel::class] as T
      }
      8 -> injector.activity as T
      else -> throw AssertionError(id)
    }
  }
}
