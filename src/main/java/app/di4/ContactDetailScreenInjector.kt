/*
 * Field-injects ContactDetailActivity in one pass. First it reads shared services from the app
 * graph. Then it builds the stores and event stores, the action creators, and finally the list
 * controllers and routers. Every store is made by a factory keyed by the activity and the store
 * class on one activity scope. Every action creator gets a new Dispatcher bound to that same
 * scope, so its actions reach those stores. Message deletes and edits go through a thread
 * repository built on the Ktor client and a repository looked up in Koin's global context.
 */
package app.di4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import api.ContactApi
import api.ContactMemoTemplateApi
import api.MessageApi
import app.calendar.DownloadAttachmentActionCreator
import app.calendar.FetchContactActionCreator
import app.calendar.FetchEditedContactActionCreator
import app.calendar.SaveAttachmentFileActionCreator
import app.calendar.ToBeDownloadedAttachmentViewModel
import app.contact.view.ListContent
import app.contact.view.NewsSections
import app.contact.view.ShowMoreButtonResourcesHolder
import app.contact.view.ShowMoreButtonViewProperty
import app.contact.view.ThreadListViewPropertyMapper
import app.contact.view.ThreadTimeFormatter
import app.contact.view.ThreadUserFormatter
import app.contactmessage.SendEnabledChecker
import app.message.compose.MessageBuilder
import app.message2.ContactMessageEffect
import app.message2.SendMessageUseCase
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ContactUseCase
import app.model.company.ReactionState
import app.repository.ContactApiRepository
import app.scopemap.ScopeMapHolder
import com.welrerio.domain.entity.ContactId
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.list.ContactContentEpoxyController
import com.welrerio.feature.contactdetail.message.input.list.MessageColleagueInputFormEpoxyController
import com.welrerio.feature.contactdetail.message.input.list.MessageTelvaViaInputFormEpoxyController
import contactdetail.message.flux.AccountSettingSubcomponent
import contactdetail.message.flux.ContactMessageThreadListFetchActionCreator
import contactdetail.message.flux.ContactMessageThreadListReducer
import contactdetail.message.flux.ContactMessageThreadListStore
import contactdetail.message.flux.DeleteContactMessageThreadActionCreator
import contactdetail.message.flux.DismissWelrerioErrorDialogActionCreator
import contactdetail.message.flux.FetchContactMessageActionCreator
import contactdetail.message.flux.LongTapContactMessageActionCreator
import contactdetail.message.flux.OnClickCancelDiscardInputFormDialogActionCreator
import contactdetail.message.flux.OnClickOkDiscardInputFormDialogActionCreator
import contactdetail.message.flux.OnTappedOkInUnsupportedInlineMentionMessageErrorDialogActionCreator
import contactdetail.message.flux.TapCancelSwitchToAnotherMessageEditDialogActionCreator
import contactdetail.message.flux.TapOkOverMentionedCountErrorDialogActionCreator
import contactdetail.message.flux.TapOkSwitchToAnotherMessageEditDialogActionCreator
import contactdetail.message.flux.ToggleMessageReactionActionCreator
import contactdetailstore.ContactDetailStateStore
import contactmessage.DeleteContactMessageThreadActionCreatorFactory
import dagger.android.AndroidInjector
import feature.contact.dependencies.ContactDependencies
import follow.FollowRepository
import input.MessageInputFormBizCardRemoveActionCreator
import input.MessageInputFormUpdateColleagueListActionCreator
import input.MessageInputTextChangeActionCreator
import input.PreFinishActionCreator
import input.PreFinishEventStore
import input.RestoreInputtingStateActionCreator
import messageedit.TapEditActionCreator
import messagemenu.CancelContactMessageMenuActionCreator
import reply.ErrorItemClickListener
import replyform.OnReplyFormClickActionCreator
import replyform.OnSoftwareKeyboardDismissedActionCreator
import repository.ContactMessageRepository
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import store.ContactDeleteActionCreator
import store.ContactDetailViewPropertyStore
import store.DeleteContactStateAndEventStore
import store.DownloadAttachmentStateAndEventStore
import store.SetToBeDownloadedAttachmentActionCreator
import store.ToggleMessageReactionStateStore
import thread.PostMessageReactionErrorEventStore
import thread.TapCopyActionCreator
import thread.TapDeleteActionCreator

/**
 * Builds ContactDetailActivity's dependencies: its stores on the activity's screen scope, its
 * action creators on the contact API (through [ContactApiRepository]) and the message API, its
 * list controllers and routers.
 */
class ContactDetailScreenInjector(
    val appComponent: AppComponent,
    val activity: ContactDetailActivity,
) : AndroidInjector<Any> {

    /**
     * The cast throws ClassCastException for any other type. Inside apply, members are set on
     * instance, while the store factories, scopes and listeners are given the activity property.
     * The code relies on the two being the same screen object.
     */
    override fun inject(instance: Any) {
        (instance as ContactDetailActivity).apply {
            androidInjector = appComponent.dispatchingAndroidInjector()
            val retrofit = appComponent.retrofitProvider.get()
            val context = appComponent.contextProvider.get()
            val apiErrorHandler = appComponent.apiErrorHandlerProvider.get()
            val tracker = appComponent.actionDispatcherProvider.get()
            val meRepository = appComponent.meRepositoryProvider.get()
            // The lifecycleScope inside apply belongs to the instance. Coroutines that action
            // creators launch in it are cancelled when the activity is destroyed.
            val scope = lifecycleScope
            // This contact API client is used only by ContactUseCase below.
            val contactApi = retrofit.create(ContactApi::class.java)
            val contactRepository = appComponent.contactRepositoryProvider.get()
            // These dependencies are shared by the reply fetch, thread list fetch and reaction
            // toggle action creators.
            val dependencies = ContactDependencies(
                contactRepository,
                appComponent.createSyncUseCase(),
                FollowRepository(retrofit.create(MessageApi::class.java)),
                tracker,
            )
            // The use case is used only by the attachment download and save action creators.
            val contactUseCase = ContactUseCase(
                context,
                appComponent.applicationScopeProvider.get(),
                contactApi,
                retrofit.create(ContactMemoTemplateApi::class.java),
                meRepository,
                contactRepository,
            )
            // Both resolvers are built once and passed to the fetch and fetch-edited contact
            // action creators.
            val reactionResolver = ReactionState.ReactionResolver(context)
            val threadCountResolver = ContactMessageThreadCountViewProperty.ThreadCountStringResolver(context)
            // The scope key is read once here. createDispatcher() reads it again on every call, so
            // stores and dispatchers meet only as long as getOrCreateForActivity returns the
            // existing scope for this activity.
            val activityScope = createActivityScope()
            // State stores come from FluxStore.Factory and event stores from
            // BaseViewModel.Factory. Each factory has its own dispatcher, but both are on the same
            // activity scope.
            val stores = FluxStore.Factory(createDispatcher(), activityScope)
            val eventStores = BaseViewModel.Factory(createDispatcher(), activityScope)

            // The thread list store is kept in a local as well as assigned below. The delete,
            // discard, copy and menu action creators all take it directly. This lambda ignores the
            // factory's second argument and passes activityScope instead.
            val threadListStore = stores.createForActivity(activity, ContactMessageThreadListStore::class) { dispatcher, _ ->
                ContactMessageThreadListStore(
                    dispatcher,
                    activityScope,
                    ContactMessageThreadListReducer(),
                    ThreadListViewPropertyMapper(
                        NewsSections(),
                        ShowMoreButtonResourcesHolder(ShowMoreButtonViewProperty.ShowMoreButtonResources(context)),
                        ThreadTimeFormatter(),
                        ThreadUserFormatter(),
                        SendEnabledChecker,
                        ListContent(),
                        app.contact.view.Tracker(),
                    ),
                    ContactMessageRepository(meRepository),
                    tracker,
                )
            }
            messageThreadStateStore = threadListStore
            // Assigned before the list controller is built, which reads this member back.
            contactDetailStateStore = stores.createForActivity(activity, ContactDetailStateStore::class, ::ContactDetailStateStore)
            contactDetailViewPropertyStore =
                stores.createForActivity(activity, ContactDetailViewPropertyStore::class, ::ContactDetailViewPropertyStore)
            toggleReactionStateStore =
                stores.createForActivity(activity, ToggleMessageReactionStateStore::class, ::ToggleMessageReactionStateStore)
            // Unlike the thread list store, this lambda passes the factory's second argument
            // through to the store.
            postMessageStateStore =
                stores.createForActivity(activity, messaging.PostMessageStateStore::class) { dispatcher, id ->
                    messaging.PostMessageStateStore(dispatcher, id)
                }
            // Nothing is created during inject. Each get() goes back through createForActivity,
            // and the view model starts with a new, empty SavedStateHandle.
            toBeDownloadedAttachmentStateStoreProvider = javax.inject.Provider {
                stores.createForActivity(activity, ToBeDownloadedAttachmentViewModel::class) { dispatcher, _ ->
                    ToBeDownloadedAttachmentViewModel(dispatcher, activityScope, SavedStateHandle())
                }
            }
            // The four event stores use the BaseViewModel factory rather than the FluxStore one.
            preFinishEventStore = eventStores.createForActivity(activity, PreFinishEventStore::class, ::PreFinishEventStore)
            deleteContactStateAndEventStore =
                eventStores.createForActivity(activity, DeleteContactStateAndEventStore::class, ::DeleteContactStateAndEventStore)
            downloadAttachmentStateAndEventStore =
                eventStores.createForActivity(activity, DownloadAttachmentStateAndEventStore::class, ::DownloadAttachmentStateAndEventStore)
            postMessageReactionErrorEventStore =
                eventStores.createForActivity(activity, PostMessageReactionErrorEventStore::class, ::PostMessageReactionErrorEventStore)

            preFinishActionCreator = PreFinishActionCreator(createDispatcher())
            replyMessageListFetchActionCreator =
                FetchContactMessageActionCreator(createDispatcher(), scope, dependencies, apiErrorHandler)
            fetchMessageThreadListActionCreator =
                ContactMessageThreadListFetchActionCreator(apiErrorHandler, createDispatcher(), dependencies)
            // Each create call builds a new delete-thread action creator with a fresh dispatcher.
            // It uses whichever thread repository the caller passes, not necessarily the threadApi
            // set just below.
            deleteContactMessageThreadActionCreatorFactory = object : DeleteContactMessageThreadActionCreatorFactory {
                override fun create(threadApi: app.chat.action.MessageThreadRepository) =
                    DeleteContactMessageThreadActionCreator(createDispatcher(), threadListStore, threadApi)
            }
            // Koin must already be started with a ContactListUseCase definition, or this lookup
            // throws during injection.
            threadApi = app.chat.action.MessageThreadRepository(
                app.contacts.MessageThreadApi(app.contacts.MessageApiClient(appComponent.ktorClientProvider.get())),
                org.koin.core.context.GlobalContext.get().get<app.contactlist.usecase.ContactListUseCase>().repository,
            )
            // The delete and save-edit action creators share the threadApi member that was just
            // assigned.
            deleteContactMessageActionCreator =
                contactdetail.message.flux.DeleteContactMessageActionCreator(createDispatcher(), threadListStore, threadApi)
            // This MessageBuilder is separate from the one given to SendMessageUseCase below. Each
            // has its own MessageRepository over a newly created MessageApi.
            saveEditedContactMessageActionCreator = contactdetail.message.flux.SaveEditedContactMessageActionCreator(
                createDispatcher(),
                threadApi,
                MessageBuilder(app.data.repository.MessageRepository(retrofit.create(MessageApi::class.java)), appComponent.createSyncUseCase(), tracker),
            )
            onReplyFormClickActionCreator = OnReplyFormClickActionCreator(createDispatcher())
            onSoftwareKeyboardDismissedActionCreator = OnSoftwareKeyboardDismissedActionCreator(createDispatcher())
            tapOkOverMentionedCountErrorDialogActionCreator = TapOkOverMentionedCountErrorDialogActionCreator(createDispatcher())
            tapOkSwitchToAnotherMessageEditDialogActionCreator = TapOkSwitchToAnotherMessageEditDialogActionCreator(createDispatcher())
            tapCancelSwitchToAnotherMessageEditDialogActionCreator = TapCancelSwitchToAnotherMessageEditDialogActionCreator(createDispatcher())
            dismissWelrerioErrorDialogActionCreator = DismissWelrerioErrorDialogActionCreator(createDispatcher())
            onTappedOkInUnsupportedInlineMentionMessageErrorDialogActionCreator =
                OnTappedOkInUnsupportedInlineMentionMessageErrorDialogActionCreator(createDispatcher())
            onClickCancelDiscardInputFormDialogActionCreator = OnClickCancelDiscardInputFormDialogActionCreator(createDispatcher())
            // Among the dialog action creators, only the discard-confirm one is given the thread
            // list store.
            onClickOkDiscardInputFormDialogActionCreator = OnClickOkDiscardInputFormDialogActionCreator(createDispatcher(), threadListStore)
            deleteContactActionCreator = ContactDeleteActionCreator(createDispatcher(), scope, apiErrorHandler, contactRepository)
            this.tracker = tracker
            legacyModuleRouter = AppComponent.legacyModuleRouter(appComponent)
            // contactDetailStateStore here is the member set earlier in this apply. The activity
            // fills three listener parameters, and a retry on the error item forwards to the
            // activity's own handler.
            contactContentEpoxyController = ContactContentEpoxyController(
                ContactId(contactId()),
                contactDetailStateStore,
                activity,
                activity,
                activity,
                appComponent.imageLoaderProvider.get(),
                object : ErrorItemClickListener {
                    override fun onRetry() = activity.onRetryButtonOfMessageContentErrorItemClick()
                },
            )
            // The effect gets its own dispatcher together with the activity's lifecycleScope.
            messageColleagueInputFormEpoxyController =
                MessageColleagueInputFormEpoxyController(ContactMessageEffect(createDispatcher(), scope))
            messageTelvaViaInputFormEpoxyController =
                MessageTelvaViaInputFormEpoxyController(appComponent.imageLoaderProvider.get(), activity)
            companyDetailModuleRouter = AppComponent.createRouter(appComponent)
            imagePreviewModuleRouter =
                com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity.ImagePreviewModuleRouter(activity)
            toggleMessageReactionActionCreator = ToggleMessageReactionActionCreator(createDispatcher(), scope, dependencies, apiErrorHandler)
            // Messages are posted for the contact ID read from the activity's contactId() while
            // inject runs.
            postMessageActionCreator = SendMessageUseCase(
                createDispatcher(),
                scope,
                apiErrorHandler,
                ContactId(contactId()),
                MessageBuilder(app.data.repository.MessageRepository(retrofit.create(MessageApi::class.java)), appComponent.createSyncUseCase(), tracker),
            )
            // The fetch and fetch-edited creators take the same arguments. Each calls
            // createCompanySettingRepository() separately.
            fetchContactActionCreator = FetchContactActionCreator(
                createDispatcher(), scope, apiErrorHandler, appComponent.createCompanySettingRepository(),
                contactRepository, reactionResolver, threadCountResolver,
            )
            fetchEditedContactActionCreator = FetchEditedContactActionCreator(
                createDispatcher(), scope, apiErrorHandler, appComponent.createCompanySettingRepository(),
                contactRepository, reactionResolver, threadCountResolver,
            )
            downloadAttachmentActionCreator = DownloadAttachmentActionCreator(createDispatcher(), scope, apiErrorHandler, contactUseCase)
            saveAttachmentFileActionCreator = SaveAttachmentFileActionCreator(createDispatcher(), scope, apiErrorHandler, contactUseCase)
            setToBeDownloadedAttachmentActionCreator = SetToBeDownloadedAttachmentActionCreator(createDispatcher())
            messageInputFormUpdateColleagueListActionCreator = MessageInputFormUpdateColleagueListActionCreator(createDispatcher())
            messageInputFormTelvaViaRemoveActionCreator = MessageInputFormBizCardRemoveActionCreator(createDispatcher())
            messageInputTextChangeActionCreator = MessageInputTextChangeActionCreator(createDispatcher())
            // The anonymous subcomponent hands back the same thread list store that the other
            // action creators hold.
            showMessageMenuActionCreator = LongTapContactMessageActionCreator(
                createDispatcher(),
                ScopeMapHolder(meRepository),
                object : AccountSettingSubcomponent {
                    override fun getThreadListState() = threadListStore
                },
            )
            // Copy and delete from the message menu both act on the local thread list store.
            tapCopyActionCreator = TapCopyActionCreator(createDispatcher(), threadListStore)
            tapDeleteActionCreator = TapDeleteActionCreator(createDispatcher(), threadListStore)
            restoreInputtingStateActionCreator = RestoreInputtingStateActionCreator(createDispatcher())
            cancelContactMessageMenuActionCreator = CancelContactMessageMenuActionCreator(createDispatcher())
            tapEditActionCreator = TapEditActionCreator(createDispatcher())
        }
    }

    /** A new Dispatcher on the shared action bus, bound to the activity's screen scope. */
    fun createDispatcher() = Dispatcher(appComponent.apiClientProvider.get(), createActivityScope())

    /**
     * Only the key is kept. Every store factory and dispatcher here is built on it.
     */
    fun createActivityScope() = ScopeHolder.Provider.getOrCreateForActivity(activity).key
}
