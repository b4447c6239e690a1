/*
 * Holds the person detail screen's state and turns one card from the cards list into display
 * values and one-shot events. The screen sets cards and then calls bindCard with an index.
 * bindCard records that card as currentCard and writes each field into a private MutableLiveData,
 * which observers read through a distinctUntilChanged view, so they only hear about real changes.
 * The tag and edit handlers act only on currentCard, while startCall and onTelClicked report to
 * the ActionDispatcher before handing a value to an event stream. Event streams skip
 * distinctUntilChanged, so every posted event reaches observers even when it equals the last one.
 */
package com.welrerio.legacy.presentation.persondetail

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.ActionDispatcher
import app.analytics.event.CallRequest
import app.analytics.event.CardActionEvent
import app.callbacks.IntPriorityQueue
import app.compose.PhoneNumbers
import app.locale.LocaleSetting
import app.navigation2.AddressFormatter
import app.persondetail.ui.CompanyNewsTelvaViaRenewalItemBinding
import app.persondetail.ui.EmailRequest
import app.persondetail.ui.OpenTagEditDto
import app.persondetail.ui.Event
import app.persondetail.ui.PersonnelChangeResponse
import app.persondetail.ui.PhoneNumberSelection
import app.persondetail.ui.ScreenState
import app.persondetail.ui.SharedPreferencesHolder
import app.persondetail.ui.TagItem
import app.personDetail.PersonDetailNavigation
import app.ui.clickabletext.ClipboardUtil
import app.util7.DateFormats
import app.zaltanix.ConsumableEvent
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaCountryCode
import com.welrerio.domain.constant.PersonnelChangeSourceType
import com.welrerio.domain.entity.OwnPersonTelvaVia
import data.local.MeRepository
import image.ImageLoader
import image.PortraitLoader
import settings.prefix.CallSettingsRepository
import ui.recycler.StringResolver

/**
 * Implements TelvaViaTagEpoxyController.Listener through onTagClick below.
 */
class PersonDetailViewModel(
    private val stringResolver: StringResolver,
    meRepository: MeRepository,
    val imageLoader: ImageLoader,
    val portraitLoader: PortraitLoader,
    private val actionDispatcher: ActionDispatcher,
    private val callSettingsRepository: CallSettingsRepository,
    private val localeSetting: LocaleSetting,
    private val navigation: PersonDetailNavigation
) : ViewModel(), TelvaViaTagEpoxyController.Listener {

    /**
     * Keeps the constructor's dependencies so the ViewModel can be built by a ViewModelProvider.
     */
    class Factory(
        private val stringResolver: StringResolver,
        private val meRepository: MeRepository,
        private val imageLoader: ImageLoader,
        private val portraitLoader: PortraitLoader,
        private val actionDispatcher: ActionDispatcher,
        private val callSettingsRepository: CallSettingsRepository,
        private val localeSetting: LocaleSetting,
        private val navigation: PersonDetailNavigation
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is never read: every call returns a new PersonDetailViewModel built from the
         * dependencies held here, cast to the requested type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PersonDetailViewModel(
                stringResolver,
                meRepository,
                imageLoader,
                portraitLoader,
                actionDispatcher,
                callSettingsRepository,
                localeSetting,
                navigation
            ) as T
        }
    }

    /**
     * Its data map is emptied in onCleared.
     */
    private val queue: IntPriorityQueue = IntPriorityQueue()

    /**
     * The signed-in user's id, name and department are each read from meRepository.getMeNonNull()
     * once, when the ViewModel is built, and later changes are not picked up.
     */
    val userId: String = meRepository.getMeNonNull().user.id
    val userName: String = meRepository.getMeNonNull().user.name
    /**
     * The own department is wrapped in parentheses for display: "Sales" becomes "(Sales)" and an
     * empty name becomes "" rather than "()". This is separate from departmentNameLiveData, which
     * carries the bound card's department.
     */
    val departmentName: String = meRepository.getMeNonNull().user.belongingDepartmentName.let { name ->
        if (name.isNotEmpty()) {
            "(" + name + ")"
        } else {
            ""
        }
    }

    /**
     * Starts as LOADING, so the screen shows loading before anything is bound.
     */
    private val _loadingState: MutableLiveData<ScreenState> = MutableLiveData<ScreenState>().apply {
        value = ScreenState.LOADING
    }
    val loadingState: LiveData<ScreenState> = _loadingState.distinctUntilChanged()

    /** Shows the page loading again, as when the person is reloaded. */
    fun showLoading() {
        // loadingState is distinctUntilChanged, so if the state is already LOADING, observers get
        // no second emission.
        _loadingState.value = ScreenState.LOADING
    }

    /**
     * Null when the card's source type is not NONE and the card has no issuedDate; see bindCard.
     */
    private val _careerHistory: MutableLiveData<String?> = MutableLiveData()
    val careerHistory: LiveData<String?> = _careerHistory.distinctUntilChanged()

    private val _memo: MutableLiveData<String?> = MutableLiveData()
    val memo: LiveData<String?> = _memo.distinctUntilChanged()

    /**
     * Most card fields below come in a set written by bindCard: the text, with "-" when the card
     * value is null; a colour from colorOf; and a has-flag that is true only when the card value
     * is non-null.
     */
    private val _companyName: MutableLiveData<String> = MutableLiveData()
    val companyName: LiveData<String> = _companyName.distinctUntilChanged()

    private val _companyNameColor: MutableLiveData<Int> = MutableLiveData()
    val companyNameColor: LiveData<Int> = _companyNameColor.distinctUntilChanged()

    private val _hasCompanyName: MutableLiveData<Boolean> = MutableLiveData()
    val hasCompanyName: LiveData<Boolean> = _hasCompanyName.distinctUntilChanged()

    private val _departmentName: MutableLiveData<String> = MutableLiveData()
    val departmentNameLiveData: LiveData<String> =
        _departmentName.distinctUntilChanged()

    private val _hasDepartmentName: MutableLiveData<Boolean> = MutableLiveData()
    val hasDepartmentName: LiveData<Boolean> = _hasDepartmentName.distinctUntilChanged()

    private val _title: MutableLiveData<String> = MutableLiveData()
    val titleWithPositionRank: LiveData<String> = _title.distinctUntilChanged()

    private val _hasTitle: MutableLiveData<Boolean> = MutableLiveData()
    val hasTitle: LiveData<Boolean> = _hasTitle.distinctUntilChanged()

    private val _fullName: MutableLiveData<String> = MutableLiveData()
    val fullName: LiveData<String> = _fullName.distinctUntilChanged()

    private val _hasFullName: MutableLiveData<Boolean> = MutableLiveData()
    val hasFullName: LiveData<Boolean> = _hasFullName.distinctUntilChanged()

    private val _tel: MutableLiveData<String> = MutableLiveData()
    val tel: LiveData<String> = _tel.distinctUntilChanged()

    private val _telColor: MutableLiveData<Int> = MutableLiveData()
    val telColor: LiveData<Int> = _telColor.distinctUntilChanged()

    private val _hasTel: MutableLiveData<Boolean> = MutableLiveData()
    val hasTel: LiveData<Boolean> = _hasTel.distinctUntilChanged()

    private val _secondTel: MutableLiveData<String> = MutableLiveData()
    val secondTel: LiveData<String> = _secondTel.distinctUntilChanged()

    private val _secondTelColor: MutableLiveData<Int> = MutableLiveData()
    val secondTelColor: LiveData<Int> = _secondTelColor.distinctUntilChanged()

    private val _hasSecondTel: MutableLiveData<Boolean> = MutableLiveData()
    val hasSecondTel: LiveData<Boolean> = _hasSecondTel.distinctUntilChanged()

    private val _mobile: MutableLiveData<String> = MutableLiveData()
    val mobile: LiveData<String> = _mobile.distinctUntilChanged()

    private val _mobileColor: MutableLiveData<Int> = MutableLiveData()
    val mobileColor: LiveData<Int> = _mobileColor.distinctUntilChanged()

    private val _hasMobile: MutableLiveData<Boolean> = MutableLiveData()
    val hasMobile: LiveData<Boolean> = _hasMobile.distinctUntilChanged()

    /**
     * Three states: null when the card has no mobile, otherwise the result of
     * PhoneNumbers.isValidPhoneNumber.
     */
    private val _isMobileValid: MutableLiveData<Boolean?> = MutableLiveData()
    val isMobileValid: LiveData<Boolean?> = _isMobileValid.distinctUntilChanged()

    /**
     * Written from the same non-null check as hasMobile.
     */
    private val _hasMobileNumber: MutableLiveData<Boolean> = MutableLiveData()
    val hasMobileNumber: LiveData<Boolean> = _hasMobileNumber.distinctUntilChanged()

    private val _fax: MutableLiveData<String> = MutableLiveData()
    val fax: LiveData<String> = _fax.distinctUntilChanged()

    private val _hasFax: MutableLiveData<Boolean> = MutableLiveData()
    val hasFax: LiveData<Boolean> = _hasFax.distinctUntilChanged()

    private val _email: MutableLiveData<String> = MutableLiveData()
    val email: LiveData<String> = _email.distinctUntilChanged()

    private val _emailColor: MutableLiveData<Int> = MutableLiveData()
    val emailColor: LiveData<Int> = _emailColor.distinctUntilChanged()

    private val _hasEmail: MutableLiveData<Boolean> = MutableLiveData()
    val hasEmail: LiveData<Boolean> = _hasEmail.distinctUntilChanged()

    /**
     * Holds the formatted address, or "-" when the card has no address or its formatted text is
     * blank.
     */
    private val _primaryAddress: MutableLiveData<String?> = MutableLiveData()
    val primaryAddress: LiveData<String?> = _primaryAddress.distinctUntilChanged()

    private val _primaryAddressColor: MutableLiveData<Int> = MutableLiveData()
    val primaryAddressColor: LiveData<Int> = _primaryAddressColor.distinctUntilChanged()

    private val _hasAddress: MutableLiveData<Boolean> = MutableLiveData()
    val hasAddress: LiveData<Boolean> = _hasAddress.distinctUntilChanged()

    private val _url: MutableLiveData<String> = MutableLiveData()
    val url: LiveData<String> = _url.distinctUntilChanged()

    private val _urlColor: MutableLiveData<Int> = MutableLiveData()
    val urlColor: LiveData<Int> = _urlColor.distinctUntilChanged()

    private val _hasUrl: MutableLiveData<Boolean> = MutableLiveData()
    val hasUrl: LiveData<Boolean> = _hasUrl.distinctUntilChanged()

    /**
     * Chosen between the virtual-card and the normal label by isEcardExchanged.
     */
    private val _exchangeDateLabel: MutableLiveData<String> = MutableLiveData()
    val exchangeDateLabel: LiveData<String> = _exchangeDateLabel.distinctUntilChanged()

    private val _exchangeDate: MutableLiveData<String> = MutableLiveData()
    val exchangeDate: LiveData<String> = _exchangeDate.distinctUntilChanged()

    private val _shareLabel: MutableLiveData<String> = MutableLiveData()
    val shareLabel: LiveData<String> = _shareLabel.distinctUntilChanged()

    /**
     * Declared but not written by bindCard.
     */
    private val _showShareSectionFromViewModel: MutableLiveData<Boolean> = MutableLiveData()
    val showShareSection: LiveData<Boolean> = _showShareSectionFromViewModel.distinctUntilChanged()

    /**
     * Nullable so that a card whose tag list is null (null) differs from one with an empty list
     * (false).
     */
    private val _hasTags: MutableLiveData<Boolean?> = MutableLiveData()
    val hasTags: LiveData<Boolean?> = _hasTags.distinctUntilChanged()

    /**
     * Holds at most the first three tags; hasMoreTags reports whether any were left out.
     */
    private val _tagItems: MutableLiveData<List<TagItem>> = MutableLiveData()
    val tagItems: LiveData<List<TagItem>> = _tagItems.distinctUntilChanged()

    private val _hasMoreTags: MutableLiveData<Boolean> = MutableLiveData()
    val hasMoreTags: LiveData<Boolean> = _hasMoreTags.distinctUntilChanged()

    private val _isMemoEmpty: MutableLiveData<Boolean> = MutableLiveData()
    val isMemoEmpty: LiveData<Boolean> = _isMemoEmpty.distinctUntilChanged()

    /**
     * The event streams below are exposed without distinctUntilChanged, so each posted Event
     * reaches observers even when it equals the previous one.
     */
    private val _cardListEvent: MutableLiveData<Event<List<OwnPersonTelvaVia>>> = MutableLiveData()
    val cardListEvent: LiveData<Event<List<OwnPersonTelvaVia>>> = _cardListEvent

    private val _personnelChangeEvent: MutableLiveData<Event<PersonnelChangeResponse>> = MutableLiveData()
    val personnelChangeEvent: LiveData<Event<PersonnelChangeResponse>> = _personnelChangeEvent

    private val _copyTextEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val copyTextEvent: LiveData<Event<String>> = _copyTextEvent

    private val _phoneSelectionEvent: MutableLiveData<Event<PhoneNumberSelection>> = MutableLiveData()
    val phoneSelectionEvent: LiveData<Event<PhoneNumberSelection>> = _phoneSelectionEvent

    private val _phoneNumberEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val phoneNumberEvent: LiveData<Event<String>> = _phoneNumberEvent

    private val _dialEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val dialEvent: LiveData<Event<String>> = _dialEvent

    private val _emailRequestEvent: MutableLiveData<Event<EmailRequest>> = MutableLiveData()
    val emailRequestEvent: LiveData<Event<EmailRequest>> = _emailRequestEvent

    private val _emailAddressEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val emailAddressEvent: LiveData<Event<String>> = _emailAddressEvent

    private val _urlEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val urlEvent: LiveData<Event<String>> = _urlEvent

    private val _telvaViaEvent: MutableLiveData<Event<OwnPersonTelvaVia>> = MutableLiveData()
    val telvaViaEvent: LiveData<Event<OwnPersonTelvaVia>> = _telvaViaEvent

    private val _textEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val textEvent: LiveData<Event<String>> = _textEvent

    private val _sharedPreferencesEvent:
            MutableLiveData<Event<SharedPreferencesHolder>> = MutableLiveData()
    val sharedPreferencesEvent: LiveData<Event<SharedPreferencesHolder>> = _sharedPreferencesEvent

    /**
     * Public and mutable, so the screen can post to it directly.
     */
    val navigateBackEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    /**
     * Must be set before bindCard is called: bindCard does nothing while this is null or empty.
     */
    var cards: List<OwnPersonTelvaVia>? = null

    private val _finishEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val finishEvent: LiveData<Event<Unit>> = _finishEvent

    private val _renewalEvent: MutableLiveData<Event<CompanyNewsTelvaViaRenewalItemBinding>> = MutableLiveData()
    val renewalEvent: LiveData<Event<CompanyNewsTelvaViaRenewalItemBinding>> = _renewalEvent

    private val _stringEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val stringEvent: LiveData<Event<String>> = _stringEvent

    /**
     * Set by bindCard. It stays null until the first successful bind, and until then the tag and
     * edit taps do nothing.
     */
    var currentCard: OwnPersonTelvaVia? = null

    /**
     * Which side of the card the image list shows: the front unless the last swipe snapped to the
     * back.
     */
    var chooseFront: Boolean = true

    /** The tracker the own card's tab change is sent to. */
    val tracker: ActionDispatcher get() = actionDispatcher

    /** The own card's tab: the first shows the card's front, the other its back, as a swipe does. */
    fun onTabSelected(index: Int) {
        // Any index other than 0 selects the back, for example 1 gives false.
        chooseFront = index == 0
    }

    /** The shown card's tags to edit, asked for by a tap on its tag chips; each is delivered once. */
    val tagEditEvent: MutableLiveData<ConsumableEvent<OpenTagEditDto>> = MutableLiveData()

    /** A tap on the shown card's tag chips opens the card's tags for editing, its selection shown. */
    override fun onTagClick() {
        // Returns without posting when no card has been bound yet.
        val card = currentCard ?: return
        // A null tag list is sent as an empty list, so the editor always gets a list.
        tagEditEvent.value = ConsumableEvent(OpenTagEditDto(card.telvaViaId, card.tags.orEmpty(), true))
    }

    /** The id of the shown card to edit, asked for by a tap on the page's edit text; each is delivered once. */
    val editEvent: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()

    /** A tap on the page's edit text opens the shown card for editing. */
    fun onEditClick() {
        // Returns without posting when no card has been bound yet.
        val card = currentCard ?: return
        editEvent.value = ConsumableEvent(card.telvaViaId)
    }

    /**
     * Ids of card images to take out of the image list; each list is delivered once.
     */
    val removeSelectedItemEvent: MutableLiveData<ConsumableEvent<List<String>>> = MutableLiveData()

    /**
     * The prefix dialog's answer for a number on the own card: the call is tracked, then the
     * number goes to the dialer, with the call prefix added when [withPrefix] is true.
     */
    fun startCall(phoneNumber: String?, telType: String, withPrefix: Boolean) {
        // The call is tracked first, even when phoneNumber is null.
        actionDispatcher.dispatch(CallRequest(withPrefix, telType))
        // The prefix is added only when there is a number and withPrefix is true. A null number is
        // passed on as null to ClipboardUtil.emit with the dial event stream.
        ClipboardUtil.emit(phoneNumber?.let { if (withPrefix) callSettingsRepository.addPrefix(it) else it }, _dialEvent)
    }

    /**
     * Empties the queue's data, cast to a mutable map, when the ViewModel is destroyed.
     */
    override fun onCleared() {
        (queue.data as MutableMap<*, *>).clear()
    }

    /**
     * Any non-null value, even an empty string, gets the blue_action colour, and only null gets
     * black. Colours are read through stringResolver's context.
     */
    fun colorOf(value: String?): Int =
        if (value != null)
            ContextCompat.getColor(stringResolver.context, R.color.blue_action)
        else
            ContextCompat.getColor(stringResolver.context, R.color.black)

    /**
     * Tracks the tap with readOnly and telType, then passes the number to ClipboardUtil.emit with
     * the copy-text stream, not the dial stream.
     */
    fun onTelClicked(tel: String?, telType: String, readOnly: Boolean) {
        actionDispatcher.dispatch(CardActionEvent(readOnly, telType))
        ClipboardUtil.emit(tel, _copyTextEvent)
    }

    fun bindCard(index: Int) {
        // Works on a local copy of cards, so the list stays the same for the whole bind.
        val cards = this.cards ?: return

        // With an empty list nothing is bound and currentCard keeps its old value. index must not
        // be negative, because size > index holds for any negative value and the list access would
        // then fail. With 3 cards, index 5 binds cards[2].
        if (cards.isEmpty()) {
            return
        }

        // An out-of-range index falls back to the last card
        val card = if (cards.size > index) cards[index] else cards[cards.lastIndex]
        // Set before any LiveData is written, so tag and edit taps reached from observers already
        // see this card.
        currentCard = card

        // The history line depends first on newsSourceType. Only NONE looks at the exchange date.
        // EIGHT and every other type show issuedDate with their own text, and give null when
        // issuedDate is missing.
        _careerHistory.value = when (card.newsSourceType) {
            PersonnelChangeSourceType.NONE -> {
                // Cards created from the inbox show the inbox text, adding the exchange date only
                // when there is one.
                if (card.isCreatedFromZenroZa) {
                    val exchangeDate = card.exchangeDate
                    if (exchangeDate == null) {
                        stringResolver.getString2(
                            R.string.person_detail_created_from_telvavia_inbox
                        )
                    } else {
                        stringResolver.getFormattedString(
                            R.string.person_detail_created_from_telvavia_inbox_with_exchange_date,
                            DateFormats.formatDate(exchangeDate)
                        )
                    }
                } else {
                    // Branch order matters here: a missing date is checked before
                    // isEcardExchanged, so an e-card with no exchange date still shows the
                    // unsure-date text.
                    when {
                        card.exchangeDate == null -> {
                            stringResolver.getString2(
                                R.string.person_detail_unsure_exchange_date_text
                            )
                        }
                        // The !! re-reads exchangeDate and relies on the first branch having
                        // already ruled out null.
                        card.isEcardExchanged -> {
                            stringResolver.getFormattedString(
                                R.string.person_detail_virtual_card_exchange_date_text,
                                DateFormats.formatDate(card.exchangeDate!!)
                            )
                        }
                        else -> {
                            stringResolver.getFormattedString(
                                R.string.person_detail_exchange_date_text,
                                DateFormats.formatDate(card.exchangeDate!!)
                            )
                        }
                    }
                }
            }
            // Same shape as the else branch below, but with the EIGHT history text.
            PersonnelChangeSourceType.EIGHT -> {
                card.issuedDate?.let { date ->
                    stringResolver.getFormattedString(
                        R.string.person_detail_career_eight_history,
                        DateFormats.formatDate(date)
                    )
                }
            }
            else -> {
                card.issuedDate?.let { date ->
                    stringResolver.getFormattedString(
                        R.string.person_detail_career_welrerio_history,
                        DateFormats.formatDate(date)
                    )
                }
            }
        }
        // Passed through as it is, with null kept; isMemoEmpty at the end covers both null and "".
        _memo.value = card.memo

        // For example, a null companyName gives "-", black, and hasCompanyName false.
        _companyName.value = card.companyName ?: "-"
        _companyNameColor.value = colorOf(card.companyName)
        _hasCompanyName.value = card.companyName != null

        // Department and title have no colour value: only the text and the has-flag.
        _departmentName.value = card.departmentName ?: "-"
        _hasDepartmentName.value = card.departmentName != null

        _title.value = card.title ?: "-"
        _hasTitle.value = card.title != null

        // fullName has no "-" placeholder: the has-flag comes from whether getFullName is
        // non-empty, not from a null check.
        _fullName.value = card.getFullName()
        _hasFullName.value = card.getFullName().isNotEmpty()

        // The three number fields follow the same text, colour and has-flag pattern, each on its
        // own card value.
        _tel.value = card.tel ?: "-"
        _telColor.value = colorOf(card.tel)
        _hasTel.value = card.tel != null

        _secondTel.value = card.secondTel ?: "-"
        _secondTelColor.value = colorOf(card.secondTel)
        _hasSecondTel.value = card.secondTel != null

        _mobile.value = card.mobile ?: "-"
        _mobileColor.value = colorOf(card.mobile)
        _hasMobile.value = card.mobile != null
        // For a card with no mobile this posts null, not false.
        _isMobileValid.value = card.mobile?.let { PhoneNumbers.isValidPhoneNumber(it) }
        _hasMobileNumber.value = card.mobile != null

        _fax.value = card.fax ?: "-"
        _hasFax.value = card.fax != null

        _email.value = card.email ?: "-"
        _emailColor.value = colorOf(card.email)
        _hasEmail.value = card.email != null

        // The formatted address is computed here for the text; the same computation is repeated
        // below for the colour and for hasAddress. Because of that, an address whose formatted
        // text is blank counts as no address in all three: "-", black, and false.
        val primaryAddressForPrimaryAddress = card.address?.let { address ->
            val postalCode = address.postalCode
            val prefecture = address.prefecture
            val city = address.city
            val street = address.street
            val building = address.building

            // Only a non-null postal code goes through the locale-aware formatter; a null one is
            // passed to the address formatter as null.
            val formattedPostalCode = if (postalCode == null) {
                null
            } else {
                AddressFormatter.PostalCodeFormatter.formatPostalCode(postalCode, localeSetting)
            }

            // This when is used as an expression, so it must cover every TelvaViaCountryCode value
            // plus null; a new constant needs a branch here and in the two copies below.
            when (card.countryCode) {
                // Japanese addresses use the multiline layout.
                TelvaViaCountryCode.JAPAN ->
                    AddressFormatter.formatMultiline(
                        formattedPostalCode,
                        prefecture,
                        city,
                        street,
                        building
                    )
                // Unknown or missing country codes use the inline layout.
                TelvaViaCountryCode.UNKNOWN, null ->
                    AddressFormatter.formatInline(
                        formattedPostalCode,
                        prefecture,
                        city,
                        street,
                        building
                    )
            }.takeUnless { it.isBlank() }
        }
        // Both a null address and a blank formatted address show "-".
        _primaryAddress.value = primaryAddressForPrimaryAddress ?: "-"

        // Same computation as above, used only to pick the colour, so a blank formatted address is
        // shown in black.
        val primaryAddressForPrimaryAddressColor = card.address?.let { address ->
            val postalCode = address.postalCode
            val prefecture = address.prefecture
            val city = address.city
            val street = address.street
            val building = address.building

            val formattedPostalCode = if (postalCode == null) {
                null
            } else {
                AddressFormatter.PostalCodeFormatter.formatPostalCode(postalCode, localeSetting)
            }

            when (card.countryCode) {
                TelvaViaCountryCode.JAPAN ->
                    AddressFormatter.formatMultiline(
                        formattedPostalCode,
                        prefecture,
                        city,
                        street,
                        building
                    )
                TelvaViaCountryCode.UNKNOWN, null ->
                    AddressFormatter.formatInline(
                        formattedPostalCode,
                        prefecture,
                        city,
                        street,
                        building
                    )
            }.takeUnless { it.isBlank() }
        }
        _primaryAddressColor.value = colorOf(primaryAddressForPrimaryAddressColor)

        // Same computation again, used only for the has-flag.
        val primaryAddressForEmpty = card.address?.let { address ->
            val postalCode = address.postalCode
            val prefecture = address.prefecture
            val city = address.city
            val street = address.street
            val building = address.building

            val formattedPostalCode = if (postalCode == null) {
                null
            } else {
                AddressFormatter.PostalCodeFormatter.formatPostalCode(postalCode, localeSetting)
            }

            when (card.countryCode) {
                TelvaViaCountryCode.JAPAN ->
                    AddressFormatter.formatMultiline(
                        formattedPostalCode,
                        prefecture,
                        city,
                        street,
                        building
                    )
                TelvaViaCountryCode.UNKNOWN, null ->
                    AddressFormatter.formatInline(
                        formattedPostalCode,
                        prefecture,
                        city,
                        street,
                        building
                    )
            }.takeUnless { it.isBlank() }
        }
        // True only when the card has an address and its formatted text is non-blank.
        _hasAddress.value = primaryAddressForEmpty != null

        // The URL follows the same text, colour and has-flag pattern as the numbers.
        _url.value = card.url ?: "-"
        _urlColor.value = colorOf(card.url)
        _hasUrl.value = card.url != null

        // The label switches to the virtual-card text when isEcardExchanged, whether or not a date
        // is present.
        _exchangeDateLabel.value = stringResolver.getString2(
            if (card.isEcardExchanged) {
                R.string.person_detail_virtual_card_exchange_date_label_text
            } else {
                R.string.person_detail_exchange_date_label_text
            }
        )

        // Unlike the NONE history line, this never stays empty: a missing date shows the
        // unsure-date text instead.
        _exchangeDate.value = card.exchangeDate?.let {
            DateFormats.formatDate(it)
        } ?: stringResolver.getString2(
            R.string.person_detail_exchange_date_unsure_text
        )

        // Picks the shared or private label from card.public.
        _shareLabel.value = stringResolver.getString2(
            if (card.public) {
                R.string.person_detail_share_shared_label_text
            } else {
                R.string.person_detail_share_private_label_text
            }
        )

        // Only the first three tag names become chips, and a null tag list gives an empty list of
        // chips.
        _tagItems.value = (card.tags ?: emptyList()).take(3).map { tag -> TagItem(name = tag.name) }
        // Null when the card's tags are null, false when the list is empty.
        _hasTags.value = card.tags?.isNotEmpty()
        // For example, 5 tags give 3 chips and true, while exactly 3 tags give false.
        _hasMoreTags.value = (card.tags ?: emptyList()).size > 3

        // True for both a null memo and an empty one.
        _isMemoEmpty.value = card.memo.isNullOrEmpty()
    }
}
