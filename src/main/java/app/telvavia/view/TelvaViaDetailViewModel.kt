/*
 * Loads one card's related items and turns them into LiveData that the detail screen reads.
 * fetchTelvaViaDetail observes the API result on the main thread and sets loadingState to LOADING
 * when it subscribes. On success it stores the items and publishes the view property, image key,
 * owner icon, first three tags and an id event. Every failure path sets FAILURE and passes an
 * ErrorKind to showError, which fills errorState. The companion's create builds the displayed
 * strings, and onCleared disposes the fetch observers collected in disposables.
 */
package app.telvavia.view

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.event.CallTapEvents
import app.analytics.event.ActionDispatcher
import app.analytics.event.ContactTapEvent4
import app.api.ApiObserver
import io.reactivex.disposables.CompositeDisposable
import app.callbacks.observeOnMain
import app.callbacks.subscribeOnIo
import app.callbacks.subscribeCompletableWithHandlers
import app.errorhandling.ApiErrorMessageHandler
import app.errorhandling.ForceLogoutHandler
import app.locale.LocaleSetting
import app.model.company.ContactUseCase
import app.navigation2.AddressFormatter
import app.persondetail.ui.EmailRequest
import app.persondetail.ui.Event
import app.persondetail.ui.PhoneNumberSelection
import app.persondetail.ui.TagItem
import app.resource.ResourceProvider
import app.ui.callbacks2.TelvaViaUseCase
import app.ui.clickabletext.ClipboardUtil
import app.util7.DateFormats
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.PersonnelChangeSourceType
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.TelvaViaRelatedItems
import com.welrerio.domain.entity.Name
import com.welrerio.domain.entity.TagListOpenDto
import com.welrerio.legacy.presentation.persondetail.TelvaViaTagEpoxyController
import data.local.MeLocalDataSource
import image.ImageLoader
import image.PortraitLoader
import io.reactivex.Completable
import settings.prefix.CallSettingsRepository
import validation.PhoneNumberValidator

/**
 * Construction calls meLocalDataSource.getMeNonNull() through the isContractCountryJapan
 * initializer, so that call runs as soon as this view model is created.
 */
class TelvaViaDetailViewModel(
    val resourceProvider: ResourceProvider,
    val telvaViaUseCase: TelvaViaUseCase,
    val legacyImageLoader: PortraitLoader,
    val imageLoader: ImageLoader,
    val errorMessageHandler: ApiErrorMessageHandler,
    val forceLogoutHandler: ForceLogoutHandler,
    val meLocalDataSource: MeLocalDataSource,
    val contactUseCase: ContactUseCase,
    val settingsUseCase: CallSettingsRepository,
    val stringResolver: StringResolver,
    val eventBus: ActionDispatcher,
    val localeSetting: LocaleSetting,
) : ViewModel(), TelvaViaTagEpoxyController.Listener {

    /**
     * Holds the last successful result. It stays null until a fetch succeeds, and failures do not
     * reset it.
     */
    var relatedItems: TelvaViaRelatedItems? = null
    /**
     * Collects the fetch observers so onCleared can dispose them; clear() leaves the container
     * usable for later adds.
     */
    val disposables = CompositeDisposable()

    private val isContractCountryJapan = meLocalDataSource.getMeNonNull().isContractCountryJapan

    /**
     * Starts as LOADING before any fetch, so the screen begins in the loading state.
     */
    val loadingState = MutableLiveData<LoadState>().apply { value = LoadState.LOADING }
    val errorState = MutableLiveData<TelvaViaDetailError>()
    val detailState = MutableLiveData<TelvaViaDetailViewProperty>()
    val telvaViaKeyState = MutableLiveData<TelvaViaImageResource>()
    val ownerState = MutableLiveData<UserIconResource>()
    val tagsState = MutableLiveData<List<TagItem>>()
    /**
     * From here on each state wraps its payload in Event. This class sets only telvaViaIdState
     * directly, and it hands callNumberState to ClipboardUtil.emit.
     */
    val relatedItemsState = MutableLiveData<Event<TelvaViaRelatedItems>>()
    val openMemoState = MutableLiveData<Event<OpenMemoDto>>()
    val openCompanyState = MutableLiveData<Event<OpenCompanyDto>>()
    val dismissState = MutableLiveData<Event<Unit>>()
    val callNumberState = MutableLiveData<Event<String>>()
    val phoneSelectionState = MutableLiveData<Event<PhoneNumberSelection>>()
    val linkState = MutableLiveData<Event<String>>()
    val pageState = MutableLiveData<Event<String>>()
    val emailRequestState = MutableLiveData<Event<EmailRequest>>()
    val shareState = MutableLiveData<Event<String>>()
    val messageState = MutableLiveData<Event<String>>()
    val tagListState = MutableLiveData<Event<TagListOpenDto>>()
    val finishState = MutableLiveData<Event<Unit>>()
    val telvaViaIdState = MutableLiveData<Event<TelvaViaId>>()

    /**
     * Disposes every observer that fetchTelvaViaDetail added, so none of their callbacks writes
     * LiveData after the view model is cleared.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Uses setValue, so it must run on the main thread. The when is an expression and must cover
     * every ErrorKind, so adding a kind needs a branch here.
     */
    fun showError(errorKind: ErrorKind) {
        errorState.setValue(
            when (errorKind) {
                // NotFound and Unknown share a title-only error with no message and no retry
                // label.
                ErrorKind.NotFound, ErrorKind.Unknown -> {
                    TelvaViaDetailError(
                        errorTitle = stringResolver.getString(R.string.person_detail_unknown_error_title_text),
                        errorMessage = null,
                        retryButtonMessage = null
                    )
                }
                // Api and Network both carry a message and a retry label; only their title and
                // message texts differ.
                ErrorKind.Api -> {
                    TelvaViaDetailError(
                        errorTitle = stringResolver.getString(R.string.person_detail_unknown_error_title_text),
                        errorMessage = stringResolver.getString(R.string.person_detail_unknown_error_message_text),
                        retryButtonMessage = stringResolver.getString(R.string.person_detail_error_item_button_text),
                    )
                }
                ErrorKind.Network -> {
                    TelvaViaDetailError(
                        errorTitle = stringResolver.getString(R.string.person_detail_network_error_title_text),
                        errorMessage = stringResolver.getString(R.string.person_detail_network_error_message_text),
                        retryButtonMessage = stringResolver.getString(R.string.person_detail_error_item_button_text),
                    )
                }
                // Forbidden has its own title and, like NotFound, no message or retry label.
                ErrorKind.Forbidden -> {
                    TelvaViaDetailError(
                        errorTitle = stringResolver.getString(R.string.person_detail_cannot_reference_person_error_text),
                        errorMessage = null,
                        retryButtonMessage = null,
                    )
                }
            }
        )
    }

    /**
     * Tracks the analytics event on every call, retries included, then requests related items for
     * telvaViaId and reports the outcome only through the LiveData fields.
     */
    fun fetchTelvaViaDetail(telvaViaId: String) {
        eventBus.track(ContactTapEvent4(0))
        // observeOnMain comes before the observer, so every callback below can use setValue.
        // doOnSubscribe runs on the thread that calls subscribe, so this method must be called
        // from the main thread. It also resets LOADING, so a retry after FAILURE shows loading
        // again.
        val single = telvaViaUseCase.bizCardsApi.getTelvaViaRelatedItemsRx(telvaViaId)
            .observeOnMain()
            .doOnSubscribe { loadingState.setValue(LoadState.LOADING) }
        // Every failure override sets FAILURE before calling showError, so the loading indicator
        // and the error texts change together.
        val observer = object : ApiObserver<TelvaViaRelatedItems>(errorMessageHandler, forceLogoutHandler, 1) {
            override fun onSuccess(value: TelvaViaRelatedItems) {
                // Stored before the LiveData updates, so an observer that reacts to them can
                // already read relatedItems.
                relatedItems = value
                loadingState.setValue(LoadState.SUCCESS)
                detailState.setValue(create(
                    value = value,
                    isContractCountryJapan = meLocalDataSource.getMeNonNull().isContractCountryJapan,
                    resourceProvider = resourceProvider,
                    localeSetting = localeSetting
                ))
                // The image and owner icon resources carry last update times alongside their ids.
                telvaViaKeyState.setValue(TelvaViaImageResource(value.id, value.lastUpdateTime))
                ownerState.setValue(UserIconResource(value.owner.userId, value.owner.lastImageUpdateTime))
                // Only the first three tags become TagItems. For example, five tags give three
                // items, two tags give two, and an empty list gives none.
                tagsState.setValue(value.tags.take(3).map { TagItem(it.name) })
                telvaViaIdState.setValue(Event(TelvaViaId(value.id)))
            }

            // Every API error shows the Api error screen. Status 500 or 503 returns true here; any
            // other status, for example 400, also goes to super.onApiError, and its result is
            // returned.
            override fun onApiError(apiError: ApiError): Boolean {
                loadingState.setValue(LoadState.FAILURE)
                showError(ErrorKind.Api)
                val statusCode = apiError.statusCode
                // 500 / 503 はここで処理済みとする
                return if (statusCode != 500 && statusCode != 503) super.onApiError(apiError) else true
            }

            // Returns true, so ApiObserver takes no further action for this case.
            override fun onForbidden(): Boolean {
                loadingState.setValue(LoadState.FAILURE)
                showError(ErrorKind.Forbidden)
                return true
            }

            // Has no return value, so the FAILURE state and the Network error texts are the whole
            // response here.
            override fun onNetworkError() {
                loadingState.setValue(LoadState.FAILURE)
                showError(ErrorKind.Network)
            }

            override fun onNotFound(): Boolean {
                loadingState.setValue(LoadState.FAILURE)
                showError(ErrorKind.NotFound)
                return true
            }

            override fun showUnknownError() {
                loadingState.setValue(LoadState.FAILURE)
                showError(ErrorKind.Unknown)
            }
        }
        // ApiObserver can be added to a CompositeDisposable, so it is a Disposable, and clearing
        // disposables cancels a request still in flight.
        single.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * Tracks the tap with isAppCall and telType, then passes the number and callNumberState to
     * ClipboardUtil.emit.
     */
    fun requestCall(phoneNumber: String, telType: String, isAppCall: Boolean) {
        eventBus.track(CallTapEvents(isAppCall, telType))
        ClipboardUtil.emit(phoneNumber, callNumberState)
    }

    /**
     * Keeps only the Resources taken from the context, not the Context itself, for the string
     * lookups in showError.
     */
    class StringResolver(
        context: Context
    ) {
        val resources: Resources = context.resources

        fun getString(@StringRes resourceId: Int): String = resources.getString(resourceId)
    }

    /**
     * Runs the completable on the IO scheduler. Success does nothing, and errors go to the shared
     * error and logout handlers.
     */
    fun subscribe(completable: Completable) {
        completable.subscribeOnIo().subscribeCompletableWithHandlers(
            errorMessageHandler,
            forceLogoutHandler,
            onComplete = {},
        )
    }

    companion object {

        /**
         * Builds the view property from one result. with(value) lets the card's fields be read
         * unqualified below.
         */
        private fun create(
            value: TelvaViaRelatedItems,
            isContractCountryJapan: Boolean,
            resourceProvider: ResourceProvider,
            localeSetting: LocaleSetting
        ): TelvaViaDetailViewProperty = with(value) {
            // Absent values fall back to "-". toolbarTitle does so when the name prints empty,
            // toolbarSubtitle when companyName is null or empty, and departmentName, title, fax
            // and exchangeDate when they are null. The memo area hides for null or blank memos,
            // the tag area for an empty list, and company clicks for a null companyName. A blank
            // formatted address becomes null before LinkableText.create. Transcribing text shows
            // for UNPROCESSED or OCR. SMS needs any mobile number; WhatsApp needs one that
            // PhoneNumberValidator accepts.
            TelvaViaDetailViewProperty(
                toolbarTitle = Name(firstName, lastName).toString().ifEmpty { "-" },
                toolbarSubtitle = companyName?.ifEmpty { "-" } ?: "-",
                ownerInfo = resourceProvider.getFormattedString(
                    R.string.telvavia_detail_owner_label_text,
                    TelvaViaDetailViewProperty.TitleFormatter.formatLabel(owner.userName, owner.departmentName)
                ),
                telvaViaImageExchangeDate = run {
                    // Both dates are formatted up front, but newsSourceType picks only one of them
                    // below.
                    val formattedExchangeDate = exchangeDate?.let { DateFormats.formatDate(it) }
                    val formattedIssuedDate = issuedDate?.let { DateFormats.formatDate(it) }
                    // A branch yields null when its chosen date is missing, and the trailing elvis
                    // turns that into "-". For example, NONE with a null exchangeDate shows "-"
                    // even when issuedDate is set.
                    when (newsSourceType) {
                        // NONE uses the exchange date. isEcardExchanged picks the virtual-card
                        // wording, the same flag that picks exchangeDateLabelTitle.
                        PersonnelChangeSourceType.NONE ->
                            if (isEcardExchanged) {
                                formattedExchangeDate?.let {
                                    resourceProvider.getFormattedString(R.string.person_detail_virtual_card_exchange_date_text, it)
                                }
                            } else {
                                formattedExchangeDate?.let {
                                    resourceProvider.getFormattedString(R.string.person_detail_exchange_date_text, it)
                                }
                            }
                        // Any source other than NONE and EIGHT uses the Welrerio history text.
                        PersonnelChangeSourceType.EIGHT -> formattedIssuedDate?.let {
                            // EIGHT uses issuedDate with its own history text.
                            resourceProvider.getFormattedString(R.string.person_detail_career_eight_history, it)
                        }
                        else -> formattedIssuedDate?.let {
                            resourceProvider.getFormattedString(R.string.person_detail_career_welrerio_history, it)
                        }
                    } ?: "-"
                },
                memoAreaVisibility = !memo.isNullOrBlank(),
                memo = memo,
                memoOwnerInfo = TelvaViaDetailViewProperty.TitleFormatter.formatLabel(owner.userName, owner.departmentName),
                companyName = LinkableText.create(resourceProvider, companyName),
                departmentName = departmentName ?: "-",
                title = title ?: "-",
                name = Name(firstName, lastName).toString(),
                tel1 = LinkableText.create(resourceProvider, tel),
                tel2 = LinkableText.create(resourceProvider, secondTel),
                mobile = LinkableText.create(resourceProvider, mobile),
                fax = fax ?: "-",
                email = LinkableText.create(resourceProvider, email),
                address = LinkableText.create(resourceProvider, AddressFormatter.format(
                    address.postalCode, address.prefecture, address.city, address.street, address.building,
                    countryCode,
                    localeSetting,
                ).ifBlank { null }),
                url = LinkableText.create(resourceProvider, url),
                exchangeDate = exchangeDate?.let { DateFormats.formatDate(it) } ?: "-",
                tagAreaVisibility = tags.isNotEmpty(),
                isCompanyNameClickable = companyName != null,
                transcribingTextVisibility = entryStatus == TelvaViaEntryStatus.UNPROCESSED
                    || entryStatus == TelvaViaEntryStatus.OCR,
                isWhatsAppEnabled = mobile?.let { PhoneNumberValidator.isValid(it) } ?: false,
                isSmsAppEnabled = mobile != null,
                exchangeDateLabelTitle = if (isEcardExchanged)
                    resourceProvider.getString(R.string.person_detail_virtual_card_exchange_date_label_text)
                else
                    resourceProvider.getString(R.string.person_detail_exchange_date_label_text)
            )
        }
    }
}
