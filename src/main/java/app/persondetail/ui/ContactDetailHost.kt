/*
 * A fragment that shows a person's detail page as one RecyclerView, drawn by an Epoxy controller
 * that is given an ordered list of section view models. When the view is created it picks the
 * sections, showing contacts only when the company contact setting is enabled, and starts
 * observing two flux stores. Callers push fetched data in through the bind methods, which fill the
 * section models and subscribe to their one-time events so that taps open other screens. The clear
 * and loading methods reset the sections before a refetch. Section click callbacks record an
 * analytics event and then either open a URI in a custom tab, place a call through the latest-info
 * model, or launch the edit screen, whose OK result refetches the additional items.
 */
package app.persondetail.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import actioncreator.ScreenInstanceApiActionCreator1
import app.analytics.event.ActionDispatcher
import app.analytics.event.ActionEvent
import app.analytics.event.TelvaViaActionEvent
import app.analytics.event.CompanyActionEvent
import app.analytics.event.DetailScreenTapEvents
import app.analytics.event.MiscTapEvent
import app.analytics.event.NewsActionEvent
import app.zaltanix.ZaltaNixIntentFactory
import app.callbacks2.MultiCallback
import app.callbacks2.ResultActionHandler
import app.callbacks2.ScreenEventHandler
import app.contactedit.ContactEditCallbacks
import app.customtab.CustomTabLauncher
import app.handlers.SelectionSubscriber
import app.handlers.SearchTextSink
import app.information.ActionHandler
import app.message.contact.MultiActionHandler
import app.intent2.IntentFactoryImpl
import app.location.ActivityCoroutineScope
import app.model.company.ContactMessageThreadCountViewProperty
import app.navigation.IntentFactory
import app.obvatix.PrefixConfirmDialog
import app.persondetail.additionalitem.state.AdditionalItemState
import app.ui2.DispatchingObserver
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.R
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.OwnPersonTelvaVia
import com.welrerio.domain.entity.Person
import com.welrerio.domain.entity.PersonCareer
import com.welrerio.domain.entity.PersonCareerUser
import com.welrerio.feature.persondetail.bizcardhistory.TelvaViaHistoryActivity
import app.handlers.DispatchingLambda
import parcel.putListExtra
import com.welrerio.domain.entity.PersonContact
import com.welrerio.domain.entity.PersonId
import com.welrerio.domain.entity.PersonMemo
import com.welrerio.domain.entity.PersonRelatedUser
import com.welrerio.feature.persondetail.relateduserlist.RelatedUserListActivity
import com.welrerio.feature.persondetail.memolist.MemoListActivity
import com.welrerio.legacy.presentation.persondetail.PersonInfoEpoxyController
import com.welrerio.legacy.presentation.persondetail.additionalitem.IxmeRioActivity
import app.di4.AppComponent
import app.di4.AppInjectingApplication
import dagger.hilt.android.AndroidEntryPoint
import data.local.MeRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import settings.prefix.CallSettingsRepository
import screeninstance.FluxStore

/**
 * The coroutine context is taken from scope, which onDestroyView cancels before the view is torn
 * down.
 */
@AndroidEntryPoint
class ContactDetailHost : HiltBaseFragment(),
    CoroutineScope,
    PrefixConfirmDialog.PrefixConfirmListener, ContactActionListener {

    private val scope = ActivityCoroutineScope()

    /**
     * Injected rather than obtained through viewModels(). It is always the first section in the
     * list, and it receives the requestCall calls from the prefix dialog callbacks.
     */
    @Inject
    lateinit var latestInfoSectionViewModel: PersonDetailViewModel

    @Inject
    lateinit var settingsUseCase: CallSettingsRepository

    @Inject
    lateinit var legacyModuleRouter: IntentFactoryImpl

    @Inject
    lateinit var appRouter: IntentFactory

    @Inject
    lateinit var navigator: TelvaViaDetailActivity.ImagePreviewModuleRouter

    @Inject
    lateinit var personDetailModuleRouter: ZaltaNixIntentFactory

    /** The person detail intents, under the name the card holder list's opener reads them by. */
    val intentFactory: ZaltaNixIntentFactory
        get() = personDetailModuleRouter

    @Inject
    lateinit var dialer: ContactMessageThreadCountViewProperty.ThreadCountStringResolver

    /** [dialer], under the name the person info list's other callers read. */
    val contactMessageThreadViewPropertyStringResolver: ContactMessageThreadCountViewProperty.ThreadCountStringResolver
        get() = dialer

    @Inject
    lateinit var personInfoNewMessageThreadCreatedStateStore: FluxStore<ContactId>

    // 追加情報を取得するActionCreator
    @Inject
    lateinit var additionalItemFetchActionCreator: ScreenInstanceApiActionCreator1<PersonId>

    @Inject
    lateinit var additionalItemFetchStateStore: FluxStore<AdditionalItemState>

    /**
     * The person currently shown, set by the caller and nulled by clear. Every event observer and
     * click handler that needs it returns early while it is null.
     */
    var person: Person? = null

    /**
     * The last careers passed to bindCareers, which compares against it to skip an unchanged bind.
     * clear nulls it, so the next bind always applies.
     */
    var personCareers: List<PersonCareer>? = null

    // 各セクションをまとめて表示するEpoxyController
    private val epoxyController by lazy {
        // Created on first use in onViewCreated, with this fragment passed to it.
        PersonInfoEpoxyController(this)
    }

    /**
     * This and the next view models are scoped to this fragment through viewModels(), so they
     * outlive view recreation but not the fragment itself.
     */
    private val personInfoViewModel: PersonDetailViewModel2 by viewModels()

    private val personContactsViewModel: PersonContactViewModel by viewModels()

    private val threadViewModel: PersonDetailMemoSource by viewModels()

    private val sectionViewModel: PersonRelatedUserViewModel by viewModels()

    val profileViewModel: PersonDetailSectionData by viewModels()

    /** The career section's model, which the person detail screen marks loading on a career reload. */
    val viewModel: PersonDetailViewModel2 get() = personInfoViewModel

    /** The contacts section's view model, as the new-thread observer reads it. */
    @JvmName("personContactsViewModel")
    fun getPersonContactsViewModel(): PersonContactViewModel = personContactsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_person_info, container, false)

    override fun onDestroyView() {
        scope.cancel()
        super.onDestroyView()
    }

    /**
     * The root inflated from fragment_person_info is cast to RecyclerView, so that layout's root
     * has to be a RecyclerView or this throws ClassCastException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view as RecyclerView).adapter = epoxyController.adapter

        // 初回読み込み
        val isCompanyServiceUsed = settingsUseCase.companySettingRepository.getContactSetting()?.enabled == true
        // A null contact setting counts as disabled. In that case the list holds five sections
        // with no contacts model. When the setting is enabled, the contacts model goes third.
        val infoSectionList = if (isCompanyServiceUsed) {
            listOf(
                latestInfoSectionViewModel,
                personInfoViewModel,
                personContactsViewModel,
                threadViewModel,
                profileViewModel,
                sectionViewModel
            )
        } else {
            listOf(
                latestInfoSectionViewModel,
                personInfoViewModel,
                threadViewModel,
                profileViewModel,
                sectionViewModel
            )
        }
        // The list's order is the order the controller receives the sections in.
        epoxyController.setData(
            infoSectionList
        )

        // 新規メッセージスレッドの作成状態を監視する
        personInfoNewMessageThreadCreatedStateStore.liveData.observe(viewLifecycleOwner, DispatchingObserver(2, this))
        // 追加情報の取得状態を監視する
        additionalItemFetchStateStore.liveData.observe(viewLifecycleOwner, Observer { SelectionSubscriber(3, this).invoke(it) })
    }

    @Inject
    lateinit var tracker: ActionDispatcher

    /**
     * Identical to onObvaTixSelected except that the last flag passed to requestCall is false.
     */
    override fun onNonObvaTixSelected(phoneNumber: String, telType: String) {
        latestInfoSectionViewModel.requestCall(phoneNumber, telType, false)
    }

    override fun onObvaTixSelected(phoneNumber: String, telType: String) {
        latestInfoSectionViewModel.requestCall(phoneNumber, telType, true)
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * The shared text is parsed as a URI and opened in a custom tab, after an analytics event is
     * recorded.
     */
    override fun onShareClick(text: String) {
        tracker.track(CompanyActionEvent(5))
        CustomTabLauncher(requireActivity(), Uri.parse(text)).launch()
    }

    /**
     * Unlike the other bind methods, this one has no equality check, so it writes all four values
     * on every call. It sets refreshing to true while clearing loading.
     */
    fun bindPersonContacts(personContacts: List<PersonContact>) {
        personContactsViewModel.contacts.value = personContacts
        personContactsViewModel.refreshing.value = true
        personContactsViewModel.loading.value = false
        personContactsViewModel.empty.value = personContacts.isEmpty()

        // Every observer here uses viewLifecycleOwner, which throws while there is no view, so
        // this method must run between onViewCreated and onDestroyView.
        personContactsViewModel.errorEvent.observe(viewLifecycleOwner, OneTimeEventObserver<String> { ContactEditCallbacks(6, this).invoke(it) })
        personContactsViewModel.openDetailEvent.observe(viewLifecycleOwner, OneTimeEventObserver<String> { ScreenEventHandler(11, this).invoke(it) })
        personContactsViewModel.copyEvent.observe(viewLifecycleOwner, OneTimeEventObserver<String> { SearchTextSink(8, this).invoke(it) })
        personContactsViewModel.openUrlEvent.observe(viewLifecycleOwner, OneTimeEventObserver<String> { MultiCallback(7, this).invoke(it) })
    }

    /** Builds the intents of the memo screens this page opens (the memo preview and editor). */
    fun personDetailRouter(): ZaltaNixIntentFactory = personDetailModuleRouter

    /** The signed-in user's store, from the application graph (the author of the memos the user writes). */
    val meLocalDataSource: MeRepository by lazy {
        ((requireActivity().application as AppInjectingApplication).generatedComponent() as AppComponent)
            .meRepositoryProvider.get()
    }

    /**
     * The person's memos and own cards go to the memo section, which shows the first memos with their owners.
     * A tapped memo opens it (ActionHandler kind 3), "write a memo" opens the editor for a new memo on the
     * person's first own card (MultiActionHandler kind 4) and "see more" opens the memo list. Call this only
     * while the view exists.
     */
    fun bindMemos(memos: List<PersonMemo>, ownCards: List<OwnPersonTelvaVia>) {
        // The lists are compared with equals. Binding the same memos and cards again does nothing
        // and adds no observers. After showLoadingState nulls both lists, any lists get through.
        if (threadViewModel.memoList == memos && threadViewModel.galdaRia == ownCards) return
        threadViewModel.memoList = memos
        threadViewModel.galdaRia = ownCards
        // Runs only after both lists are stored, so the flags are worked out from the new values.
        threadViewModel.refreshFlags()

        threadViewModel.openMemoEvent.observe(viewLifecycleOwner, OneTimeEventObserver<PersonMemo> { ActionHandler(3, this).invoke(it) })
        // The new memo is tied to the first own card's id. With no own cards the id passed is
        // null.
        threadViewModel.finishEvent.observe(viewLifecycleOwner, OneTimeEventObserver<Unit> {
            MultiActionHandler(4, this).invoke(OpenMemoDto(true, true, ownCards.firstOrNull()?.telvaViaId, ""))
        })
        threadViewModel.showMoreEvent.observe(viewLifecycleOwner, OneTimeEventObserver<MemoSectionShowMoreDto> { dto ->
            val person = person ?: return@OneTimeEventObserver
            // Request code 5 lands in onActivityResult's 1, 5, 6 branch, which reacts only when
            // the returned data says a memo was updated.
            startActivityForResult(
                Intent(requireContext(), MemoListActivity::class.java)
                    .putExtra("key.person.id", person.personId)
                    .putExtra("key.person.name", person.name)
                    .putExtra("key.has.telvavia", dto.hasTelvaVia),
                5
            )
        })
    }

    /**
     * The person's careers go to the career section, which lists them. Its holders link lists the shown career's
     * holders (DispatchingLambda kind 8) and its "see all" link the person's card history, under the person's name.
     * Call this only while the view exists.
     */
    fun bindCareers(careers: List<PersonCareer>) {
        // Because clear resets personCareers, the same list bound again after a clear still passes
        // this check.
        if (personCareers == careers) return
        personCareers = careers
        personInfoViewModel.careers.value = careers
        personInfoViewModel.loading.value = false
        personInfoViewModel.showOwnersEvent.observe(viewLifecycleOwner, OneTimeEventObserver<List<PersonCareerUser>> { DispatchingLambda(8, this).invoke(it) })
        personInfoViewModel.showAllCareersEvent.observe(viewLifecycleOwner, OneTimeEventObserver<List<PersonCareer>> { all ->
            val person = person ?: return@OneTimeEventObserver
            // The full career list from the event is put into the extras under the person's name.
            startActivity(Intent(requireContext(), TelvaViaHistoryActivity::class.java)
                .putExtra("key.person.name", person.name).putListExtra("key.person.careers", all))
        })
    }

    /**
     * The person's related users go to the related users section, which shows the first three; its "see more"
     * opens the list of them all under the person's name, as the first commit's opener (UiEventHandler kind 7,
     * pending) does. Call this only while the view exists.
     */
    fun bindRelatedUsers(users: List<PersonRelatedUser>) {
        // The check is against the LiveData's current value, not a separate field.
        if (sectionViewModel.relatedUsers.value == users) return
        sectionViewModel.relatedUsers.value = users
        sectionViewModel.loading.value = false
        sectionViewModel.empty.value = users.isEmpty()
        sectionViewModel.showListEvent.observe(viewLifecycleOwner, OneTimeEventObserver<List<PersonRelatedUser>> { all ->
            val person = person ?: return@OneTimeEventObserver
            // The intent's context comes from intentFactory rather than requireContext().
            startActivity(Intent(intentFactory.context, RelatedUserListActivity::class.java)
                .putExtra("key.person.name", person.name).putListExtra("key.related.users", all))
        })
    }

    override fun onUrlClick(url: String) {
        tracker.track(TelvaViaActionEvent(7))
        CustomTabLauncher(requireActivity(), Uri.parse(url)).launch()
    }

    /**
     * The analytics event is recorded even when no person is set. In that case nothing is
     * launched.
     */
    override fun onBackClick() {
        tracker.track(ActionEvent.TapEditSnsOnPersonDetail)
        val personId = person?.personId ?: return
        val intent = Intent(legacyModuleRouter.context, IxmeRioActivity::class.java)
        intent.putExtra("KEY_PERSON_ID", PersonId(personId))
        // Launched through ixmeRioLauncher, whose RESULT_OK callback calls onRetryClick, which
        // refetches the additional items.
        ixmeRioLauncher.launch(intent)
    }

    override fun onCopyClick(title: String) {
        tracker.track(NewsActionEvent(4))
        CustomTabLauncher(requireActivity(), Uri.parse(title)).launch()
    }

    /**
     * Requests the additional items for the shown person. The result arrives through
     * additionalItemFetchStateStore, which onViewCreated observes. With no person set, nothing is
     * requested.
     */
    override fun onRetryClick() {
        val personId = person?.personId ?: return
        additionalItemFetchActionCreator.execute(PersonId(personId))
    }

    override fun onEmailClick(url: String) {
        tracker.track(MiscTapEvent(2))
        CustomTabLauncher(requireActivity(), Uri.parse(url)).launch()
    }

    override fun onPhoneClick(url: String) {
        tracker.track(DetailScreenTapEvents(8))
        CustomTabLauncher(requireActivity(), Uri.parse(url)).launch()
    }

    /** Drops the shown person and careers and shows every section loading, before the person is fetched again. */
    fun clear() {
        // Nulling the person makes the event handlers and onRetryClick do nothing until a new
        // person is set.
        person = null
        personCareers = null
        showLoadingState()
    }

    /**
     * Marks every section loading. Nulling the memo lists also lets the next bindMemos call
     * through its equality check.
     */
    fun showLoadingState() {
        latestInfoSectionViewModel.isLoading.value = true
        personInfoViewModel.loading.value = true
        personContactsViewModel.loading.value = true
        threadViewModel.loading.value = true
        threadViewModel.refreshing.value = false
        threadViewModel.galdaRia = null
        threadViewModel.memoList = null
        sectionViewModel.loading.value = true
    }

    /**
     * Only the memo section leaves its loading state here. The other sections clear their loading
     * flag in their own bind methods. Each call adds another error observer, so the view must
     * exist.
     */
    fun hideLoadingState() {
        threadViewModel.refreshing.value = false
        threadViewModel.loading.value = false
        threadViewModel.errorEvent.observe(viewLifecycleOwner, OneTimeEventObserver<Unit> { ResultActionHandler(6, this).invoke(it) })
    }

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is created.
     */
    private val ixmeRioLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onRetryClick()
            }
        }

    /**
     * Codes 1, 5 and 6 need RESULT_OK, non-null data and a true key.updated.memo extra before
     * host.onMoreClicked is called. Codes 2, 3 and 4 accept RESULT_OK or 1000. For example, code 3
     * returning 1000 calls host.onCallClicked, while code 6 returning RESULT_CANCELED does
     * nothing. Any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            1, 5, 6 -> {
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return
                }
                if (data.getBooleanExtra("key.updated.memo", false)) {
                    host?.onMoreClicked()
                }
            }
            2, 3, 4 -> {
                // 1000 も更新ありの結果として扱う
                if (resultCode != Activity.RESULT_OK &&
                    resultCode != 1000) {
                    return
                }
                host?.onCallClicked()
            }
        }
    }

    /**
     * Null when the attached context does not implement PersonDetailView. In that case
     * onActivityResult's host calls are skipped.
     */
    private var host: PersonDetailView? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so attaching to another kind of activity leaves host null instead of
        // throwing.
        host = context as? PersonDetailView
    }
}
