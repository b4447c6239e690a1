package app.persondetail.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData as k0_2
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
     * Always builds PersonDetailViewModel whatever modelClass asks for; the unchecked cast fails
     * only where a different type is used.
     */
    class ViewModelFactory(
        val stringResolver: StringResolver,
        val userUseCase: UserUseCase,
        val actionDispatcher: ActionDispatcher,
        val callSettingsRepository: CallSettingsRepository,
        val localeSetting: LocaleSetting,
        val personDetailUseCase: PersonDetailUseCase
    ) : ViewModelProvider.Factory {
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
     * isLoading alone is initialised here, with true; every other field starts without a value.
     */
    val isLoading: k0_2<Boolean> = k0_2<Boolean>().apply { value = true }
    val fullName: k0_2<String> = k0_2()
    val companyName: k0_2<String> = k0_2()
    val companyTel: k0_2<String> = k0_2()
    val companyTelColor: k0_2<Int> = k0_2()
    val isCompanyTelVisible: k0_2<Boolean> = k0_2()
    val directTel: k0_2<String> = k0_2()
    val directTelColor: k0_2<Int> = k0_2()
    val isDirectTelVisible: k0_2<Boolean> = k0_2()
    val isEmailVisible: k0_2<Boolean> = k0_2()
    val isAddressVisible: k0_2<Boolean> = k0_2()
    val mobileTel: k0_2<String> = k0_2()
    val mobileTelColor: k0_2<Int> = k0_2()
    val isMobileTelVisible: k0_2<Boolean> = k0_2()
    val sectionTel: k0_2<String> = k0_2()
    val sectionTelColor: k0_2<Int> = k0_2()
    val isSectionTelVisible: k0_2<Boolean> = k0_2()
    val emailEvent: k0_2<Event<EmailRequest>> = k0_2()
    val callEvent: k0_2<Event<String>> = k0_2()
    val phoneSelectionEvent: k0_2<Event<PhoneNumberSelection>> = k0_2()
    val smsEvent: k0_2<Event<String>> = k0_2()
    val addressEvent: k0_2<Event<String>> = k0_2()
    val urlEvent: k0_2<Event<String>> = k0_2()
    val copyEvent: k0_2<Event<String>> = k0_2()
    /**
     * null until a person is assigned.
     */
    var person: Person? = null

    // Numbers that are present are shown in the action colour
    fun getTelColor(tel: String?): Int {
        val resolver = this.stringResolver
        // Only null counts as missing; an empty string is still coloured as an action.
        return if (tel != null) {
            ContextCompat.getColor(resolver.context, R.color.blue_action)
        } else {
            ContextCompat.getColor(resolver.context, R.color.black)
        }
    }

    fun requestCall(tel: String?, telType: String, isWEB: Boolean) {
        // The call request is tracked before the number is emitted, even when tel is null.
        this.actionDispatcher.dispatch(
            CallRequest(isWEB, telType)
        )
        // tel is passed on as given, null included.
        ClipboardUtil.emit(tel, this.callEvent)
    }
}
