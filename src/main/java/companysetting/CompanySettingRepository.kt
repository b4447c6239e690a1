package companysetting

import com.welrerio.domain.entity.CompanySetting

/**
 * The company's settings for the setting sync: fetched, and stored where the app reads them (scanner links, the
 * forced passcode, sharing ...), by [app.settings.companysetting.CompanySettingRepository.refresh].
 */
class CompanySettingRepository internal constructor(
    private val repository: app.settings.companysetting.CompanySettingRepository,
) {
    suspend fun fetchCompanySetting(): CompanySetting = repository.refresh()
}
