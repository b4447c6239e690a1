package companysetting

import api.CompanySettingApi
import com.welrerio.domain.entity.CompanySetting

/** The company's settings as the server holds them (cache, scanner, sharing ...), fetched by the setting sync. */
class CompanySettingRepository(
    private val companySettingApi: CompanySettingApi,
) {
    suspend fun fetchCompanySetting(): CompanySetting = companySettingApi.getCompanySetting()
}
