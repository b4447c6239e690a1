package app.persondetail.ui

import app.person.repository.PersonRepository
import app.state.ContactsState
import telvavia.repository.TelvaViaRepositoryImpl
import com.welrerio.domain.constant.ContactSort
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.entity.PersonId
import settings.prefix.CallSettingsRepository

class UserSessionUseCase(
        val contactRepository: TelvaViaRepositoryImpl,
        val apiService: PersonRepository,
        private val settingsUseCase: CallSettingsRepository
) {
    /**
     * Returns null, without any request, when the phoneAppliPeopleSetting is disabled.
     */
    suspend fun loadContacts(
            personId: PersonId
    ): ContactsState? {
        return if (settingsUseCase.isPhoneAppliPeopleEnabled()) {
            // First page only: at most four contacts, newest contact start time first, across all
            // scopes and selectable contact types.
            apiService.searchPersons(
                    q = personId.toString(),
                    includeMemo = ContactSort.CONTACT_START_DATE_TIME_DESC,
                    sort = ScopeType.ALL,
                    scope = "ALL",
                    offset = 0,
                    limit = 4,
                    extends = ContactType.getSelectableTypes().toTypedArray()
            )
        } else null
    }
}
