package app.persondetail.ui

import app.telvavia.action.PersonActionHandler
import telvavia.repository.TelvaViaRepositoryImpl
import com.welrerio.domain.constant.ContactSort
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.entity.PersonId
import settings.prefix.CallSettingsRepository

class UserSessionUseCase(
        private val contactRepository: TelvaViaRepositoryImpl,
        private val apiService: PersonActionHandler,
        private val settingsUseCase: CallSettingsRepository
) {
    /**
     * Returns null, without any request, when the phoneAppliPeopleSetting is disabled.
     */
    suspend fun loadContacts(
            personId: PersonId
    ): SearchNameBizCardsResponse? {
        return if (settingsUseCase.companySettingRepository.phoneAppliPeopleSetting.isEnabled()) {
            // First page only: at most four contacts, newest contact start time first, across all
            // scopes and selectable contact types.
            apiService.bizCardsApi.searchPersons(
                    businessCardId = personId.toString(),
                    sort = ContactSort.CONTACT_START_DATE_TIME_DESC,
                    range = ScopeType.ALL,
                    shareSetting = "ALL",
                    limit = 4,
                    offset = 0,
                    contactTypes = ContactType.selectableTypes.toTypedArray()
            )
        } else null
    }
}
