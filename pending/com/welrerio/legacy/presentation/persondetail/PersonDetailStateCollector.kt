/*
 * Applies each emitted PersonDetailState to the person detail screen, writing straight into
 * PersonDetailActivity's view binding and into the view models of the activity's contact detail
 * host and own-card fragment. The header part of the state sets the toolbar, menu items, labels
 * and the enabled state of the action buttons. A non-null person is pushed into the basic info,
 * contact, career and own-card view models, and their one-time event observers are attached to
 * each fragment's view lifecycle owner. Each section state then moves its view model between
 * loading, empty or failed, and shown. Finally the loading and error flags set the progress, error
 * panel and scroll view, and the Compose content is rendered again from the same state.
 */
package com.welrerio.legacy.presentation.persondetail

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import app.navigation2.AddressFormatter

import bizcardimage.TelvaViaImageModel

import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaCountryCode
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.constant.PersonnelChangeSourceType
import com.welrerio.domain.entity.PersonId

import app.util7.DateFormats

import kotlinx.coroutines.flow.FlowCollector

import app.persondetail.PersonDetailState
import app.persondetail.SectionContent

import app.persondetail.ui.Event
import app.persondetail.ui.OneTimeEventObserver
import app.career.PersonCareerViewModel
import app.persondetail.ui.PersonImageLoadListener
import persondetailview.ScreenEventState

import app.compose.PhoneNumbers

import app.toolbar.ToolbarUtils

/**
 * An override for [kotlinx.coroutines.flow.FlowCollector] for PersonDetailState.
 */
internal class PersonDetailStateCollector<T : PersonDetailState>(val activity: PersonDetailActivity) :
    FlowCollector<T> {
    /**
     * Runs in a fixed order: header views, then the person, then the career, contact, memo,
     * related user and own card sections, then loading and error views, then Compose content.
     * Order matters where sections share a view model: the memo view model is written by both the
     * memo section and the own card section, and the own card section runs later. So if memoState
     * is shown but ownBizCards is hidden in the same state, memos is first set to the list and
     * then reset to null, and the memo loading flag ends up true.
     */
    override suspend fun emit(value: T) {
        // A null header is treated as "nothing to show": each header-driven view below falls back
        // to empty text, GONE, or disabled rather than keeping the previous person's values.
        val headerViewProperty = value.personHeader
        activity.binding.personDetailDeletedLabel.visibility =
            if (headerViewProperty != null && headerViewProperty.isDeleted) View.VISIBLE else View.GONE
        activity.binding.toolbar.title = headerViewProperty?.toolbarTitle ?: ""
        activity.binding.toolbar.subtitle = headerViewProperty?.toolbarSubtitle ?: ""
        // Menu.findItem returns null when the id is absent, so this line requires the share item
        // to be in the inflated toolbar menu; the resignation items below use a safe call and are
        // skipped when missing.
        activity.binding.toolbar.menu.findItem(R.id.share).isVisible =
            headerViewProperty != null
        // The resign and cancel-resign items each have their own header flag, so either, both or
        // neither can be visible.
        activity.binding.toolbar.menu.findItem(R.id.set_resigned)?.isVisible =
            headerViewProperty != null && headerViewProperty.shouldShowResignationMenu
        activity.binding.toolbar.menu.findItem(R.id.clear_resigned)?.isVisible =
            headerViewProperty != null && headerViewProperty.shouldShowResignationCancellationMenu
        activity.binding.personDetailName.text = headerViewProperty?.personNameString ?: ""
        activity.binding.personDetailNameKana.text = headerViewProperty?.personNameKanaString ?: ""
        // The kana name view is enabled only when the header allows kana editing; with no header
        // it is disabled and shows empty text.
        activity.binding.personDetailNameKana.isEnabled =
            headerViewProperty != null && headerViewProperty.isPersonNameKanaEditable
        activity.binding.personDetailCompanyName.text =
            headerViewProperty?.companyNameStringWithoutOldInfo ?: ""
        // The resigned label has its own flag, separate from the deleted label above, so a header
        // can show either, both or neither.
        activity.binding.personDetailResignedLabel.visibility =
            if (headerViewProperty != null && headerViewProperty.isResigned) View.VISIBLE else View.GONE
        // Read once here because it gates two steps: reloading the header images just below and
        // applying the person further down.
        val shouldSyncStateFromPersonModel = value.shouldSyncStateFromPersonModel
        if (headerViewProperty != null) {
            // The kana text color comes from a color resource id chosen by the header; when the
            // header is null this call is skipped and the view keeps whatever color it had before.
            activity.binding.personDetailNameKana.setTextColor(
                ContextCompat.getColor(activity, headerViewProperty.personNameKanaTextColorResId)
            )
            // Images load only when the state asks for a sync; any other emission with a header
            // leaves the current card image and icon as they are.
            if (shouldSyncStateFromPersonModel) {
                activity.imageLoader
                    .load(TelvaViaImageModel(headerViewProperty.telvaViaId, TelvaViaImageSize.M, null, 28))
                    .into(activity.binding.telvaViaImage)
                // The person icon loads from personIconUrl into personIcon, with ic_person_empty
                // passed to the chained calls and a PersonImageLoadListener built on the activity.
                activity.imageLoader
                    .load(headerViewProperty.personIconUrl)
                    .c()
                    .i(R.drawable.ic_person_empty)
                    .x(R.drawable.ic_person_empty)
                    .S(PersonImageLoadListener(activity))
                    .into(activity.binding.personIcon)
            }
        }
        // Each contact action is three views (button, icon, label) that read the same header flag,
        // so the three change together; a null header disables all of them.
        activity.binding.phoneCallButton.isEnabled =
            headerViewProperty != null && headerViewProperty.shouldEnablePhoneCallButton
        activity.binding.phoneCallIcon.isEnabled =
            headerViewProperty != null && headerViewProperty.shouldEnablePhoneCallButton
        activity.binding.phoneCallLabel.isEnabled =
            headerViewProperty != null && headerViewProperty.shouldEnablePhoneCallButton
        activity.binding.mailButton.isEnabled =
            headerViewProperty != null && headerViewProperty.shouldEnableMailButton
        activity.binding.mailIcon.isEnabled =
            headerViewProperty != null && headerViewProperty.shouldEnableMailButton
        activity.binding.mailLabel.isEnabled =
            headerViewProperty != null && headerViewProperty.shouldEnableMailButton
        activity.binding.smsButton.isEnabled =
            headerViewProperty != null && headerViewProperty.shouldEnableSendSmsButton
        activity.binding.smsIcon.isEnabled =
            headerViewProperty != null && headerViewProperty.shouldEnableSendSmsButton
        activity.binding.smsLabel.isEnabled =
            headerViewProperty != null && headerViewProperty.shouldEnableSendSmsButton
        activity.binding.addContactButton.isEnabled =
            headerViewProperty != null && headerViewProperty.shouldEnableAddContactButton
        activity.binding.addContactIcon.isEnabled =
            headerViewProperty != null && headerViewProperty.shouldEnableAddContactButton
        activity.binding.addContactLabel.isEnabled =
            headerViewProperty != null && headerViewProperty.shouldEnableAddContactButton
        // The name is editable only when the header says so; the company name below uses its own
        // enabled flag, which also picks its text color.
        activity.binding.personDetailName.isEnabled =
            headerViewProperty != null && headerViewProperty.isPersonNameEditable
        activity.binding.personDetailCompanyName.isEnabled =
            headerViewProperty != null && headerViewProperty.isCompanyNameEnabled
        // Company name text is black when enabled and gray_bdbdbd otherwise; a null header counts
        // as disabled, so it turns gray.
        activity.binding.personDetailCompanyName
            .setTextColor(
                activity.resources.getColor(
                    if (headerViewProperty != null && headerViewProperty.isCompanyNameEnabled) {
                        R.color.black
                    } else {
                        R.color.gray_bdbdbd
                    },
                    activity.theme,
                ),
            )
        // A null person skips the whole block below, so the view models keep the person applied by
        // an earlier emission.
        val person = value.person
        // The person is applied on a sync request, or while the basic info is not being edited.
        if (person != null &&
            (shouldSyncStateFromPersonModel ||
                activity.contactDetailHost?.basicInfoViewModel?.isNotEdit?.value == true)
        ) {
            // The shouldShow cast requires the exposed LiveData to be a MutableLiveData at
            // runtime; otherwise this line throws ClassCastException.
            activity.beldaTraPrompt.person = person
            (activity.beldaTraPrompt.shouldShow as MutableLiveData<Boolean>).value = true
            // With no contact detail host attached, none of the basic info, contact or career
            // updates in this block happen.
            activity.contactDetailHost?.apply {
                this.person = person
                val basicInfo = basicInfoViewModel
                basicInfo.person = person
                // The date shown depends on where the card data came from: with source type NONE
                // it is the card's exchange date, for any other source it is the issue date.
                val exchangeDate =
                    when (person.owner.telvaVia.newsSourceType) {
                        PersonnelChangeSourceType.NONE ->
                            person.owner.telvaVia.exchangeDate
                        else ->
                            person.owner.telvaVia.issuedDate
                    }
                val stringResolver = basicInfo.stringResolver
                // A known date becomes the formatted simple exchange date text; a null date falls
                // back to the "unsure exchange date" string instead of an empty field.
                basicInfo.exchangeDateText.value =
                    if (exchangeDate != null) {
                        stringResolver.getFormattedString(
                            R.string.person_detail_exchange_date_simple_text,
                            DateFormats.formatDate(exchangeDate),
                        )
                    } else {
                        stringResolver.getString(R.string.person_detail_unsure_exchange_date_text)
                    }
                // Source EIGHT gets a fixed title. Otherwise the owner's name is followed by the
                // department in parentheses, but only when the department is non-blank: user "A"
                // with department "Sales" gives "A(Sales)", while a null or blank department gives
                // just "A".
                basicInfo.titleExchangeDateText.value =
                    if (person.owner.telvaVia.newsSourceType == PersonnelChangeSourceType.EIGHT) {
                        stringResolver.getString(R.string.person_detail_source_from_eight_text)
                    } else {
                        val departmentText =
                            (person.owner.departmentName ?: "")
                                .takeIf { it.isNotBlank() }
                                ?.let { "($it)" }
                                ?: ""
                        // Virtual card exchanges and ordinary exchanges use different format
                        // strings, both taking the same name-and-department argument.
                        stringResolver.getFormattedString(
                            if (person.isEcardExchanged) {
                                R.string.person_detail_person_virtual_card_exchange_text
                            } else {
                                R.string.person_detail_person_exchange_text
                            },
                            "${person.owner.userName}$departmentText",
                        )
                    }
                // Phone, mobile and email follow one pattern: shouldShowLayout decides layout
                // visibility, the valid-format flag means only "value is non-null", and a null
                // value is shown as "-".
                basicInfo.shownPhoneNumberLayout.value = basicInfo.shouldShowLayout(person.tel)
                basicInfo.isValidPhoneNumberFormat.value = person.tel != null
                basicInfo.phoneNumberText.value = person.tel ?: "-"
                basicInfo.shownMobileNumberLayout.value = basicInfo.shouldShowLayout(person.mobile)
                basicInfo.isValidMobileNumberFormat.value = person.mobile != null
                // SMS is allowed whenever a mobile number exists; the number is not checked with
                // isMobileNumber for this flag.
                basicInfo.canSendSms.value = person.mobile != null
                // The let yields null when there is no mobile number, so this LiveData holds null
                // rather than false in that case.
                basicInfo.isShowPhoneNumberTypeLabelInMobileNumberLayout.value =
                    person.mobile?.let { PhoneNumbers.isMobileNumber(it) }
                basicInfo.mobileNumberText.value = person.mobile ?: "-"
                basicInfo.shownEmailAddressLayout.value = basicInfo.shouldShowLayout(person.email)
                basicInfo.isValidEmailAddressFormat.value = person.email != null
                basicInfo.emailAddressText.value = person.email ?: "-"
                // The postal code is formatted with the view model's locale setting before being
                // combined with the other address parts.
                val formattedAddressText =
                    person.address?.let { address ->
                        val zipCodeText =
                            address.postalCode?.let {
                                AddressFormatter.PostalCodeFormatter.formatPostalCode(it, basicInfo.localeSetting)
                            }
                        val addressText =
                            when (person.countryCode) {
                                // Japanese addresses use the multiline formatter; every other
                                // country code, the inline one.
                                TelvaViaCountryCode.JAPAN ->
                                    AddressFormatter.formatMultiline(
                                        zipCodeText,
                                        address.prefecture,
                                        address.city,
                                        address.street,
                                        address.building,
                                    )
                                else ->
                                    AddressFormatter.formatInline(
                                        zipCodeText,
                                        address.prefecture,
                                        address.city,
                                        address.street,
                                        address.building,
                                    )
                            }
                        // A blank formatted address becomes null, so an address object whose parts
                        // are all empty is handled exactly like a missing address and shows "-".
                        if (addressText.isBlank()) {
                            null
                        } else {
                            addressText
                        }
                    }
                // The mail address layout, flag and text are driven by the formatted postal
                // address, not by the email field.
                basicInfo.shownMailAddressesLayout.value = basicInfo.shouldShowLayout(formattedAddressText)
                basicInfo.isValidMailAddressesFormat.value = formattedAddressText != null
                basicInfo.mailAddressText.value = formattedAddressText ?: "-"
                // Clearing isNotEdit after applying means a later emission without a sync request
                // will not apply a person again, since the guard above needs isNotEdit to be true.
                basicInfo.isNotEdit.value = false
                // Marks only the person id as initialized for the career view model; the career
                // list item is reported separately when the career section is shown.
                careerViewModel.onInitialized(PersonCareerViewModel.InitializedItem.PersonId)
                // The contact view model gets the raw person id, while the activity args below get
                // it wrapped in PersonId.
                contactViewModel.personId = person.personId
                // Same object as basicInfo; the event LiveData objects below are read from it.
                val basicInfoEvents = basicInfoViewModel
                // Observers are tied to the fragment's view lifecycle owner, so LiveData removes
                // them when that view is destroyed. Earlier ones for that owner are removed before
                // they are registered again each time this block runs.
                basicInfoEvents.launchUpdateResigned.removeObservers(viewLifecycleOwner)
                basicInfoEvents.launchUpdateResigned.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onLaunchUpdateResigned(it) },
                )
                basicInfoEvents.updateResignedToolbarState.removeObservers(viewLifecycleOwner)
                basicInfoEvents.updateResignedToolbarState.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onUpdateResignedToolbarState(it) },
                )
                basicInfoEvents.callEvent.removeObservers(viewLifecycleOwner)
                basicInfoEvents.callEvent.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onCallEvent(it) },
                )
                basicInfoEvents.sendSmsEvent.removeObservers(viewLifecycleOwner)
                basicInfoEvents.sendSmsEvent.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onSendSmsEvent(it) },
                )
                basicInfoEvents.sendEmailEvent.removeObservers(viewLifecycleOwner)
                basicInfoEvents.sendEmailEvent.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onSendEmailEvent(it) },
                )
                basicInfoEvents.sendAddContactEvent.removeObservers(viewLifecycleOwner)
                basicInfoEvents.sendAddContactEvent.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onSendAddContactEvent(it) },
                )
                basicInfoEvents.updatePersonResult.removeObservers(viewLifecycleOwner)
                basicInfoEvents.updatePersonResult.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onUpdatePersonResult(it) },
                )
                // The additional item fetch starts every time a person is applied here, including
                // repeated sync requests for the same person.
                additionalItemFetchActionCreator.execute(PersonId(person.personId))
            }
            // The own-card fragment is updated independently of the contact detail host; if it is
            // absent, only this part is skipped.
            activity.ownTelvaViaFragment?.apply {
                this.person = person
                val ownTelvaVia = ownTelvaViaViewModel
                // Each own-card event LiveData gets the same remove-then-observe pairing as the
                // basic info events, on this fragment's own view lifecycle owner.
                ownTelvaVia.cardCountChanged.removeObservers(viewLifecycleOwner)
                ownTelvaVia.cardCountChanged.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onCardCountChanged(it) },
                )
                ownTelvaVia.itemEventLiveData.removeObservers(viewLifecycleOwner)
                ownTelvaVia.itemEventLiveData.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onItemEvent(it) },
                )
                ownTelvaVia.deleteExchangeEvent.removeObservers(viewLifecycleOwner)
                ownTelvaVia.deleteExchangeEvent.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onDeleteExchangeEvent(it) },
                )
                ownTelvaVia.ownTelvaViaReplaceEvent.removeObservers(viewLifecycleOwner)
                ownTelvaVia.ownTelvaViaReplaceEvent.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onOwnTelvaViaReplaceEvent(it) },
                )
                ownTelvaVia.cleanupViewEvent.removeObservers(viewLifecycleOwner)
                ownTelvaVia.cleanupViewEvent.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onCleanupViewEvent(it) },
                )
                ownTelvaVia.updatePersonNotesResult.removeObservers(viewLifecycleOwner)
                ownTelvaVia.updatePersonNotesResult.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onUpdatePersonNotesResult(it) },
                )
                // Both the basic info and own-card view models expose updatePersonResult, and each
                // routes to the onUpdatePersonResult of the object it is registered in.
                ownTelvaVia.updatePersonResult.removeObservers(viewLifecycleOwner)
                ownTelvaVia.updatePersonResult.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onUpdatePersonResult(it) },
                )
                ownTelvaVia.companyNewsCardLoadStateLiveData.removeObservers(viewLifecycleOwner)
                ownTelvaVia.companyNewsCardLoadStateLiveData.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onCompanyNewsCardLoadState(it) },
                )
                ownTelvaVia.companyNewsCardLoadCountLiveData.removeObservers(viewLifecycleOwner)
                ownTelvaVia.companyNewsCardLoadCountLiveData.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onCompanyNewsCardLoadCount(it) },
                )
                ownTelvaVia.saveMemoAfterCardLoad.removeObservers(viewLifecycleOwner)
                ownTelvaVia.saveMemoAfterCardLoad.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onSaveMemoAfterCardLoad(it) },
                )
                ownTelvaVia.fetchPersonDetailResult.removeObservers(viewLifecycleOwner)
                ownTelvaVia.fetchPersonDetailResult.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onFetchPersonDetailResult(it) },
                )
                ownTelvaVia.updateNotificationResult.removeObservers(viewLifecycleOwner)
                ownTelvaVia.updateNotificationResult.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onUpdateNotificationResult(it) },
                )
                ownTelvaVia.deleteNotificationResult.removeObservers(viewLifecycleOwner)
                ownTelvaVia.deleteNotificationResult.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onDeleteNotificationResult(it) },
                )
                // Fetch errors and fetch results arrive on separate LiveData objects and are
                // observed separately.
                ownTelvaVia.fetchPersonDetailError.removeObservers(viewLifecycleOwner)
                ownTelvaVia.fetchPersonDetailError.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onFetchPersonDetailError(it) },
                )
                ownTelvaVia.updatePersonNotesApiErrorEvent.removeObservers(viewLifecycleOwner)
                ownTelvaVia.updatePersonNotesApiErrorEvent.observe(
                    viewLifecycleOwner,
                    OneTimeEventObserver { onUpdatePersonNotesApiError(it) },
                )
            }
            // Stores the applied person's id in the activity's initialize args as a PersonId.
            activity.personDetailInitializeArgs.personId = PersonId(person.personId)
        }
        // Hidden means still loading, Empty means the section is not shown and loading has
        // stopped, and Shown carries the career items.
        when (val careerState = value.careerState) {
            is SectionContent.EmptySectionContent -> {
                activity.contactDetailHost?.apply {
                    val career = careerViewModel
                    // Empty hides the section and stops loading; retry events are routed to
                    // onRetryCareer.
                    career.isCareerSectionVisible.value = false
                    career.isCareerLoading.value = false
                    careerViewModel.retryCareerEvent.observe(
                        viewLifecycleOwner,
                        OneTimeEventObserver { onRetryCareer(it) },
                    )
                }
            }
            is SectionContent.HiddenSectionContent -> {
                // The safe-call chain makes this a no-op when there is no host.
                activity.contactDetailHost?.careerViewModel?.isCareerLoading?.value = true
            }
            is SectionContent.SectionContentShown -> {
                activity.contactDetailHost?.apply {
                    val careers = careerState.items
                    // The list is kept both on the host and in the career view model; an empty
                    // list still counts as shown but sets hasCareers to false.
                    this.careers = careers
                    val career = careerViewModel
                    career.careers.value = careers
                    career.hasCareers.value = careers.isNotEmpty()
                    // Reports the career list as initialized, completing the person id report made
                    // when the person was applied.
                    career.onInitialized(PersonCareerViewModel.InitializedItem.PersonCareerList)
                    val careerEvents = careerViewModel
                    careerEvents.careerClickEvent.observe(
                        viewLifecycleOwner,
                        OneTimeEventObserver { onCareerClick(it) },
                    )
                    careerEvents.companyClickEvent.observe(
                        viewLifecycleOwner,
                        OneTimeEventObserver { onCompanyClick(it) },
                    )
                    careerEvents.editCareerEvent.observe(
                        viewLifecycleOwner,
                        OneTimeEventObserver { onEditCareer(it) },
                    )
                }
            }
        }
        // Same three cases as the career section, with the contact view model's flags and retry
        // event.
        when (val contactState = value.contactState) {
            is SectionContent.EmptySectionContent -> {
                activity.contactDetailHost?.apply {
                    val contact = contactViewModel
                    contact.isContactSectionVisible.value = false
                    contact.isContactLoading.value = false
                    contactViewModel.retryContactEvent.observe(
                        viewLifecycleOwner,
                        OneTimeEventObserver { onRetryContact(it) },
                    )
                }
            }
            is SectionContent.HiddenSectionContent -> {
                activity.contactDetailHost?.contactViewModel?.isContactLoading?.value = true
            }
            is SectionContent.SectionContentShown -> {
                // Shown contacts are handed to the host's showContacts, which handles the contact
                // view model for this case.
                activity.contactDetailHost?.showContacts(contactState.items)
            }
        }
        when (val memoState = value.memoState) {
            is SectionContent.EmptySectionContent -> {
                // An empty memo section calls onMemoLoadFailed, the same call the own card section
                // makes when it is empty.
                activity.contactDetailHost?.onMemoLoadFailed()
            }
            is SectionContent.HiddenSectionContent -> {
                // Hidden memos mean loading: the memo area is hidden and both memos and own cards
                // are cleared, so no stale list survives.
                activity.contactDetailHost?.apply {
                    val memo = memoViewModel
                    memo.isMemoLoading.value = true
                    memo.isMemoVisible.value = false
                    memo.ownPersonBizCards = null
                    memo.memos = null
                }
            }
            is SectionContent.SectionContentShown -> {
                activity.contactDetailHost?.apply {
                    val memos = memoState.items
                    val memo = memoViewModel
                    memo.memos = memos
                    memo.memoList.value = memos
                    // More than three memos sets this flag: four memos give true, exactly three
                    // give false.
                    memo.isGreaterThanMaxShownMemoSize.value = memos.size > 3
                    // updateMemoList reads both memos and ownPersonBizCards; it is called again
                    // after own cards are set below, so the list follows whichever of the two
                    // arrives.
                    memo.updateMemoList()
                    val memoEvents = memoViewModel
                    memoEvents.memoSaveSuccess.observe(
                        viewLifecycleOwner,
                        OneTimeEventObserver { onMemoSaveSuccess(it) },
                    )
                    memoEvents.memoRemoveSuccess.observe(
                        viewLifecycleOwner,
                        OneTimeEventObserver { onMemoRemoveSuccess(it) },
                    )
                    memoEvents.memoSaveApiErrorEvent.observe(
                        viewLifecycleOwner,
                        OneTimeEventObserver { onMemoSaveApiError(it) },
                    )
                }
            }
        }
        // The related user section uses the same three cases, with its own visibility, loading and
        // retry event.
        when (val personRelatedUserState = value.personRelatedUserState) {
            is SectionContent.EmptySectionContent -> {
                activity.contactDetailHost?.apply {
                    val relatedUser = relatedUserViewModel
                    relatedUser.shouldShowPersonRelatedUserData.value = false
                    relatedUser.isPersonRelatedUserLoading.value = false
                    relatedUserViewModel.retryRelatedUserEvent.observe(
                        viewLifecycleOwner,
                        OneTimeEventObserver { onRetryRelatedUser(it) },
                    )
                }
            }
            is SectionContent.HiddenSectionContent -> {
                activity.contactDetailHost?.relatedUserViewModel?.isPersonRelatedUserLoading?.value = true
            }
            is SectionContent.SectionContentShown -> {
                activity.contactDetailHost?.apply {
                    val relatedUsers = personRelatedUserState.items
                    val relatedUser = relatedUserViewModel
                    relatedUser.personRelatedUserData.value = relatedUsers
                    // Shown always makes the data visible and stops loading; an empty list still
                    // shows the section but sets the not-empty flag to false.
                    relatedUser.shouldShowPersonRelatedUserData.value = true
                    relatedUser.isPersonRelatedUserLoading.value = false
                    relatedUser.isPersonRelatedUsersNotEmpty.value = relatedUsers.isNotEmpty()
                    val relatedUserEvents = relatedUserViewModel
                    relatedUserEvents.relatedUserClickEvent.observe(
                        viewLifecycleOwner,
                        OneTimeEventObserver { onRelatedUserClick(it) },
                    )
                    relatedUserEvents.showAllRelatedUsersEvent.observe(
                        viewLifecycleOwner,
                        OneTimeEventObserver { onShowAllRelatedUsers(it) },
                    )
                }
            }
        }
        // Own cards feed both the memo view model in the host and the own-card fragment.
        when (val ownBizCards = value.ownBizCards) {
            is SectionContent.EmptySectionContent -> {
                activity.contactDetailHost?.onMemoLoadFailed()
                // Empty own cards mark the own-card load as FAILURE, not EMPTY; EMPTY is used only
                // for a shown but empty list.
                activity.ownTelvaViaFragment?.ownTelvaViaViewModel?.loadState?.value = ScreenEventState.FAILURE
            }
            is SectionContent.HiddenSectionContent -> {
                // Hidden own cards set LOADING and reset the memo view model exactly as a hidden
                // memo section does, overriding memo values set earlier in this emission.
                activity.ownTelvaViaFragment?.ownTelvaViaViewModel?.loadState?.value = ScreenEventState.LOADING
                activity.contactDetailHost?.apply {
                    val memo = memoViewModel
                    memo.isMemoLoading.value = true
                    memo.isMemoVisible.value = false
                    memo.ownPersonBizCards = null
                    memo.memos = null
                }
            }
            is SectionContent.SectionContentShown -> {
                activity.contactDetailHost?.apply {
                    val memo = memoViewModel
                    // Setting own cards and then refreshing lets the memo list combine them with
                    // memos already stored.
                    memo.ownPersonBizCards = ownBizCards.items
                    memo.updateMemoList()
                }
                activity.ownTelvaViaFragment?.apply {
                    val ownPersonBizCards = ownBizCards.items
                    val ownTelvaVia = ownTelvaViaViewModel
                    // Captures the fragment's current selected position before the card list is
                    // replaced, so the same index is re-selected afterwards.
                    val position = selectedPosition
                    ownTelvaVia.selectedOwnBizCards = ownPersonBizCards
                    ownTelvaVia.loadState.value =
                        if (ownPersonBizCards.isNotEmpty()) ScreenEventState.SUCCESS else ScreenEventState.EMPTY
                    // The new list is also posted wrapped in an Event on ownBizCardsEvent.
                    ownTelvaVia.ownBizCardsEvent.value = Event(ownPersonBizCards)
                    // The old-information flag comes from the first card only; an empty list gives
                    // false.
                    ownTelvaVia.isOldInformation.value = ownPersonBizCards.firstOrNull()?.isOldInformation ?: false
                    // Selection is skipped for an empty list, so selectOwnTelvaVia never gets a
                    // position into an empty list.
                    if (ownPersonBizCards.isNotEmpty()) ownTelvaVia.selectOwnTelvaVia(position)
                }
            }
        }

        val errorType = value.errorType
        if (errorType == PersonDetailState.ErrorType.NOT_FOUND_ERROR) {
            // Only NOT_FOUND_ERROR sets the activity result, to 2 with the activity's own intent;
            // other errors leave the result unchanged.
            activity.setResult(2, activity.intent)
        }

        val isLoading = value.isLoading
        // While loading, the bottom toolbar and contact area are GONE and the app bar gets the
        // elevation dimension; once loading ends, both views return and the elevation drops to 0.
        activity.binding.bottomToolbar.visibility = if (!isLoading) View.VISIBLE else View.GONE
        activity.binding.personDetailContact.visibility = if (!isLoading) View.VISIBLE else View.GONE
        activity.binding.appBarLayout.elevation =
            if (!isLoading) {
                0F
            } else {
                activity.resources.getDimension(R.dimen.elevation)
            }
        // The progress layout is visible and animated only while loading; stopAnimation runs on
        // every non-loading emission.
        activity.binding.progress.progressLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            activity.binding.progress.progressLayout.startAnimation()
        } else {
            activity.binding.progress.progressLayout.stopAnimation()
        }
        (activity.binding.statusError.root as ConstraintLayout).visibility =
            if (errorType != null) View.VISIBLE else View.GONE
        // The scroll view becomes INVISIBLE rather than GONE on error, so it keeps its layout
        // space behind the error panel.
        activity.binding.personDetailScrollView.visibility =
            if (errorType != null) View.INVISIBLE else View.VISIBLE
        // The error panel is filled only when there is an error; with no error only its visibility
        // changes.
        if (errorType != null) {
            (activity.binding.statusError.statusErrorTitle as TextView).text =
                activity.getString(errorType.titleResId)
            // A null error code resource leaves the previous code text in place; visibility comes
            // from shouldShowErrorCode either way.
            errorType.errorCodeTextResId?.let {
                (activity.binding.statusError.statusErrorCode as TextView).text = activity.getString(it)
            }
            (activity.binding.statusError.statusErrorCode as TextView).visibility =
                if (errorType.shouldShowErrorCode) View.VISIBLE else View.GONE
            (activity.binding.statusError.statusErrorActionButton as AppCompatButton).visibility =
                if (errorType.isVisibleActionButton) View.VISIBLE else View.GONE
            // A null button resource keeps the button's previous text; visibility comes from
            // isVisibleActionButton.
            errorType.buttonResId?.let {
                (activity.binding.statusError.statusErrorActionButton as AppCompatButton).text =
                    activity.getString(it)
            }
            (activity.binding.statusError.statusErrorActionButton as AppCompatButton).setOnClickListener {
                // The listener captures this emission's errorType, so a click reports the error
                // that was on screen when the panel was last filled.
                activity.onStatusErrorActionClicked(errorType)
            }
            // The error panel's toolbar becomes the support action bar each time an error is
            // shown.
            activity.setSupportActionBar(activity.binding.statusError.statusErrorToolbar as Toolbar)
            activity.supportActionBar?.q(false)
            // Its navigation icon is the back arrow, and tapping it finishes the activity.
            ToolbarUtils.setNavigationClickAction(
                activity.binding.statusError.statusErrorToolbar as Toolbar,
                R.drawable.ic_arrow_back,
            ) { activity.finish() }
        }
        // The Compose content is set again on every emission and rendered from the whole state,
        // after all the view updates above.
        activity.binding.personDetailContent.setContent {
            PersonDetailContentRenderer(activity, value)
        }
    }
}
