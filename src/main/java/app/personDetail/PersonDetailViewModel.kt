/*
 * Turns the actions delivered to handleAction into PersonDetailState snapshots and one-off
 * PersonDetailEvent emissions for a person detail screen. Each branch copies the current
 * state.value and passes the copy to setState, so a branch changes only the fields it names. Most
 * branches set personChanged back to false, and only a successful person fetch can set it to true,
 * so it stays true only until the next branch that resets it. Header taps go out through their own
 * buffered shared flow and never touch state. Resignation clicks stage a ResignationEvent in
 * state, ListContent clears it, and set/clear results end in either a success event or a state
 * built by PersonDetailReducer.reduce.
 */
package app.personDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import event.Action
import app.persondetail.PersonDetailEvent
import app.persondetail.PersonDetailHeaderViewProperty
import app.persondetail.PersonDetailReducer
import app.persondetail.PersonDetailState
import app.persondetail.ResignationEvent
import app.persondetail.SectionContent
import app.state.CommonResult
import app.state.ContactsState
import app.state.MemosState
import app.state.OwnTelvaViaState
import app.state.PersonIdResult
import app.state.PersonListResult
import app.state.PersonResult
import app.state.RelatedUsersResult
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.Address
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.Person
import com.welrerio.domain.entity.PersonId

/**
 * The initial state keeps every section HiddenSectionContent until that section's own fetch action
 * arrives, and person and header stay null until a PersonResult.Success, so anything reading them
 * must handle null.
 */
class PersonDetailViewModel(
    dispatcher: Dispatcher,
    instanceId: ScreenInstanceId,
    private val reducer: PersonDetailReducer
) : BaseViewModel<PersonDetailState, PersonDetailEvent>(
    dispatcher,
    instanceId,
    PersonDetailState(
        person = null,
        personChanged = false,
        detailState = null,
        careers = SectionContent.HiddenSectionContent(),
        contacts = SectionContent.HiddenSectionContent(),
        memos = SectionContent.HiddenSectionContent(),
        relatedUsers = SectionContent.HiddenSectionContent(),
        ownBizCards = SectionContent.HiddenSectionContent(),
        showRetry = true,
        header = null,
        resignationEvent = ResignationEvent.Gone
    )
) {
    /**
     * Reads state.value on every access, so it follows the latest setState and is null before the
     * first successful person fetch.
     */
    val person: Person? get() = state.value.person

    /** The same person, under the name the screen's click handlers read. */
    val currentPerson: Person? get() = person
    /**
     * Returns the same value as the property above, so the two cannot disagree.
     */
    fun currentPerson(): Person? = person

    /** The state, under the name the long-click copy handler reads. */
    val stateLiveData get() = state

    /** The one-off events, under the name the person detail screen collects. */
    val events: SharedFlow<PersonDetailEvent> get() = event

    /** The header's tap areas. */
    enum class HeaderTap { TEL, SMS, EMAIL, MAP, CONTACT, COMPANY }

    /**
     * With no replay, taps sent while nothing collects are lost; the one-slot buffer lets a single
     * tap wait while a collector is busy, and tryEmit returns false for a further tap until that
     * slot is taken.
     */
    private val headerTapFlow = MutableSharedFlow<HeaderTap>(extraBufferCapacity = 1)

    /** Each tap on the header's tel, SMS, email, map, contact or company area, for the page that acts on it. */
    val headerTaps: SharedFlow<HeaderTap> get() = headerTapFlow

    /**
     * Each handler emits without suspending, so it can be called straight from a click listener;
     * the Boolean result is ignored, so a tap that finds the buffer full is dropped.
     */
    fun onTelClicked() { headerTapFlow.tryEmit(HeaderTap.TEL) }
    fun onSmsClicked() { headerTapFlow.tryEmit(HeaderTap.SMS) }
    fun onEmailClicked() { headerTapFlow.tryEmit(HeaderTap.EMAIL) }
    fun onMapClicked() { headerTapFlow.tryEmit(HeaderTap.MAP) }
    fun onContactClicked() { headerTapFlow.tryEmit(HeaderTap.CONTACT) }
    fun onCompanyClicked() { headerTapFlow.tryEmit(HeaderTap.COMPANY) }

    /**
     * Actions that match no branch pass through with no state change and no event, because the
     * when is used as a statement.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is FetchAction.FetchFailure.FetchFailureIdle -> {
                // Clears any error detailState and sets showRetry back to true, leaving person,
                // header and all sections as they were.
                setState(state.value
                    .copy(personChanged = false, detailState = null)
                    .copy(
                        personChanged = false,
                        showRetry = true
                    )
                )
            }
            is FetchAction.FetchFailure.FetchFailed -> {
                when (action.errorResponse) {
                    // An empty id leaves state untouched, including personChanged.
                    PersonIdResult.PersonIdEmpty -> { /* do nothing */ }
                    PersonIdResult.PersonIdAuthFailure -> {
                        setState(state.value.copy(
                            personChanged = false,
                            detailState = PersonDetailState.DetailState.NETWORK_ERROR
                        ))
                    }
                    PersonIdResult.PersonIdTimeoutFailure -> {
                        setState(state.value.copy(
                            personChanged = false,
                            detailState = PersonDetailState.DetailState.NOT_FOUND_ERROR
                        ))
                    }
                    // Loading, network, server and cancelled results all collapse into
                    // UNKNOWN_ERROR.
                    PersonIdResult.PersonIdLoading,
                    PersonIdResult.PersonIdNetworkFailure,
                    PersonIdResult.PersonIdServerFailure,
                    PersonIdResult.PersonIdCancelled -> {
                        setState(state.value.copy(
                            personChanged = false,
                            detailState = PersonDetailState.DetailState.UNKNOWN_ERROR
                        ))
                    }
                }
            }
            is FetchAction.QuinaryFetch.QuinaryFetchIdle -> {
                // Same reset as the failure-idle branch: no error shown and retry visible, with
                // earlier data kept.
                setState(state.value
                    .copy(personChanged = false, detailState = null)
                    .copy(
                        personChanged = false,
                        showRetry = true
                    )
                )
            }
            is FetchAction.QuinaryFetch.FetchFinished -> {
                when(val response = action.response) {
                    is PersonResult.Success -> {
                        // Retry is hidden only on success; the error branches below copy
                        // state.value directly, so showRetry keeps whatever value it had.
                        val currentState = state.value
                            .copy(personChanged = false, showRetry = false)

                        val person = response.person

                        // Compares with the previously stored person through equals; on the first
                        // success the stored person is null, so this is true.
                        val personChanged = person != currentState.person
                        // Joins department and title with a space and trims, e.g. department
                        // "Sales" with a null title gives "Sales " and then "Sales", and both null
                        // give "".
                        val jobTitle = "${person.departmentName.orEmpty()} ${person.title.orEmpty()}".trim()
                        val telvaViaId = TelvaViaId(person.owner.telvaVia.telvaViaId)
                        val personId = PersonId(person.personId)
                        // A card whose entry status is UNPROCESSED or OCR turns on the
                        // transcribing text in the header.
                        val isRegistering = person.owner.telvaVia.entryStatus == TelvaViaEntryStatus.UNPROCESSED
                                || person.owner.telvaVia.entryStatus == TelvaViaEntryStatus.OCR
                        // Title and personName both come from name.toString(), and subtitle and
                        // companyName both fall back to "" when the company name is null.
                        val personName = person.name.toString()
                        val companyNameVisible = person.companyName.orEmpty()
                        val personNameForCompany = person.name.toString()
                        val companyName = person.companyName.orEmpty()
                        // Both the link flag and the colour test only for null, so an empty but
                        // non-null company name still counts as linked and gets blue_action.
                        val isLinked = person.companyName != null
                        val companyColor = if (person.companyName != null) {
                            R.color.blue_action
                        } else {
                            R.color.black
                        }
                        // True when at least one of tel or mobile has non-blank text, e.g. tel "
                        // " with a null mobile gives false.
                        val hasPhone = !(person.tel.isNullOrBlank() && person.mobile.isNullOrBlank())
                        // SMS needs a mobile number in particular; a landline alone enables only
                        // the phone button.
                        val hasMobile = !person.mobile.isNullOrBlank()
                        val hasEmail = !person.email.isNullOrBlank()
                        val address: Address? = person.address
                        // The map button needs an address with at least one non-null part; only
                        // null is tested, so a part holding "" still enables it, while an address
                        // whose five parts are all null does not.
                        val hasLink = address != null && (
                                address.postalCode != null ||
                                        address.prefecture != null ||
                                        address.city != null ||
                                        address.street != null ||
                                        address.building != null
                                )
                        // Hidden only when name.toString() yields an empty string.
                        val showPersonName = person.name.toString().isNotEmpty()
                        // A resigned person's job title is hidden even when it is non-empty.
                        val showJobTitle = jobTitle.isNotEmpty() && !person.isResigned
                        // All three flags come from isResigned: the resigned label and the clear
                        // menu appear together, and the set menu appears otherwise, so exactly one
                        // of the two menu items is visible.
                        val showRegistered = person.isResigned
                        val showUnregistered = !person.isResigned
                        val showDisabled = person.isResigned

                        // The header is rebuilt in full on each success, while the five sections
                        // keep their current content.
                        setState(
                            currentState.copy(
                                person = person,
                                personChanged = personChanged,
                                header = PersonDetailHeaderViewProperty(
                                    telvaviaId = telvaViaId,
                                    personId = personId,
                                    isTranscribingTextVisible = isRegistering,
                                    title = personName,
                                    subtitle = companyNameVisible,
                                    personName = personNameForCompany,
                                    companyName = companyName,
                                    isCompanyNameEnabled = isLinked,
                                    companyNameColor = companyColor,
                                    departmentTitle = jobTitle,
                                    tellButtonEnabled = hasPhone,
                                    smsButtonEnabled = hasMobile,
                                    emailButtonEnabled = hasEmail,
                                    mapButtonEnabled = hasLink,
                                    personNameEnabled = showPersonName,
                                    departmentTitleEnabled = showJobTitle,
                                    resignedLabelVisible = showRegistered,
                                    setResignedMenuVisible = showUnregistered,
                                    clearResignedMenuVisible = showDisabled,
                                )
                            )
                        )
                    }
                    // The error branches change only detailState, so a person and header from an
                    // earlier success stay on screen under the error.
                    PersonResult.NetworkError -> {
                        setState(state.value.copy(
                            personChanged = false,
                            detailState = PersonDetailState.DetailState.NETWORK_ERROR
                        ))
                    }
                    PersonResult.Forbidden -> {
                        setState(state.value.copy(
                            personChanged = false,
                            detailState = PersonDetailState.DetailState.FORBIDDEN_ERROR
                        ))
                    }
                    PersonResult.NotFound -> {
                        setState(state.value.copy(
                            personChanged = false,
                            detailState = PersonDetailState.DetailState.NOT_FOUND_ERROR
                        ))
                    }
                    // These four results share UNKNOWN_ERROR.
                    PersonResult.BadRequest, PersonResult.ServerError, PersonResult.Maintenance, PersonResult.OtherError -> {
                        setState(state.value.copy(
                            personChanged = false,
                            detailState = PersonDetailState.DetailState.UNKNOWN_ERROR
                        ))
                    }
                    // The user is being signed out: leaves state untouched, so personChanged keeps
                    // whatever value the last emission had.
                    PersonResult.Unauthorized -> { /* do nothing */ }
                }
            }
            is FetchAction.PrimaryFetch.PrimaryFetchIdle -> {
                // For each section, Hidden means not loaded or reset, SectionContentShown carries
                // the fetched list, and EmptySectionContent marks a result that was not a success.
                setState(
                    state.value.copy(
                        personChanged = false,
                        careers = SectionContent.HiddenSectionContent()
                    )
                )
            }
            is FetchAction.PrimaryFetch.FetchFinished -> {
                // Success is checked first, so a result that is a Success shows the careers; a
                // CareerStateBase result otherwise yields an empty section.
                when(val response = action.response) {
                    is PersonListResult.Success -> {
                        val careers = response.personCareers
                        setState(state.value.copy(
                            personChanged = false,
                            careers = SectionContent.SectionContentShown(careers)
                        ))
                    }
                    is PersonListResult.CareerStateBase -> {
                        setState(state.value.copy(
                            personChanged = false,
                            careers = SectionContent.EmptySectionContent()
                        ))
                    }
                }
            }
            is FetchAction.SecondaryFetch.SecondaryFetchIdle -> {
                // do nothing
            }
            is FetchAction.SecondaryFetch.SecondaryFetchReset -> {
                // For contacts the idle action is ignored and this reset action hides the section
                // instead, unlike the other sections, which are hidden on their idle action.
                setState(state.value.copy(
                    personChanged = false,
                    contacts = SectionContent.HiddenSectionContent()
                ))
            }
            is FetchAction.SecondaryFetch.FetchFinished -> {
                // Success shows the contacts list, and ContactsError leaves an empty section.
                when(val response = action.response) {
                    is ContactsState.Success -> {
                        val contacts = response.contacts
                        setState(state.value.copy(
                            personChanged = false,
                            contacts = SectionContent.SectionContentShown(contacts)
                        ))
                    }
                    is ContactsState.ContactsError -> {
                        setState(state.value.copy(
                            personChanged = false,
                            contacts = SectionContent.EmptySectionContent()
                        ))
                    }
                }
            }
            is FetchAction.TertiaryFetch.TertiaryFetchIdle -> {
                // Hides memos until their fetch finishes.
                setState(state.value.copy(
                    personChanged = false,
                    memos = SectionContent.HiddenSectionContent()
                ))
            }
            is FetchAction.TertiaryFetch.FetchFinished -> {
                // Success shows the memos, and MemosError leaves an empty section.
                when(val response = action.response) {
                    is MemosState.Success -> {
                        val memos = response.memos
                        setState(state.value.copy(
                            personChanged = false,
                            memos = SectionContent.SectionContentShown(memos)
                        ))
                    }
                    is MemosState.MemosError -> {
                        setState(state.value.copy(
                            personChanged = false,
                            memos = SectionContent.EmptySectionContent()
                        ))
                    }
                }
            }
            // Matched by equality rather than by type, as is the idle action for the quaternary
            // fetch.
            FetchAction.SenaryFetch.SenaryFetchIdle -> {
                setState(state.value.copy(
                    personChanged = false,
                    relatedUsers = SectionContent.HiddenSectionContent()
                ))
            }
            is FetchAction.SenaryFetch.FetchFinished -> {
                // Success shows the related users, and a failure leaves an empty section.
                when(val response = action.response) {
                    is RelatedUsersResult.Success -> {
                        val relatedUsers = response.relatedUsers
                        setState(state.value.copy(
                            personChanged = false,
                            relatedUsers = SectionContent.SectionContentShown(relatedUsers)
                        ))
                    }
                    is RelatedUsersResult.RelatedUsersFailure -> {
                        setState(state.value.copy(
                            personChanged = false,
                            relatedUsers = SectionContent.EmptySectionContent()
                        ))
                    }
                }
            }
            FetchAction.QuaternaryFetch.QuaternaryFetchIdle -> {
                setState(state.value.copy(
                    personChanged = false,
                    ownBizCards = SectionContent.HiddenSectionContent()
                ))
            }
            is FetchAction.QuaternaryFetch.FetchFinished -> {
                // Success shows myOwnPersonBizCards in the ownBizCards section.
                when(val response = action.response) {
                    is OwnTelvaViaState.Success -> {
                        val ownBizCards = response.myOwnPersonBizCards
                        setState(state.value.copy(
                            personChanged = false,
                            ownBizCards = SectionContent.SectionContentShown(ownBizCards)
                        ))
                    }
                    is OwnTelvaViaState.OwnTelvaViaError -> {
                        // The section is emptied before any event is emitted below.
                        setState(state.value.copy(
                            personChanged = false,
                            ownBizCards = SectionContent.EmptySectionContent()
                        ))
                        when (response) {
                            is OwnTelvaViaState.OwnTelvaViaLoading -> {
                                emitEvent(PersonDetailEvent.HTTP_UNAVAILABLE_EVENT)
                            }
                            is OwnTelvaViaState.OwnTelvaViaEmpty -> {
                                emitEvent(PersonDetailEvent.INTERNAL_SERVER_ERROR_EVENT)
                            }
                            else -> Unit
                        }
                    }
                }
            }
            is ResignationSettingClickedAction -> {
                // Builds the staged resignation event from the loaded person.
                val currentState = state.value
                // Needs a loaded person, so this action throws IllegalArgumentException if it
                // arrives before the first successful person fetch.
                val person = currentState.person ?: throw IllegalArgumentException("Required value was null.")
                val currentCompanyId = person.companyId
                val companyName = person.companyName
                // A missing company id, or a company name that is null or blank such as "   ",
                // shows the reject dialog whichever way setResigned points; otherwise setResigned
                // picks SetResigned or ClearResigned, both carrying the same four fields.
                val resignationEvent = if (
                    currentCompanyId == null
                    || companyName == null
                    || companyName.isBlank()
                ) {
                    ResignationEvent.ResignationSettingRejectDialogShown
                } else if (action.setResigned) {
                    ResignationEvent.SetResigned(
                        companyName = companyName,
                        personName = person.name,
                        companyId = currentCompanyId,
                        personId = person.personId
                    )
                } else {
                    ResignationEvent.ClearResigned(
                        companyName = companyName,
                        personName = person.name,
                        companyId = currentCompanyId,
                        personId = person.personId
                    )
                }
                // Stored in state, not emitted, so it stays set until a ListContent action returns
                // it to Gone; this branch and the next leave personChanged as it was.
                setState(currentState.copy(resignationEvent = resignationEvent))
            }
            is ListContent -> {
                // Returns the staged resignation event to Gone.
                setState(state.value.copy(resignationEvent = ResignationEvent.Gone))
            }
            is SetResignedAction -> {
                // Success only emits an event and leaves state alone; a failure's new state comes
                // from PersonDetailReducer.reduce, given the current state and the failure.
                when(val response = action.response) {
                    CommonResult.Success -> {
                        emitEvent(PersonDetailEvent.SET_RESIGNED_SUCCEED_EVENT)
                    }
                    is CommonResult.CommonFailure -> {
                        setState(
                            PersonDetailReducer.reduce(
                                currentState = state.value,
                                apiResponse = response
                            )
                        )
                    }
                }
            }
            is ClearResignedAction -> {
                // Mirrors the set-resigned branch, with the clear-resigned success event.
                when(val response = action.response) {
                    CommonResult.Success -> {
                        emitEvent(PersonDetailEvent.CLEAR_RESIGNED_SUCCEED_EVENT)
                    }
                    is CommonResult.CommonFailure -> {
                        setState(
                            PersonDetailReducer.reduce(
                                currentState = state.value,
                                apiResponse = response
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Holds the three dependencies and hands them to each view model it creates.
     */
    class ViewModelFactory(
        private val dispatcher: Dispatcher,
        private val instanceId: ScreenInstanceId,
        private val reducer: PersonDetailReducer
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only the exact PersonDetailViewModel class is accepted; any other class, subclasses
            // included, throws.
            if (modelClass != PersonDetailViewModel::class.java) throw IllegalArgumentException("Unknown ViewModel class")

            // The cast is unchecked, but the equality check above means T is PersonDetailViewModel
            // here.
            return PersonDetailViewModel(dispatcher, instanceId, reducer) as T
        }
    }
}
