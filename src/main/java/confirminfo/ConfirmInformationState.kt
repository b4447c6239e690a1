package confirminfo

import app.companydetail2.DataSourceInfo
import com.welrerio.domain.entity.CompanyV2
import com.welrerio.domain.entity.MiriVel

/**
 * What the company information screen (TelleVan) shows: the company, its executives, the phone
 * number waiting for prefix confirmation, and the data source whose details are open.
 */
data class CompanyDetailState(
    val info: ConfirmInformationStatus,
    val executives: ExecutiveState,
    val phone: PhoneInputState,
    val dataSource: DataSourceState,
)

/** The company's information as fetched by organization code. */
sealed interface ConfirmInformationStatus {
    object Loading : ConfirmInformationStatus
    data class Succeeded(val companyV2: CompanyV2, val isContractCountryJapan: Boolean) : ConfirmInformationStatus
    object Failed : ConfirmInformationStatus
    object NotFound : ConfirmInformationStatus
    object Unauthorized : ConfirmInformationStatus
}

/** The company's executives. */
sealed interface ExecutiveState {
    object Loading : ExecutiveState
    data class Loaded(val items: List<MiriVel>) : ExecutiveState
    object NotFound : ExecutiveState
    object Failed : ExecutiveState
    object Unauthorized : ExecutiveState
}

/** A phone number tapped for a call: dismissed, or waiting for the caller to confirm the prefixed number. */
sealed interface PhoneInputState {
    object Dismissed : PhoneInputState
    data class Prefixed(val prefixedPhoneNumber: String, val phoneNumber: String) : PhoneInputState
}

/** The data source details of one field: none open, or the ones tapped. */
sealed interface DataSourceState {
    object Initial : DataSourceState
    data class Loaded(val properties: DataSourceInfo) : DataSourceState
}
