/*
 * Holds the person detail screen's state as LiveData. Each phone line has a text value, a colour
 * and a visibility flag, and the email and address have visibility flags. Actions such as calling,
 * SMS, email, URL, address and copy are published as Event-wrapped values. The nested factory
 * builds the view model from the same six dependencies. getTelColor picks a number's colour
 * according to whether the number exists. requestCall first records an analytics call request and
 * then passes the number on through callEvent.
 */
package app.persondetail.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.analytics.event.ActionDispatcher
import app.analytics.event.CallRequest
import app.personDetail.PersonDetailUseCase
import app.ui.clickabletext.ClipboardUtil
import app.user.UserUseCase
import com.welrerio.R
import com.welrerio.domain.entity.Person
import localization.LocaleSetting
import settings.prefix.CallSettingsRepository
import ui.recycler.StringResolver

class PersonDetailViewModel(
    val stringResolver: StringResolver,
    val userUseCase: UserUseCase,
    val actionDispatcher: ActionDispatcher,
    val callSettingsRepository: CallSettingsRepository,
    val localeSetting: LocaleSetting,
    val personDetailUseCase: PersonDetailUseCase
) : ViewModel() {

    /**
     * Holds the dependencies only so that create() can pass them through unchanged.
     */
    class ViewModelFactory(
        val stringResolver: StringResolver,
        val userUseCase: UserUseCase,
        val actionDispatcher: ActionDispatcher,
        val callSettingsRepository: CallSettingsRepository,
        val localeSetting: LocaleSetting,
        val personDetailUseCase: PersonDetailUseCase
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is never checked. Any requested class gets a PersonDetailViewModel cast to T,
         * so a mismatch surfaces as ClassCastException where the caller uses the result.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PersonDetailViewModel(
                stringResolver = stringResolver,
                userUseCase = userUseCase,
                actionDispatcher = actionDispatcher,
                callSettingsRepository = callSettingsRepository,
                localeSetting = localeSetting,
                personDetailUseCase = personDetailUseCase
            ) as T
        }
    }

    /**
     * isLoading starts as true. Every other field starts with no value, so its observers receive
     * nothing until it is first set.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }
    val fullName: MutableLiveData<String> = MutableLiveData()
    val companyName: MutableLiveData<String> = MutableLiveData()
    val companyTel: MutableLiveData<String> = MutableLiveData()
    val companyTelColor: MutableLiveData<Int> = MutableLiveData()
    val isCompanyTelVisible: MutableLiveData<Boolean> = MutableLiveData()
    val directTel: MutableLiveData<String> = MutableLiveData()
    val directTelColor: MutableLiveData<Int> = MutableLiveData()
    val isDirectTelVisible: MutableLiveData<Boolean> = MutableLiveData()
    val isEmailVisible: MutableLiveData<Boolean> = MutableLiveData()
    val isAddressVisible: MutableLiveData<Boolean> = MutableLiveData()
    val mobileTel: MutableLiveData<String> = MutableLiveData()
    val mobileTelColor: MutableLiveData<Int> = MutableLiveData()
    val isMobileTelVisible: MutableLiveData<Boolean> = MutableLiveData()
    val sectionTel: MutableLiveData<String> = MutableLiveData()
    val sectionTelColor: MutableLiveData<Int> = MutableLiveData()
    val isSectionTelVisible: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * These fields carry Event-wrapped values for one-time actions, unlike the state fields above.
     */
    val emailEvent: MutableLiveData<Event<EmailRequest>> = MutableLiveData()
    val callEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val phoneSelectionEvent: MutableLiveData<Event<PhoneNumberSelection>> = MutableLiveData()
    val smsEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val addressEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val urlEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val copyEvent: MutableLiveData<Event<String>> = MutableLiveData()
    /**
     * Null until a person is assigned.
     */
    var person: Person? = null

    // Numbers that are present are shown in the action colour
    fun getTelColor(tel: String?): Int {
        val resolver = this.stringResolver
        // Only null counts as absent, so an empty string still gets the action colour.
        return if (tel != null) {
            // Colours are resolved through the string resolver's context.
            ContextCompat.getColor(resolver.context, R.color.blue_action)
        } else {
            ContextCompat.getColor(resolver.context, R.color.black)
        }
    }

    fun requestCall(tel: String?, telType: String, isWEB: Boolean) {
        // The analytics request records whether the call came from WEB and the number's type,
        // before the number is emitted.
        this.actionDispatcher.dispatch(
            CallRequest(isWEB, telType)
        )
        // The number, which may be null, goes to ClipboardUtil.emit together with callEvent.
        ClipboardUtil.emit(tel, this.callEvent)
    }
}
